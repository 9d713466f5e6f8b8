/*
 * Runs the screen for one live interactive class: a whiteboard pane, and a side column holding a
 * WebRTC player above a chat, with an optional local camera preview. onCreate splits the screen
 * 70/30, makes the activity the view model's navigator and starts seeding from the launching
 * intent; the navigator overrides here are the entry points the view model is given.
 * startWebSocket opens an OkHttp socket whose listener sends joinRoom, reads a stream id from each
 * reply and, 30 seconds later, opens the whiteboard, chat and player fragments through the shared
 * mBundle. PubNub is destroyed in onStop and re-initialised in onResume, and the connectivity
 * receiver lives from onCreate to onDestroy.
 */
package com.evvero.master.ui.activity.white.board

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Camera
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.evvero.master.R
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.interfaces.FetchHistoryCallback
import com.evvero.master.interfaces.StreamCallbackListener
import com.evvero.master.interfaces.TeacherVideoListener
import com.evvero.master.ui.screens.live.player.chat.ChatFragment
import com.evvero.master.ui.screens.live.player.webrtc.WebRtcPlayerFragment
import com.evvero.master.ui.screens.live.player.white.board.WhiteBoardFragment
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.PubNubFramework
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.enums.DialogType
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.CaldeVioSDK

import kotlinx.android.synthetic.main.activity_white_board_player.*

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Hosts the class screen and takes callbacks from the view model (as navigator), from the stream
 * and history sources, and from the teacher video, passing most of them on to the whiteboard
 * fragment in frame_layout or the chat fragment in chat_frame_layout.
 */
