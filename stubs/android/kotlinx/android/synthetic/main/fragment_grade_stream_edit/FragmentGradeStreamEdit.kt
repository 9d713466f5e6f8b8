/*
 * Stand-in for the Kotlin Android Extensions synthetic views of layout fragment_grade_stream_edit:
 * one property per view id that GradeStreamEditFragment uses, looked up in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_grade_stream_edit

import android.widget.Button
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evvero.master.R

val Fragment.name_tv: TextView get() = requireView().findViewById(R.id.name_tv)
val Fragment.con_btn: Button get() = requireView().findViewById(R.id.con_btn)
val Fragment.grade_spinner: Spinner get() = requireView().findViewById(R.id.grade_spinner)
val Fragment.stream_spinner: Spinner get() = requireView().findViewById(R.id.stream_spinner)
val Fragment.progress: ProgressBar? get() = view?.findViewById(R.id.progress)
