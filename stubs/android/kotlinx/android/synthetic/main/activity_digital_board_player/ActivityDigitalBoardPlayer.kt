// Stand-in for the view accessors that Kotlin Android Extensions generated for layout
// activity_digital_board_player: each property looks its view up by id in the activity.
package kotlinx.android.synthetic.main.activity_digital_board_player

import android.app.Activity
import android.widget.FrameLayout
import com.evvero.master.R

val Activity.chat_frame_layout: FrameLayout get() = findViewById(R.id.chat_frame_layout)