class WhiteBoardLivePlayerActivity : AppCompatActivity(),
    WhiteBoardLivePlayerNavigator,
    StreamCallbackListener,
    FetchHistoryCallback,
    TeacherVideoListener {

    companion object {
        /**
         * The intent carries no extras. onCreate reads "content_id" with
         * getString(...).toString(), so a caller that omits it leaves contentID as the four-letter
         * string "null" and not as an empty string.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, WhiteBoardLivePlayerActivity::class.java)
        }
    }

    /**
     * Set once in onCreate. Every use is a safe call, so nothing runs on it before then.
     */
    private var mBoardLivePlayerViewModel: WhiteBoardLivePlayerViewModel? = null

    private var contentID: String = ""
    /**
     * Analytics properties for this class. They are refilled from mapEventLiveData, sent with both
     * Interactive_View and Interactive_Exit, and put into mBundle as "clever_tap_map" for the
     * fragments.
     */
    private val map = HashMap<String, Any>()

    /**
     * Pixel widths of the 100/70/30 split, worked out once in onCreate and later reused by
     * hideShowPlayerView and openWhiteBoardFragment.
     */
    private var mWidth100: Int = 0
    private var mWidth70: Int = 0
    private var mWidth30: Int = 0
    private var swdp140: Int = 0
    /**
     * Kept so that hideShowPlayerView can apply the split again without reading the layout params
     * back.
     */
    private var paramsBoard: ViewGroup.LayoutParams? = null
    private var paramsPlayerParent: ViewGroup.LayoutParams? = null
    private var paramsPlayer: ViewGroup.LayoutParams? = null
    private var paramsChat: RelativeLayout.LayoutParams? = null

    /**
     * Both camera and audio must be granted before either toggle, or joining the conference, goes
     * ahead. A partial grant counts as missing.
     */
    private val PERMISSIONS = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    private val PERMISSION_AUDIO = listOf(Manifest.permission.RECORD_AUDIO)
    private val PERMISSIONS_CAMERA = listOf(Manifest.permission.CAMERA)
    /**
     * onRequestPermissionsResult acts only on results that carry this code.
     */
    private val PERMISSION_REQUEST_CODE = 100
    /**
     * Taken from surfaceView1 in onCreate. startCamera draws the front camera preview into it.
     */
    var surfaceHolder: SurfaceHolder? = null
    var camera: Camera? = null

    /**
     * Tracks whether the side column (player plus chat) is showing. It starts true to match the
     * layout onCreate builds.
     */
    var hideShowPlayerView: Boolean = true

    /**
     * Turns true only in the delayed UI runnable, so the whiteboard and chat fragments open at
     * most once. Once it is true, later socket messages return early, and the onClosing timeout
     * shows no expiry dialog.
     */
    private var isWhiteBoardLaunched = false
    /**
     * The stream id taken from the latest socket message that carried one. It is also copied into
     * mBundle as "stream_id".
     */
    private var mStreamId: String? = null

    /**
     * Socket URL from startWebSocket. launchWebrtc also passes it to the player as "stream_url".
     */
    var mStreamUrl: String? = null

    private val streamsArrayList = ArrayList<String>()

    /**
     * The audio and video choices from the last invokeJoinConference call.
     */
    var isAudioEnabled = false
    var isVideoEnabled = false

    /**
     * The current player fragment. openWebRtcPlayerFragment checks its playStarted and
     * disconnected flags to decide whether to reuse it or replace it.
     */
    private var mWebRtcPlayerFragment: WebRtcPlayerFragment? = null
    var mRoomName: String? = null
    private var teacherStreamId:String = ""

    /**
     * Side-column height in pixels. With a width of 1080, one percent is 10, so this is 10 * 30 *
     * 0.5625 = 168.75, which toInt cuts to 168.
     */
    var calculated_height: Double = 0.toDouble()

    /**
     * Set true for each parsed socket message. A background timer sets it back to false about 30
     * seconds later.
     */
    private var isStreamReceived = false
    /**
     * True from onPause until the player is opened again. While it is true, teacherDisconnected
     * leaves the overlay alone, and a rebuilt player gets "teacherdisconnected" set to false.
     */
    var isActivityPaused = false

    /**
     * Set by onStop after PubNub is destroyed, so that onResume knows it must initialise PubNub
     * again.
     */
    var pubnubDestroyed: Boolean = false

    /**
     * The bundle given to startWebSocket. Socket messages add "stream_id" and "clever_tap_map" to
     * it on the UI thread, and it is later passed to all three fragments.
     */
    private var mBundle: Bundle? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requestWindowFeature must be called before setContentView, so the window setup comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Keeps the display awake for the whole class, since the user may only watch without
        // touching the screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setContentView(R.layout.activity_white_board_player)

        // Unregistered in onDestroy. Each time connectivity changes, onReceive either shows the
        // offline dialog or resets the player's playStarted flag.
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(connectivityReceiver, intentFilter)

        // ViewModelProviders.of(this) scopes the view model to this activity, so it outlives
        // configuration changes.
        mBoardLivePlayerViewModel = ViewModelProviders.of(this).get(WhiteBoardLivePlayerViewModel::class.java)

        // Must exist before startWebSocket, which builds the socket through client?.
        client = OkHttpClient()

        swdp140 = this.resources.getDimension(R.dimen._140swdp).toInt()

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        // Integer division rounds the split down. For a width of 1080: one percent = 10, thirty =
        // 300, seventy = 1080 - 300 = 780. Any remainder from the division goes to the board.
        val onePercentWidth = width / 100
        val width_thirty = onePercentWidth * 30

        val width_seventy: Int = width - width_thirty

        mWidth70 = width_seventy
        mWidth100 = width
        mWidth30 = width_thirty

        // The board pane fills the height and takes the 70% width.
        paramsBoard = frame_layout.layoutParams
        paramsBoard?.height = ViewGroup.LayoutParams.MATCH_PARENT
        paramsBoard?.width = width_seventy
        frame_layout.layoutParams = paramsBoard
        frame_layout.invalidate()

        // 16:9 player height for the side column
        calculated_height = (onePercentWidth * 30 * 0.5625)

        // The player's parent and the player frame both take the 30% width at the 16:9 height, so
        // the video sits at the top of the side column.
        paramsPlayerParent = player_parent_layout.layoutParams
        paramsPlayerParent?.height = calculated_height.toInt()
        paramsPlayerParent?.width = width_thirty
        player_parent_layout.layoutParams = paramsPlayerParent
        player_parent_layout.invalidate()

        paramsPlayer = player_frame_layout.layoutParams
        paramsPlayer?.height = calculated_height.toInt()
        paramsPlayer?.width = width_thirty
        player_frame_layout.layoutParams = paramsPlayer
        player_frame_layout.invalidate()

        // This cast requires chat_frame_layout to sit inside a RelativeLayout. Any other params
        // type throws ClassCastException here.
        paramsChat = chat_frame_layout.layoutParams as RelativeLayout.LayoutParams?
        paramsChat?.height = ViewGroup.LayoutParams.MATCH_PARENT
        paramsChat?.width = width_thirty
        chat_frame_layout.layoutParams = paramsChat
        chat_frame_layout.invalidate()


        // The navigator is set before startSeeding, so callbacks that seeding sets off reach this
        // activity.
        mBoardLivePlayerViewModel?.setNavigator(this)
        contentID = intent.getExtras()?.getString("content_id").toString()

        AppLog.e("mContentId", "StartSeeding " + contentID)


        // Seeding reads its input from the launching intent.
        mBoardLivePlayerViewModel?.startSeeding(intent,this)

        surfaceHolder = surfaceView1.holder
        // The callbacks are empty. The preview is only attached to the surface in startCamera,
        // when the user turns video on.
        surfaceHolder?.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
            }
        })
        // On Android 3.0 and later the platform ignores this call and picks the buffer type
        // itself.
        surfaceHolder?.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)


        // Fills both title fields, one on the pre-join screen and one on the broadcast-loading
        // screen.
        mBoardLivePlayerViewModel?.mContentTitleLiveData?.observe(this, object : Observer<String> {
            override fun onChanged(contentTitle: String) {
                findViewById<TextView>(R.id.titleTV2)?.text = contentTitle
                findViewById<TextView>(R.id.broadCastTitleTV2)?.text = contentTitle
            }
        })

        mBoardLivePlayerViewModel?.mContentNameLiveData?.observe(this, object : Observer<String> {
            override fun onChanged(contentName: String) {
                findViewById<TextView>(R.id.TV2)?.text = contentName
                // Both the title and content-name observers write broadCastTitleTV2, so whichever
                // fires last wins.
                findViewById<TextView>(R.id.broadCastTitleTV2)?.text = contentName
            }
        })

        // Fills the subject on both the pre-join screen and the broadcast screen.
        mBoardLivePlayerViewModel?.mContentSubjectNameLiveData?.observe(this, object : Observer<String> {
            override fun onChanged(subjectName: String) {
                findViewById<TextView>(R.id.TV1)?.text = subjectName
                findViewById<TextView>(R.id.broadcastTV1)?.text = subjectName
            }
        })


        mBoardLivePlayerViewModel?.mapEventLiveData?.observe(this, object :
            Observer<HashMap<String, Any>> {
            // Empty details are ignored. The map is cleared before it is refilled, so keys from
            // older details do not linger.
            override fun onChanged(details: HashMap<String, Any>) {
                if (details != null && !details.isEmpty()) {
                    map.clear()
                    map.putAll(details)
                    CTAnalytics.getInstance().trackEvents("Interactive_View", map)
                }
            }
        })

        findViewById<ImageView>(R.id.closeIV)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })

        findViewById<ImageView>(R.id.broadCastcloseIV)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })

        // Hides the pre-join layout, asks for session details and shows the progress bar while
        // they load.
        findViewById<AppCompatButton>(R.id.joinClassButton)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                findViewById<View>(R.id.loadingLayout).visibility = View.GONE
                mBoardLivePlayerViewModel?.getSessionDetails()
                showLoading(true)
            }
        })

        // The tag string holds the on/off state of the video toggle; the icon only mirrors it.
        findViewById<ImageView>(R.id.videoIV).tag = "disabled"
        findViewById<ImageView>(R.id.videoIV)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The check needs camera and audio together. Below API 23 a failed check does
                // nothing, because runtime requests exist only from that level up.
                if (CommonUtils.hasPermissions(this@WhiteBoardLivePlayerActivity, PERMISSIONS)) {
                    if (findViewById<ImageView>(R.id.videoIV).tag == "disabled") {
                        // Removing the background lets the camera surface show through. The else
                        // branch puts the black background back and releases the camera.
                        findViewById<View>(R.id.loadingLayout).setBackgroundResource(0)
                        findViewById<SurfaceView>(R.id.surfaceView1).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.videoIV)?.setImageResource(R.drawable.ic_video_enabled)
                        findViewById<ImageView>(R.id.videoIV).tag = "enabled"
                        startCamera()
                    } else {
                        findViewById<View>(R.id.loadingLayout).setBackgroundResource(R.color.black)
                        findViewById<SurfaceView>(R.id.surfaceView1).visibility = View.GONE
                        findViewById<ImageView>(R.id.videoIV)?.setImageResource(R.drawable.ic_video_disabled)
                        findViewById<ImageView>(R.id.videoIV).tag = "disabled"
                        stopCamera()
                    }
                } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    requestPermissions(PERMISSIONS.toTypedArray(), PERMISSION_REQUEST_CODE);
                }
            }
        })

        findViewById<ImageView>(R.id.audioIV).tag = "disabled"
        // Only swaps the icon and the tag between enabled and disabled. The permission rule is the
        // same as for video.
        findViewById<ImageView>(R.id.audioIV)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (CommonUtils.hasPermissions(this@WhiteBoardLivePlayerActivity, PERMISSIONS)) {
                    if (findViewById<ImageView>(R.id.audioIV).tag == "disabled") {
                        findViewById<ImageView>(R.id.audioIV)?.setImageResource(R.drawable.ic_audio_enabled)
                        findViewById<ImageView>(R.id.audioIV).tag = "enabled"
                    } else {
                        findViewById<ImageView>(R.id.audioIV)?.setImageResource(R.drawable.ic_audio_disabled)
                        findViewById<ImageView>(R.id.audioIV).tag = "disabled"
                    }

                } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    requestPermissions(PERMISSIONS.toTypedArray(), PERMISSION_REQUEST_CODE);
                }
            }
        })


        // PubNub is set up for the logged-in user. onStop tears it down and onResume builds it
        // again.
        PubNubFramework.initialize(CaldeVioSDK.getNewInstance(this).preferenceManager.loggedUser)

    }

    /**
     * Returns quietly when the layout has no progressBar. INVISIBLE keeps the bar's space in the
     * layout.
     */
    override fun showLoading(isLoading: Boolean) {
        if (findViewById<ProgressBar>(R.id.progressBar) == null)
            return
        if (isLoading) {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        } else {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.INVISIBLE
        }

    }

    /**
     * Switches between the pre-join loading layout and the broadcast loading layout. Leaving the
     * pre-join layout also requests session details.
     */
    override fun showTwoWayLoading(isLoading: Boolean) {
        if (isLoading) {
            findViewById<View>(R.id.loadingLayout)?.visibility = View.VISIBLE
            findViewById<View>(R.id.broadCastLoadingLayout)?.visibility = View.GONE
        } else {
            findViewById<View>(R.id.loadingLayout)?.visibility = View.GONE
            findViewById<View>(R.id.broadCastLoadingLayout)?.visibility = View.VISIBLE
            mBoardLivePlayerViewModel?.getSessionDetails()
        }
    }

    /**
     * Both listener callbacks are empty, so the invite dialog's buttons cause no action in this
     * activity.
     */
    fun showInviteDialog() {
        val map = HashMap<String, Any>()
        map.put("screentitle", "test " )
        NavigationUtils.showDialog(this, DialogType.INVITE_TO_TALK_DIALOG, map, object : DialogListener {
            override fun itemClicked(status: Boolean, position: Int) {
            }

            override fun itemClicked(status: Boolean, position: Int, alertboxtype: Int) {
            }
        })
    }

    /**
     * Returns when errorMainLayout is absent. Showing the error hides both loading layouts, and
     * onBackPressed then leaves the activity directly because errorLayout is visible.
     */
    override fun showError(status: Boolean) {
        AppLog.e("showError", "++++++++++++" + status)
        if (findViewById<RelativeLayout>(R.id.errorMainLayout) == null)
            return
        if (status) {
            findViewById<View>(R.id.errorLayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.errorMainLayout).visibility = View.VISIBLE

            findViewById<View>(R.id.broadCastLoadingLayout)?.visibility = View.GONE
            findViewById<View>(R.id.loadingLayout)?.visibility = View.GONE
        } else {
            findViewById<View>(R.id.errorLayout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.errorMainLayout).visibility = View.GONE
        }
    }

    /**
     * These open* methods pass the view model's bundle to NavigationUtils with the matching screen
     * type.
     */
    override fun openInteractionFragment(bundle: Bundle) {
        NavigationUtils.onBoardNavigation(this, ScreenType.INTERACTIVE_FRAGMENT, bundle)
    }

    override fun openChatFragment(bundle: Bundle) {
        NavigationUtils.onBoardNavigation(this, ScreenType.CHAT_FRAGMENT, bundle)
    }

    override fun openSLDPPlayerFragment(bundle: Bundle) {
        NavigationUtils.onBoardNavigation(this, ScreenType.SLDP_PLAYER, bundle)
    }

    /**
     * Has three cases. A player that is already playing is kept, and only its visibility follows
     * the whiteboard chat. A disconnected player is replaced with a teacherdisconnected flag. Any
     * other state, including no player yet, gets a fresh fragment.
     */
    override fun openWebRtcPlayerFragment(bundle: Bundle) {
        if (mWebRtcPlayerFragment != null && mWebRtcPlayerFragment?.playStarted!!) {
            isActivityPaused = false
            val frag =
                supportFragmentManager.findFragmentById(com.caldevio.R.id.frame_layout)

            if (frag != null && frag is WhiteBoardFragment) {
                AppLog.e("WebRtcPlayerFragment", "onHideChatView : " + frag.isChatVisible)
                // The player column shows only while the whiteboard reports its chat as visible.
                if (frag.isChatVisible) {
                    findViewById<FrameLayout>(R.id.player_parent_layout)?.visibility = View.VISIBLE
                    mWebRtcPlayerFragment?.showViewOnTop()
                } else {
                    findViewById<FrameLayout>(R.id.player_parent_layout)?.visibility = View.GONE
                    mWebRtcPlayerFragment?.doNotshowViewOnTop()
                }

            }
        } else if (mWebRtcPlayerFragment != null && mWebRtcPlayerFragment?.disconnected!!) {
            // A disconnect noticed while paused is passed on as false, so the new player does not
            // report it as a teacher drop. While the screen is in front it is passed on as true.
            if (isActivityPaused)
                bundle.putBoolean("teacherdisconnected", false)
            else
                bundle.putBoolean("teacherdisconnected", true)

            // This runs before isActivityPaused is cleared. After a pause, the overlay call is
            // therefore skipped.
            teacherDisconnected(false)
            isActivityPaused = false


            val frag = WebRtcPlayerFragment.newInstance()
            mWebRtcPlayerFragment = frag
            if (frag != null) {
                frag.arguments = bundle
            }

            // commitAllowingStateLoss lets this run even after the state has been saved, for
            // example from a delayed socket callback. The change may then be lost on restore.
            var transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                com.caldevio.R.id.player_frame_layout,
                mWebRtcPlayerFragment as Fragment,
                WebRtcPlayerFragment.Companion.TAG
            ).commitAllowingStateLoss()
        } else {
            isActivityPaused = false
            val frag = WebRtcPlayerFragment.newInstance()
            mWebRtcPlayerFragment = frag
            if (frag != null) {
                frag.arguments = bundle
            }

            var transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                com.caldevio.R.id.player_frame_layout,
                mWebRtcPlayerFragment as Fragment,
                WebRtcPlayerFragment.Companion.TAG
            ).commitAllowingStateLoss()
        }
    }

    override fun onPause() {
        super.onPause()
        AppLog.e("WhiteBoardActivity", "onPause")
        isActivityPaused = true

    }

    /**
     * PubNub is destroyed every time the activity leaves the foreground. The flag tells onResume
     * to set it up again.
     */
    override fun onStop() {
        super.onStop()
        AppLog.e("WhiteBoardActivity", "onStop")
        PubNubFramework.getInstance()?.destroy()
        pubnubDestroyed = true
    }

    /**
     * Acts only while the activity is in front and the whiteboard fragment is in frame_layout.
     */
    fun teacherDisconnected(status: Boolean) {
        AppLog.e("teacherDisconnected" , "isActivityPaused : " +isActivityPaused)
        if (!isActivityPaused) {
            isActivityPaused = false
            val fragment =
                supportFragmentManager.findFragmentById(com.caldevio.R.id.frame_layout)

            if (fragment != null && fragment is WhiteBoardFragment) {
                // The disconnected overlay is not shown while the device is offline, because
                // connectivityReceiver shows the offline dialog instead.
                if(getConnectivityStatus(this) != TYPE_NOT_CONNECTED) {
                    fragment.enableTeacherDisconnected(status)
                }
            }
        }
    }

    /**
     * Unlike teacherDisconnected, this clears the overlay without checking pause state or
     * connectivity.
     */
    fun hideTeacherDisconnectedUI() {
        val fragment =
            supportFragmentManager.findFragmentById(com.caldevio.R.id.frame_layout)

        if (fragment != null && fragment is WhiteBoardFragment) {
            fragment.enableTeacherDisconnected(false)
        }
    }

    /**
     * The whiteboard fragment gets the pixel split in the bundle under these three keys, so it can
     * size itself the same way.
     */
    override fun openWhiteBoardFragment(bundle: Bundle) {
        bundle.putInt("width_hundred", mWidth100)
        bundle.putInt("width_thirty", mWidth30)
        bundle.putInt("width_seventy", mWidth70)
        NavigationUtils.onBoardNavigation(this, ScreenType.WHITE_BOARD_FRAGMENT, bundle)
    }

    /**
     * true applies the 70/30 split again with the saved widths and the 16:9 height, and puts the
     * player back on top. false disables the player, hides the player and chat columns, and widens
     * the board to 100%.
     */
    fun hideShowPlayerView(status: Boolean) {
        AppLog.e("hideShowPlayerView", "+++++++++++++++" + status)
        if (status) {
            hideShowPlayerView = true

            val layoutParams = frame_layout.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.width = mWidth70
            frame_layout.layoutParams = layoutParams
            frame_layout.invalidate()


            paramsPlayerParent?.height = calculated_height.toInt()
            paramsPlayerParent?.width = mWidth30
            player_parent_layout.layoutParams = paramsPlayerParent
            player_parent_layout.invalidate()

            paramsPlayer?.height = calculated_height.toInt()
            paramsPlayer?.width = mWidth30
            player_frame_layout.layoutParams = paramsPlayer
            player_frame_layout.invalidate()

            paramsChat?.height = ViewGroup.LayoutParams.MATCH_PARENT
            paramsChat?.width = mWidth30
            chat_frame_layout.layoutParams = paramsChat
            chat_frame_layout.invalidate()

            player_parent_layout.visibility = View.VISIBLE
            player_frame_layout.visibility = View.VISIBLE

            mWebRtcPlayerFragment?.playerEnable(true)
            mWebRtcPlayerFragment?.showViewOnTop()
            chat_frame_layout.visibility = View.VISIBLE

        } else {

            hideShowPlayerView = false
            mWebRtcPlayerFragment?.playerEnable(false)
            player_parent_layout.visibility = View.GONE
            chat_frame_layout.visibility = View.GONE

            paramsBoard?.height = ViewGroup.LayoutParams.MATCH_PARENT
            paramsBoard?.width = mWidth100
            frame_layout.layoutParams = paramsBoard
            frame_layout.invalidate()
        }

    }

    /**
     * Returns the list itself, so changes made by callers show up here.
     */
    fun getStreamsArrayList() = streamsArrayList


    /**
     * Stores the URL, room and bundle for the listener, which reads them from OkHttp's thread. The
     * call returns at once; the connection opens asynchronously.
     */
    override fun startWebSocket(url: String, roomName: String, bundle: Bundle) {
        AppLog.e("startWebSocket", "mStreamUrl : " + url)
        mStreamUrl = url
        mRoomName = roomName
        mBundle = bundle
        AppLog.e("startWebSocket", "mRoomName : " + mRoomName)
        findViewById<View>(R.id.broadCastLoadingLayout)?.visibility = View.GONE
        val request = Request.Builder()
            .url(mStreamUrl ?: "").build()
        val listener = EchoWebSocketListener()
        mWebSocket = client?.newWebSocket(request, listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLog.e("onDestroy", "++++++++++++WhiteBoardPlayerActivity")

        // Sends Interactive_Exit with the last analytics map received, which may be empty.
        CTAnalytics.getInstance().trackEvents("Interactive_Exit", map)

        // Sends close code 1000, a normal closure, before the activity goes away.
        mWebSocket?.close(1000, null)
        // A visible camera surface is taken to mean the preview is running, so the camera is
        // stopped only in that case.
        if (findViewById<SurfaceView>(R.id.surfaceView1)?.visibility == View.VISIBLE) {
            stopCamera()
        }

        // Matches the registration in onCreate.
        unregisterReceiver(connectivityReceiver)
    }


    /**
     * Once permissions are granted, forwards the choices to the chat fragment. Otherwise it
     * requests them, and onRequestPermissionsResult calls back here through updateWhiteBoard with
     * the whiteboard's own flags.
     */
    fun invokeJoinConference(isAudioEnabled: Boolean, isVideoEnabled: Boolean) {
        AppLog.e("accepted invited", "+++++++++++")
        this.isAudioEnabled = isAudioEnabled
        this.isVideoEnabled = isVideoEnabled
        if (CommonUtils.hasPermissions(this, PERMISSIONS)) {
            val frag =
                supportFragmentManager.findFragmentById(com.caldevio.R.id.chat_frame_layout)
            if (frag != null && frag is ChatFragment) {
                frag.enableMyVideo(
                    isAudioEnabled,
                    isVideoEnabled
                )
            }

        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            requestPermissions(PERMISSIONS.toTypedArray(), PERMISSION_REQUEST_CODE);
        }

    }

    fun getTeacherStreamId() = teacherStreamId

    fun setTeacherStreamId(streamId: String) {
        teacherStreamId = streamId
    }

    /**
     * Stream callback. It stores the teacher's stream id that getTeacherStreamId returns.
     */
    override fun getStreamId(streamId: String) {
        AppLog.e("streamId" , "whiteBoardPlayer " + streamId)
        teacherStreamId = streamId
    }

    /**
     * Forwarded to the chat fragment when one is in chat_frame_layout; without one the call does
     * nothing.
     */
    override fun enableAudio(enableAudio: Boolean) {
        val frag =
            supportFragmentManager.findFragmentById(com.caldevio.R.id.chat_frame_layout)
        if (frag != null && frag is ChatFragment) {
            frag.enableAudio(enableAudio)
        }
    }

    override fun enableVideo(enableVideo: Boolean) {
        val frag =
            supportFragmentManager.findFragmentById(com.caldevio.R.id.chat_frame_layout)
        if (frag != null && frag is ChatFragment) {
            frag.enableVideo(enableVideo)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        AppLog.e(
            "dana *************",
            "onRequestPermissionsResult : " + CommonUtils.hasPermissions(
                this,
                PERMISSIONS
            )
        );
        // Checks what is granted now and not grantResults, so the branch runs only once camera and
        // audio are both held.
        if (requestCode == PERMISSION_REQUEST_CODE && CommonUtils.hasPermissions(
                this,
                PERMISSIONS
            )
        ) {

            findViewById<ImageView>(R.id.videoIV)?.setImageResource(R.drawable.ic_video_enabled)
            findViewById<ImageView>(R.id.videoIV).tag = "enabled"

            val frag =
                supportFragmentManager.findFragmentById(com.caldevio.R.id.chat_frame_layout)
            AppLog.e("dana ", "++++====" + frag)

            val fragmentManager = supportFragmentManager
            val fragments = fragmentManager.fragments
            AppLog.e("fragments", "onRequestPermissionsResult : " + fragments.size)
            // With fragments attached, the whiteboard fragment triggers a rejoin and the chat
            // fragment gets the raw result. With none attached, only the local preview starts.
            if (fragments != null && fragments.size != 0) {
                for (fragment in fragments) {
                   AppLog.e("fragmnet", "onRequestPermissionsResult : " + fragment)

                    if (fragment is WhiteBoardFragment) {
                        val obj = fragment
                        // This runs on the main thread, as the fragment calls and permission
                        // requests require.
                        runOnUiThread {
                            updateWhiteBoard(obj)
                        }
                    }

                    if (fragment is ChatFragment) {
                        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
                    }
                }
            } else {
                findViewById<View>(R.id.loadingLayout).setBackgroundResource(0)
                findViewById<SurfaceView>(R.id.surfaceView1).visibility = View.VISIBLE
                startCamera()
            }
        }
    }

    /**
     * Completes an invite accepted before the permissions were granted: joins the conference with
     * the audio and video choices made on the whiteboard.
     */
    private fun updateWhiteBoard(fragment: WhiteBoardFragment) {
        invokeJoinConference(fragment.isAudioEnabled, fragment.isVideoEnabled)
    }

    /**
     * A failure to open the camera returns with no camera set. A failure while starting the
     * preview also returns, but the camera stays open.
     */
    private fun startCamera() {

        try {
            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT)
        } catch (e: RuntimeException) {
            Log.e("StartCamera", "init_camera: " + e)
            return
        }
        var param: Camera.Parameters? = null
        param = camera?.parameters
        // Asks for a 20 fps preview before the parameters are written back.
        param?.setPreviewFrameRate(20)
        camera?.parameters = param
        try {
            camera?.setPreviewDisplay(surfaceHolder)
            camera?.startPreview()
        } catch (ex: Exception) {
            Log.e("StartCamera", "init_camera: " + ex)
            return
        }
    }

    /**
     * Releasing the camera lets other code open it again. The field keeps the released instance.
     */
    private fun stopCamera() {
        camera?.stopPreview();
        camera?.release();
    }


    /**
     * Adds the socket URL to the caller's bundle as "stream_url" before opening the player.
     */
    fun launchWebrtc(bundle: Bundle) {
        bundle.putString(
            "stream_url", mStreamUrl
        )
        openWebRtcPlayerFragment(bundle)
    }

    /**
     * Codes returned by getConnectivityStatus. teacherDisconnected and the receiver compare
     * against TYPE_NOT_CONNECTED.
     */
    private var TYPE_WIFI = 1

    private var TYPE_MOBILE = 2

    private var TYPE_NOT_CONNECTED = 0


    /**
     * The dialog cannot be cancelled, so its left button, which finishes the activity, is the only
     * way out. Each call builds a new dialog and replaces the stored reference.
     */
    private fun showInternetMessageDialog() {
        AppLog.e("INTERNET_MESSAGE_DIALOG", "Dialog")
        internetDialog = Dialog(this)
        internetDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        internetDialog?.setCancelable(false)
        internetDialog?.setContentView(R.layout.dialog_warningdisplay_popup)
        var title = internetDialog?.findViewById<TextView>(R.id.dialog_title)
        val actionleftbutton = internetDialog?.findViewById<Button>(R.id.actionleftbutton)
        actionleftbutton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        internetDialog?.show()

    }

    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Offline shows a toast, stops the chat fragment and shows the blocking dialog. Online
            // clears playStarted, so the next openWebRtcPlayerFragment call builds a new player
            // instead of keeping the old one.
            val status = getConnectivityStatus(context)

            AppLog.e("myReceiver", "status " + status)

            if (status == TYPE_NOT_CONNECTED) {
                Toast.makeText(
                    this@WhiteBoardLivePlayerActivity,
                    "Please check ur internet condition",
                    Toast.LENGTH_SHORT
                ).show()
                val frag =
                    supportFragmentManager.findFragmentById(com.caldevio.R.id.chat_frame_layout)
                if (frag != null && frag is ChatFragment) {
                    frag.onStop()
                }
                showInternetMessageDialog()
            } else {
                mWebRtcPlayerFragment?.playStarted = false
            }
        }
    }

    private var internetDialog: Dialog? = null

    /**
     * Only Wi-Fi and mobile count as connected. Any other active network type, such as Ethernet,
     * returns TYPE_NOT_CONNECTED (0), as does having no active network at all.
     */
    fun getConnectivityStatus(context: Context): Int {
        val cm: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        if (null != activeNetwork) {
            if (activeNetwork.type == ConnectivityManager.TYPE_WIFI)
                return TYPE_WIFI

            if (activeNetwork.type == ConnectivityManager.TYPE_MOBILE)
                return TYPE_MOBILE
        }
        return TYPE_NOT_CONNECTED
    }

    /**
     * While any of the loading, error or broadcast-loading layouts is visible, back leaves
     * directly. In the class itself it asks for confirmation first.
     */
    override fun onBackPressed() {
        if (findViewById<View>(R.id.loadingLayout)?.visibility == View.VISIBLE) {
            super.onBackPressed()
        } else if (findViewById<View>(R.id.errorLayout)?.visibility == View.VISIBLE) {
            super.onBackPressed()
        } else if (findViewById<View>(R.id.broadCastLoadingLayout)?.visibility == View.VISIBLE) {
            super.onBackPressed()
        } else {
            launchExitClassDialog()
        }
    }

    /**
     * Confirming asks the chat fragment to leave the class. This method does not finish the
     * activity.
     */
    fun launchExitClassDialog() {
        val map = HashMap<String, Any>()
        NavigationUtils.showDialog(
            this, DialogType.EXIT_CLASS_DIALOG
            , map, object : DialogListener {
                override fun itemClicked(status: Boolean, position: Int) {
                    Log.e("itemClicked", "sessionExpred")
                    if (status) {
                        var frag =
                            supportFragmentManager.findFragmentById(com.caldevio.R.id.chat_frame_layout)
                        if (frag != null && frag is ChatFragment) {
                            frag.leaveClass()
                        }
                    }
                }

                override fun itemClicked(status: Boolean, position: Int, alertboxtype: Int) {

                }
            })

    }


    /**
     * Forwards blocking to the whiteboard fragment when it is in frame_layout.
     */
    override fun blockUser(block: Boolean) {
        AppLog.e("ParentActivity ", "blockUser")
        val fragment = supportFragmentManager.findFragmentById(
            com.caldevio.R.id.frame_layout
        )

        if (fragment is WhiteBoardFragment) {
            fragment.blockUser(block)
        }
    }

    /**
     * Forwards the screen-share state and its bundle to the whiteboard fragment.
     */
    override fun showTeacherScreenSharing(show: Boolean, map: Bundle?) {
        val fragment =
            supportFragmentManager.findFragmentById(com.caldevio.R.id.frame_layout)
        if (fragment is WhiteBoardFragment) {
            fragment.showTeacherScreenSharing(show, map)
        }
    }

    override fun showRaiseHand(show: Boolean) {
        val fragment =
            supportFragmentManager.findFragmentById(com.caldevio.R.id.frame_layout)
        if (fragment is WhiteBoardFragment) {
            fragment.showRaiseHand(show)
        }
    }

    /**
     * Tells the whiteboard and clears its disconnect overlay, hides the default view and then
     * shows the end state in the player. Without a player, a new one is created with "end-session"
     * set to true.
     */
    override fun interactiveSessionEnded() {
        AppLog.e("PlayerActivity", " PlayerActivity interactiveSessionEnded")
        val fragment = supportFragmentManager.findFragmentById(
            com.caldevio.R.id.frame_layout)
        if (fragment is WhiteBoardFragment) {
            fragment.interactiveSessionEnded()
            teacherDisconnected(false)
        }

        findViewById<RelativeLayout>(R.id.defaultViewLayout)?.visibility = View.GONE
        AppLog.e("webRtcPlayerFragment ", "PlayerActivity : " + mWebRtcPlayerFragment)
        val bundle = Bundle()
        bundle.putBoolean("end-session", true)
        if (mWebRtcPlayerFragment == null) {
            val frag = WebRtcPlayerFragment.newInstance()
            mWebRtcPlayerFragment = frag
            if (frag != null) {
                frag.arguments = bundle
            }

            val transaction = supportFragmentManager.beginTransaction()
            transaction!!.replace(
                com.caldevio.R.id.player_frame_layout,
                mWebRtcPlayerFragment as Fragment,
                WebRtcPlayerFragment.TAG
            ).commitAllowingStateLoss()
        } else {
            mWebRtcPlayerFragment?.sessionEnded()
        }

    }

    override fun sessionStarted() {
    }

    override fun teacherStreamID(streamID: String?) {
    }

    override fun updateWelcomeScreenData(bundle: Bundle) {
    }

    /**
     * Both this and resetValuesWhiteBoard reset the whiteboard fragment, when it is present.
     */
    override fun videoPublishFinished() {
        val fragment =
            supportFragmentManager.findFragmentById(com.caldevio.R.id.frame_layout)
        if (fragment is WhiteBoardFragment) {
            fragment.resetValues()
        }
    }

    override fun resetValuesWhiteBoard() {
        val fragment =
            supportFragmentManager.findFragmentById(com.caldevio.R.id.frame_layout)
        if (fragment is WhiteBoardFragment) {
            fragment.resetValues()
        }
    }

    override fun onResume() {
        super.onResume()

        AppLog.e("WhitePlayerActivity", " ChatFragment OnResume :" + PubNubFramework.getInstance())
        AppLog.e("WhitePlayerActivity", "ChatFragment OnResume :" + pubnubDestroyed)
        // On the first resume the flag is false, so the instance from onCreate is kept. After a
        // stop, any remaining instance is destroyed before a new one is set up.
        if (pubnubDestroyed) {
            PubNubFramework.getInstance()?.destroy()
            PubNubFramework.initialize(CaldeVioSDK.getNewInstance(this).preferenceManager.loggedUser)
            pubnubDestroyed = false
            AppLog.e("Pubnub intialised", "PlayerActivity" + PubNubFramework.getInstance())
        }

    }

    /**
     * Accessors for the connectivity codes. Changing a code changes what getConnectivityStatus
     * returns and what counts as offline.
     */
    fun getTYPE_WIFI(): Int {
        return TYPE_WIFI
    }

    fun setTYPE_WIFI(TYPE_WIFI: Int) {
        this.TYPE_WIFI = TYPE_WIFI
    }

    fun getTYPE_MOBILE(): Int {
        return TYPE_MOBILE
    }

    fun setTYPE_MOBILE(TYPE_MOBILE: Int) {
        this.TYPE_MOBILE = TYPE_MOBILE
    }

    fun getTYPE_NOT_CONNECTED(): Int {
        return TYPE_NOT_CONNECTED
    }

    fun setTYPE_NOT_CONNECTED(TYPE_NOT_CONNECTED: Int) {
        this.TYPE_NOT_CONNECTED = TYPE_NOT_CONNECTED
    }

    /**
     * The default view and the player frame swap places, so only one of them shows at a time.
     */
    override fun showReconnectingUI(show: Boolean) {
        if (show) {
            findViewById<RelativeLayout>(R.id.defaultViewLayout)?.visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.player_frame_layout)?.visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.defaultViewLayout)?.visibility = View.GONE
            findViewById<FrameLayout>(R.id.player_frame_layout)?.visibility = View.VISIBLE
        }
    }


    /**
     * OkHttp calls these methods on its own thread, so every view or fragment change is posted
     * with runOnUiThread.
     */
    inner class EchoWebSocketListener : WebSocketListener() {
        /**
         * Sends a joinRoom command for the room name.
         */
        override fun onOpen(webSocket: WebSocket, response: Response) {
            AppLog.e("onSignalChannelClosed", "onOpen : " + response)
            val json = JSONObject()

            try {
                json.put("command", "joinRoom")
                // Keeps only the text before the first backslash: a room named class7\extra is
                // sent as class7.
                if (mRoomName != null && mRoomName != "") {
                    if (mRoomName!!.contains("\\")) {
                        mRoomName = mRoomName?.split("\\")?.get(0)
                    }
                }

                // Android's JSONObject.put drops the key when the value is null, so a null room
                // sends the command alone.
                json.put("room", mRoomName)

            } catch (e: JSONException) {

            }
            webSocket.send(json.toString())
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            AppLog.e("EchoWebSocketListener", "Receiving : " + text)
            val json = JSONObject(text)
            runOnUiThread(Runnable {
                findViewById<View>(R.id.broadCastLoadingLayout)?.visibility = View.GONE
            })
            try {
                isStreamReceived = true
                var streamId: String = ""
                // Prefers the first entry of a "streams" array: {"streams":["abc","def"]} gives
                // abc. An empty array, or a value that is not an array, falls back to the
                // "streamId" field.
                if (json.has("streams") && json.getString("streams") != "[]") {
                    try {
                        var streams = JSONArray(json.getString("streams"))
                        if (streams != null && streams.length() > 0) {
                            streamId = streams.get(0).toString()
                        }
                    } catch (e: Exception) {

                    }
                }
                if (streamId != null && streamId != "") {
                    mStreamId = streamId
                    val id = mStreamId
                    if (mBundle != null)
                        // Bundle writes are posted to the UI thread, the same thread as the
                        // delayed runnable that reads mBundle.
                        runOnUiThread { mBundle?.putString("stream_id", id) }
                } else if (json.has("streamId")) {
                    mStreamId = json.getString("streamId")
                    val id = mStreamId
                    if (mBundle != null)
                        runOnUiThread { mBundle?.putString("stream_id", id) }
                }

                // Returns before the analytics map, the launch logic and the isStreamReceived
                // reset timer below.
                if (json.has("definition") && json.getString("definition") == "streamLeaved") {
                    return
                }

                if (mBundle != null)
                    runOnUiThread { mBundle?.putSerializable("clever_tap_map", map) }

                // After launch, messages only update the stream id and the analytics map in the
                // bundle.
                if (isWhiteBoardLaunched) {
                    if (json.has("definition")) {
                        if (json.getString("definition") == "streamJoined") {
                        }
                    }
                    return
                } else if (mStreamId != null && mStreamId != "") {
                    if (mBundle == null)
                        mBundle = Bundle()

                    // Refresh the session details and open the player after a delay
                    Thread(Runnable {
                        kotlin.run {
                            Thread(Runnable {
                                kotlin.run {
                                    Thread.sleep(30000)
                                    runOnUiThread(Runnable {
                                        kotlin.run {
                                            mBoardLivePlayerViewModel?.getSessionDetails()
                                        }
                                    })
                                }
                            }).start()
                            Thread.sleep(30000)
                            runOnUiThread(Runnable {
                                kotlin.run {
                                    if (!isWhiteBoardLaunched) {
                                        isWhiteBoardLaunched = true
                                        openWhiteBoardFragment(mBundle!!)
                                        openChatFragment(mBundle!!)
                                    }
                                    openWebRtcPlayerFragment(mBundle!!)
                                }
                            })
                        }
                    }).start()
                } else {
                    runOnUiThread(Runnable { })

                }
            } catch (e: JSONException) {
                Log.e("EchoWebSocketListener", "catch : " + e)
                Thread(Runnable {
                    kotlin.run {
                        kotlin.run {
                            Thread.sleep(30000)
                            runOnUiThread(Runnable {
                                kotlin.run {
                                    if (isStreamReceived)
                                        isStreamReceived = false
                                }
                            })
                        }
                    }
                }).start()
            }


            // Clears isStreamReceived 30 seconds after each message that did not return early.
            Thread(Runnable {
                kotlin.run {
                    kotlin.run {
                        Thread.sleep(30000)
                        runOnUiThread(Runnable {
                            kotlin.run {
                                if (isStreamReceived)
                                    isStreamReceived = false
                            }
                        })
                    }
                }
            }).start()
        }

        /**
         * On a close started by the server, the socket is closed with 1000. If the whiteboard has
         * still not launched 30 seconds later, the session-expired dialog appears, and confirming
         * it finishes the activity.
         */
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            AppLog.e("EchoWebSocketListener", "onClosing : " + reason)
            webSocket.close(1000, null)
            Thread(Runnable {
                kotlin.run {
                    kotlin.run {
                        Thread.sleep(30000)
                        runOnUiThread(Runnable {
                            kotlin.run {
                                if (!isWhiteBoardLaunched) {
                                    val map = HashMap<String, Any>()
                                    NavigationUtils.showDialog(
                                        this@WhiteBoardLivePlayerActivity,
                                        DialogType.SESSION_EXPIRED_DIALOG,
                                        map,
                                        object : DialogListener {
                                            override fun itemClicked(status: Boolean, position: Int) {
                                                Log.e("itemClicked", "sessionExpred")
                                                if (status) {
                                                    finish()
                                                }
                                            }

                                            override fun itemClicked(
                                                status: Boolean,
                                                position: Int,
                                                alertboxtype: Int
                                            ) {

                                            }
                                        })
                                }
                            }
                        })
                    }
                }
            }).start()

        }

        override fun onClosed(
            webSocket: WebSocket,
            code: Int,
            reason: String
        ) {
            super.onClosed(webSocket, code, reason)
            AppLog.e("EchoWebSocketListener", "code : " + code + "Reason : " + reason)
        }

        /**
         * After any socket failure, the session-expired dialog appears 30 seconds later, whether
         * or not the whiteboard has launched.
         */
        override fun onFailure(ws: WebSocket, t: Throwable, response: Response?) {
            AppLog.e("EchoWebSocketListener", "Error : " + t.message)
            Thread(Runnable {
                kotlin.run {
                    kotlin.run {
                        Thread.sleep(30000)
                        runOnUiThread(Runnable {
                            kotlin.run {
                                val map = HashMap<String, Any>()
                                NavigationUtils.showDialog(
                                    this@WhiteBoardLivePlayerActivity,
                                    DialogType.SESSION_EXPIRED_DIALOG,
                                    map,
                                    object : DialogListener {
                                        override fun itemClicked(status: Boolean, position: Int) {
                                            Log.e("itemClicked", "sessionExpred")
                                            if (status) {
                                                finish()
                                            }
                                        }

                                        override fun itemClicked(
                                            status: Boolean,
                                            position: Int,
                                            alertboxtype: Int
                                        ) {

                                        }
                                    })
                            }
                        })
                    }
                }
            }).start()
        }
    }


    /**
     * Created in onCreate and reused for every socket that startWebSocket opens.
     */
    private var client: OkHttpClient? = null

    /**
     * The latest socket from startWebSocket. onDestroy closes it.
     */
    private var mWebSocket: WebSocket? = null
}

private const val MATCH_PARENT = -1

private const val NORMAL_CLOSURE_STATUS = 500
