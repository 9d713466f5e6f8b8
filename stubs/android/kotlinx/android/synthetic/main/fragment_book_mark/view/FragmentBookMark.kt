// Stand-in for the view accessors that Kotlin Android Extensions generated for layout
// fragment_book_mark (`.view.*` form): each property looks its view up by id under the receiver.
package kotlinx.android.synthetic.main.fragment_book_mark.view

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R

val View.rvBookmark: RecyclerView get() = findViewById(R.id.rvBookmark)
val View.rvBookmarkTopic: RecyclerView get() = findViewById(R.id.rvBookmarkTopic)
val View.progressBar: ProgressBar? get() = findViewById(R.id.progressBar)
