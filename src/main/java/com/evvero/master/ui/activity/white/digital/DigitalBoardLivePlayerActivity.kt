/*
 * Hosts a full-screen live player for a digital board lecture, with the video and the chat shown
 * as fragments. The view model reads the launch intent in startSeeding and drives the screen back
 * through the navigator calls, which open the Vimeo, Exo or chat fragment, toggle the chat panel,
 * show loading or report an expired session. The analytics calls share the event name and the
 * property map: a "_View" event fires each time a non-empty map arrives, and an "_Exit" event
 * fires on destroy. A PubNubFramework instance is set up for the logged user in onCreate and
 * destroyed in onStop.
 */
package com.evvero.master.ui.activity.white.digital

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.evvero.master.BR
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.ActivityDigitalBoardPlayerBinding
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.interfaces.FetchHistoryCallback
import com.evvero.master.ui.activity.base.PlayerBaseActivity
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.ui.screens.live.player.exoplayer.ExoTestFragment
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.PubNubFramework
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.enums.DialogType
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.chapterContents.ContentsItem
import kotlinx.android.synthetic.main.activity_digital_board_player.*

class DigitalBoardLivePlayerActivity : PlayerBaseActivity<ActivityDigitalBoardPlayerBinding, DigitalBoardLivePlayerViewModel>(), DigitalBoardLivePlayerNavigator, FetchHistoryCallback {

    private var factory: ViewModelProviderFactory? = null

    private var mDigitalLivePlayerViewModel: DigitalBoardLivePlayerViewModel? = null

    // Holds the latest analytics properties; it is refilled on each map update and reused for the
    // exit event, so it stays empty until the view model sends a non-empty map.
    private val map: HashMap<String, Any> = HashMap()

    // Prefix for the analytics event names; it stays empty until a non-empty name arrives, so a
    // map update that comes first would log just "_View".
    private var mEventName: String = ""

    override fun resetValuesWhiteBoard() {

    }

    override fun showRaiseHand(show: Boolean) {
    }

    override fun videoPublishFinished() {
    }

    override fun sessionStarted() {
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_digital_board_player
    }

    // Creates the view model through the factory and keeps it in mDigitalLivePlayerViewModel, the
    // only place that field is set; the ?. calls in onCreate and onVideoClicked do nothing while
    // it is still null.
    override fun getViewModel(): DigitalBoardLivePlayerViewModel {
        factory = ViewModelProviderFactory()
        mDigitalLivePlayerViewModel = ViewModelProviders.of(this, factory).get(DigitalBoardLivePlayerViewModel::class.java)
        return mDigitalLivePlayerViewModel as DigitalBoardLivePlayerViewModel
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, DigitalBoardLivePlayerActivity::class.java)
        }
    }

    override fun teacherStreamID(streamID: String?) {
    }

    override fun interactiveSessionEnded() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content view is set, so the window setup comes
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        mDigitalLivePlayerViewModel?.setNavigator(this)
        // Passes the launch intent so the view model can load the content it names; onVideoClicked
        // reuses this same call with changed extras.
        mDigitalLivePlayerViewModel?.startSeeding(intent, this)
        mDigitalLivePlayerViewModel?.getEventNameLiveData()?.observe(this, Observer {
            // A null or empty name is ignored, and the previous name is kept.
            if (it != null && it.isNotEmpty()) {
                mEventName = it
            }
        })

        mDigitalLivePlayerViewModel?.getMapEventLiveData()?.observe(this, Observer {
            // Each non-empty map replaces the old properties and logs a view event; for example,
            // the name "Lecture" gives "Lecture_View".
            if (it != null && it.isNotEmpty()) {
                map.clear()
                map.putAll(it)
                CTAnalytics.getInstance().trackEvents(mEventName + "_View", map)
            }
        })
        // Starts the messaging framework for the user stored in the SDK preferences; onStop tears
        // it down again.
        PubNubFramework.initialize(
            CaldeVioSDK.getNewInstance(this)
                    .preferenceManager.loggedUser
        )
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    override fun onStop() {
        super.onStop()
        PubNubFramework.getInstance()?.destroy()
    }

    /**
     * Plays another video or lecture of the chapter here: its details are loaded again for the
     * new id and type, as when the screen starts.
     */
    fun onVideoClicked(contentsItem: ContentsItem) {
        // Overwrites the extras on the activity's own intent so that startSeeding reads the new
        // item; the id is stored as a String.
        intent.putExtra("content_id", contentsItem.contentId.toString())
        intent.putExtra("content_type", contentsItem.type)
        intent.putExtra("content_name", contentsItem.name)
        mDigitalLivePlayerViewModel?.startSeeding(intent, this)
    }

    fun hideShowPlayerView(status: Boolean) {
        // true shows the chat frame, and false removes it from the layout (GONE).
        if (status) {
            chat_frame_layout.visibility = View.VISIBLE
        } else {
            chat_frame_layout.visibility = View.GONE
        }
    }

    override fun openChatFragment(bundle: Bundle) {
        NavigationUtils.onBoardNavigation(this, ScreenType.CHAT_FRAGMENT, bundle)
    }

    override fun openExoPlayerFragment(bundle: Bundle) {
        NavigationUtils.onBoardNavigation(this, ScreenType.EXO_PLAYER, bundle)
    }

    override fun openVimeoPlayerFragment(bundle: Bundle) {
        NavigationUtils.onBoardNavigation(this, ScreenType.VIMEO_PLAYER, bundle)

    }

    override fun hideChatWindow() {
        // Flips the chat frame between visible and gone instead of only hiding it.
        if (chat_frame_layout.visibility == View.VISIBLE) {
            chat_frame_layout.visibility = View.GONE
        } else {
            chat_frame_layout.visibility = View.VISIBLE
        }
    }

    override fun hideChatOption() {
    }


    override fun sessionExpired() {
        // Shows the session-expired dialog with no extra values; only the two-argument click
        // callback acts, and the three-argument one is left empty.
        NavigationUtils.showDialog(this, DialogType.SESSION_EXPIRED_DIALOG, HashMap<String, String>(), object : DialogListener {
            override fun itemClicked(status: Boolean, position: Int) {
                Log.e("itemClicked", "sessionExpred")
                val intent = HelperActivity.newIntent(this@DigitalBoardLivePlayerActivity)
                intent.putExtra("screen_type", ScreenType.SIGN_UP_SIG_IN)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // NEW_TASK together with CLEAR_TASK starts the sign-in screen in a fresh task,
                // which removes this activity and the rest of the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }

            override fun itemClicked(status: Boolean, position: Int, action: Int) {
            }

        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The player fragment sits in the SDK's frame_layout container; if it is an
        // ExoTestFragment, its stream poll is cancelled after the default back handling.
        val fragment: Fragment? = supportFragmentManager.findFragmentById(com.caldevio.R.id.frame_layout)
        if (fragment is ExoTestFragment) {
            fragment.cancelStreamPoll()
        }

    }

    override fun onPause() {
        super.onPause()
        val fragment: Fragment? = supportFragmentManager.findFragmentById(com.caldevio.R.id.frame_layout)
        // Passes the pause on to an ExoTestFragment in the player container.
        if (fragment is ExoTestFragment) {
            fragment.onPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The exit event is sent only if at least one map update arrived, and it uses the last
        // name and properties received.
        if (map.size > 0) {
            CTAnalytics.getInstance().trackEvents(mEventName + "_Exit", map)
        }
    }

    override fun showTeacherScreenSharing(status: Boolean, bundle: Bundle?) {
    }

    override fun blockUser(isBlocked: Boolean) {
    }

}
