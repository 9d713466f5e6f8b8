/*
 * Stand-in for the view properties that Kotlin Android Extensions generated for the layout
 * activity_white_board_player (the plugin cannot run in this build): each looks its view up by id
 * in the activity.
 */
package kotlinx.android.synthetic.main.activity_white_board_player

import android.app.Activity
import android.view.SurfaceView
import android.widget.FrameLayout
import com.evvero.master.R

val Activity.frame_layout: FrameLayout
    get() = findViewById(R.id.frame_layout)

val Activity.player_parent_layout: FrameLayout
    get() = findViewById(R.id.player_parent_layout)

val Activity.player_frame_layout: FrameLayout
    get() = findViewById(R.id.player_frame_layout)

val Activity.chat_frame_layout: FrameLayout
    get() = findViewById(R.id.chat_frame_layout)

val Activity.surfaceView1: SurfaceView
    get() = findViewById(R.id.surfaceView1)
