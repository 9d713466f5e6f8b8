/*
 * Stand-in for the Kotlin Android Extensions synthetic views of layout fragment_select_stream_updated:
 * one property per view id that SelectStreamFragment uses, looked up in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_select_stream_updated

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R

val Fragment.dotsViewLayout: View get() = requireView().findViewById(R.id.dotsViewLayout)
val Fragment.action_nextButton: Button get() = requireView().findViewById(R.id.action_nextButton)
val Fragment.recyclerview_stream: RecyclerView? get() = view?.findViewById(R.id.recyclerview_stream)
val Fragment.progressBarNew: ProgressBar? get() = view?.findViewById(R.id.progressBarNew)
