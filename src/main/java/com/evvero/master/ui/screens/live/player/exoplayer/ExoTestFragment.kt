/*
 * Plays a course video stream in a fragment and reports playback to analytics and a course SDK.
 * onViewCreated reads the fragment arguments (stream URL, live flag, resume time, content id,
 * type, name and bookmark flag), starts the player owned by ExoPlayerHelper, and wires a custom
 * control view, its buttons and an analytics session. Player events come back through
 * onPlayerStateChanged and onError, which drive the loader, the replay button and analytics. The
 * first READY state opens a stream session whose key is then polled every five seconds through a
 * shared Handler and runnable. Lifecycle callbacks pause playback, end or recreate the analytics
 * session and cancel polling.
 */
package com.evvero.master.ui.screens.live.player.exoplayer

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.evvero.master.R
import com.evvero.master.ViewModelProviderFactory
import com.evvero.master.databinding.FragmentExoPlayerBinding
import com.evvero.master.ui.activity.white.digital.DigitalBoardLivePlayerActivity
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.VideoAnalytics
import com.evvero.master.view.ExoPlayerHelper
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Course.CourseManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.poll.PollRes
import com.caldevio.sdk.model.poll.StreamPollResponse
import com.evberen.playerinterface.YuppExoAnalyticsInterface
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.Date

/**
 * Overrides callbacks from ExoPlayerNavigator (bookmark state, chat toggle, loading) and
 * ExoPlayerHelper.Listener (errors and state changes), so the view model and the helper both
 * report back into this fragment.
 */
class ExoTestFragment  : Fragment(), ExoPlayerNavigator, ExoPlayerHelper.Listener {
    lateinit var binding: FragmentExoPlayerBinding

    private var factory: ViewModelProviderFactory? = null

    private var mExoPlayerViewModel: ExoPlayerViewModel? = null

    private val startOverPosition: Long = 0

    /**
     * Installed as the process-wide cookie handler in onViewCreated; the init block sets it to
     * accept cookies only from the original server.
     */
    private var DEFAULT_COOKIE_MANAGER: CookieManager? = CookieManager()

    var helper: ExoPlayerHelper? = null

    var isShowingTrackSelectionDialog: Boolean = false
    private lateinit var eventLogger: EventLogger
    /**
     * Resume point in seconds from "watched_time"; it is multiplied by 1000 before seeking, so 90
     * becomes seekTo(90000).
     */
    var seekTimeInSec: Long = 0
    var contentId: Int = 0
    var contentType: String = ""
    var contentName: String = ""
    /**
     * Key returned by initstream and sent with every doStreamPoll call.
     */
    var streamPollKey: String = ""
    /**
     * Set on STATE_ENDED and cleared on STATE_READY; while set, a tap shows the replay button
     * instead of toggling the controls.
     */
    var playEnded: Boolean = false
    var isLiveContent: Boolean = false

    /**
     * Lets initstream run only on the first READY state, not on every rebuffer or seek.
     */
    private var initPlay: Boolean = true
    private var isChatVisible: Boolean = true

    private var mYuppExoAnalyticsInterface: YuppExoAnalyticsInterface? = null
    private var mPlayerAnalytics: VideoAnalytics? = null
    var itemObject: Any? = null
    var url_value: String = ""
    lateinit var mBundle: Bundle

    /**
     * Metadata sent with bookmark and unbookmark requests; filled once in onViewCreated and
     * stamped with Click_Time on each bookmark click.
     */
    private val map = HashMap<String, Any?>()
    private var userId: String = ""
    private var userEmail: String = ""
    private var userPhone: String = ""
    private var deviceType: String = ""
    private var courseId: String = ""
    private var courseName: String = ""

    lateinit var playerControlView: PlayerControlView

    private val hideAction = Runnable { hide() }

    private val updateProgressAction = Runnable { updateProgress() }

    /**
     * Schedules the poll runnable; built without an explicit Looper, so posted work runs on the
     * looper of the thread that constructed the fragment.
     */
    private val handler = Handler()


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_exo_player, container, false)
        binding.viewModel = getViewModels()


        return binding.root
    }

    /**
     * Returns the view model scoped to this fragment, so a recreated view gets the same instance,
     * and points its navigator back here. It must run before onViewCreated, which calls initData
     * on mExoPlayerViewModel.
     */
    fun getViewModels(): ExoPlayerViewModel {
        factory = ViewModelProviderFactory()
        mExoPlayerViewModel = ViewModelProviders.of(this, factory).get(ExoPlayerViewModel::class.java)
        mExoPlayerViewModel?.setNavigator(this)
        return mExoPlayerViewModel as ExoPlayerViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Identity check, so the handler is replaced only when another cookie handler is
        // installed.
        if (CookieHandler.getDefault() !== DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER)
        }
        // The helper must exist before setUrl, setListener and the event logger use it.
        helper = ExoPlayerHelper(requireContext(), requireView().findViewById(R.id.player_view), false)
        // Read the fragment arguments.
        val intent = arguments
        mExoPlayerViewModel?.initData(intent, activity)


        var streamUrl = ""


        // Passed to the analytics metadata each time initAnalytics runs.
        itemObject = intent?.getParcelable("input_object")

        if (intent != null) {
            if (intent.containsKey("stream_url")) {
                streamUrl = intent.getString("stream_url")!!
            }

            if (intent.containsKey("video_live_status")) {
                isLiveContent = intent.getBoolean("video_live_status")
            }

            if (intent.containsKey("watched_time")) {
                seekTimeInSec = intent.getLong("watched_time")
            }

            if (intent.containsKey("content_id")) {
                // "content_id" is stored as a string and must be numeric; parseInt throws
                // NumberFormatException for anything else.
                contentId = Integer.parseInt(intent.getString("content_id").toString())
            }

            if (intent.containsKey("content_type")) {
                contentType = intent.getString("content_type").toString()
            }

            if (intent.containsKey("content_name")) {
                contentName = intent.getString("content_name").toString()
            }

            // The icon's tag holds the action the next click performs: "unbookmark" when the
            // content is already bookmarked. Without this key the icon stays invisible.
            if (intent.containsKey("isbookmarked")) {
                val isbookmarked = intent.getBoolean("isbookmarked")
                if (isbookmarked) {
                    requireView().findViewById<PlayerControlView>(R.id.player_controllerView).findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV)
                            .tag = getString(R.string.unbookmark)
                    requireView().findViewById<PlayerControlView>(R.id.player_controllerView)
                            .findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV)?.let {
                        it.setImageDrawable(
                                activity?.resources?.getDrawable( R.drawable.ic_bookmarked,null)
                        )
                    }
                } else {
                    requireView().findViewById<PlayerControlView>(R.id.player_controllerView).findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV)
                            .tag = getString(R.string.bookmark)
                    requireView().findViewById<PlayerControlView>(R.id.player_controllerView)
                            .findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV)?.let {
                        it.setImageDrawable(
                                activity?.resources?.getDrawable( R.drawable.ic_bookmark,null)
                        )
                    }
                }
            } else {
                requireView().findViewById<PlayerControlView>(R.id.player_controllerView).findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV)
                        .apply {
                            visibility = View.INVISIBLE
                        }
            }


        }
        if (streamUrl != null) {
            // Playback starts at 0 and then jumps to the resume point only when one was given, so
            // a "watched_time" of 0 plays from the beginning.
            helper!!.setUrl(streamUrl, true)
            helper!!.seekTo(0)
            helper!!.play()
            if (seekTimeInSec > 0) {
                helper!!.seekTo(seekTimeInSec * 1000)
            }
            requireView().findViewById<StyledPlayerView>(R.id.player_view).apply {
                visibility = View.VISIBLE
            }
            // The StyledPlayerView controller is hidden because the separate PlayerControlView
            // provides the controls.
            requireView().findViewById<StyledPlayerView>(R.id.player_view).hideController()
        }
        playerControlView = requireView().findViewById(R.id.player_controllerView)
        playerControlView.player = helper?.player
        playerControlView.show()
        playerControlView.updatePlayerLiveStatus(isLiveContent)
        // Registers this fragment for onError and onPlayerStateChanged.
        helper!!.setListener(true, this)
        playerControlView.updateTitle(arguments)
        // If the SDK returns a null user field, the !! throws. The catch drops the rest of the map
        // entries so that view setup still finishes.
        try {
            val preferenceManager = CaldeVioSDK.getInstance().preferenceManager
            if (preferenceManager != null) {
                userId = preferenceManager.userId!!
                userEmail = preferenceManager.email!!
                userPhone = preferenceManager.phoneNumber!!
                deviceType = UiUtils.getClientType()
                // Only non-empty values are sent, and a contentId of 0 counts as absent.
                if (contentId != 0)
                    map.put("BookMark_Content_ID", "" + contentId)
                if ("" != contentName)
                    map.put("BookMark_Content_Name", contentName)
                if ("" != contentType)
                    map.put("BookMark_Content_Type", contentType)
                if ("" != userId)
                    map.put("User_ID", userId)
                if ("" != userEmail)
                    map.put("User_Email", userEmail)
                if ("" != userPhone)
                    map.put("User_Phone", userPhone)
                if ("" != deviceType)
                    map.put("Device_Type", deviceType)
            }
        } catch (e: Exception) {
        }

        // Returning false leaves the touch unconsumed, so the player view still handles it. While
        // the error text is visible, taps do not toggle the controls.
        requireView().findViewById<StyledPlayerView>(R.id.player_view)?.setOnTouchListener(
                object : View.OnTouchListener {
                    override fun onTouch(v: View?, m: MotionEvent?): Boolean {
                        if (playEnded) {
                            playerControlView.hide()
                            requireView().findViewById<ImageButton>(R.id.exo_repeat)
                                    .apply { visibility = View.VISIBLE }
                        } else {
                            if (requireView().findViewById<TextView>(R.id.errorTextView).visibility != View.VISIBLE) {
                                if (playerControlView.isVisible)
                                    playerControlView.hide()
                                else playerControlView.show()
                            }
                        }
                        return false
                    }
                }
        )
        // Reports the current position to analytics as both seek start and seek end, then
        // seekToDefaultPosition, which for a live stream is the live edge.
        requireView().findViewById<PlayerControlView>(R.id.player_controllerView).btn_go_live.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (helper?.player != null) {
                            val seekPosition: Long = helper?.player?.currentPosition ?: 0
                            mPlayerAnalytics?.handleSeekStart(seekPosition.toInt())
                            mPlayerAnalytics?.handleSeekEnd(
                                    helper?.player?.currentPosition?.toInt() ?: 0, seekPosition)
                            helper?.player?.seekToDefaultPosition()
                        }
                    }
                }
        )
        // Same analytics report as go-live, then startProgramFromStart seeks to startOverPosition.
        requireView().findViewById<PlayerControlView>(R.id.player_controllerView).findViewById<AppCompatButton>(R.id.btn_go_start_over)?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (helper?.player != null) {
                            val seekPosition: Long = helper?.player?.currentPosition ?: 0
                            mPlayerAnalytics?.handleSeekStart(seekPosition.toInt())
                            mPlayerAnalytics?.handleSeekEnd(
                                    helper?.player?.currentPosition?.toInt() ?: 0, seekPosition)
                            startProgramFromStart()
                        }
                    }
                }
        )
        requireView().findViewById<PlayerControlView>(R.id.player_controllerView).findViewById<AppCompatImageView>(R.id.ivBackImage).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        onbackPressed()
                    }
                }
        )


        // Analytics are released at STATE_ENDED, so replay starts a new session with isResume true
        // before playback resumes.
        requireView().findViewById<ImageButton>(R.id.exo_repeat)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        helper?.player?.seekTo(0)
                        initAnalytics(helper?.player, true)
                        helper?.player?.playWhenReady = true
                    }
                })

        // The flag stops a second dialog from opening until the first is dismissed.
        // willHaveContent checks that the track selector has something to show.
        requireView().findViewById<PlayerControlView>(R.id.player_controllerView).findViewById<AppCompatImageView>(R.id.ivSetting).setOnClickListener {
            if (!isShowingTrackSelectionDialog
                    && CustomTrackSelectionDialog.willHaveContent(helper?.currentTrackSelector)) {
                isShowingTrackSelectionDialog = true
                if (helper?.currentTrackSelector != null) {
                    CustomTrackSelectionDialog.createForTrackSelector(
                            helper?.currentTrackSelector,   /* onDismissListener= */
                            object : DialogInterface.OnDismissListener {
                                override fun onDismiss(dialogInterface: DialogInterface) {
                                    isShowingTrackSelectionDialog = false
                                }
                            })
                            .show(childFragmentManager, null)
                }
            }
        }

        // The tag picks the request, and the view model answers through isBookmarked, which flips
        // the tag and icon for the next click.
        requireView().findViewById<PlayerControlView>(R.id.player_controllerView).findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV).setOnClickListener {
            map.put("Click_Time", "" + Date(System.currentTimeMillis()))
            if (requireView().findViewById<PlayerControlView>(R.id.player_controllerView).findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV).tag == getString(R.string.bookmark)) {
                mExoPlayerViewModel?.bookmarkCourseContent(activity, arguments?.getString("content_id").toString(), map)
            } else {
                mExoPlayerViewModel?.unBookmarkCourseContent(activity, arguments?.getString("content_id").toString(), map)
            }
        }

        requireView().findViewById<PlayerControlView>(R.id.player_controllerView).findViewById<AppCompatImageView>(R.id.ivChat).setOnClickListener {
            onHideChatView()
        }

        // eventLogger is lateinit and must be assigned here, before initAnalytics reads it.
        // Reading it earlier throws UninitializedPropertyAccessException.
        eventLogger = EventLogger(helper?.currentTrackSelector)

        if (mPlayerAnalytics == null && activity != null) {
            mPlayerAnalytics = VideoAnalytics.getInstance(activity)
        }
        helper?.player?.addAnalyticsListener(eventLogger)
        initAnalytics(helper?.player, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    /**
     * Assigned in the init block. Each run calls pollStreamStatus, which reposts this same
     * runnable on success, forming the poll loop.
     */
    val runnable: Runnable


    /**
     * Cleans up any previous analytics interface before creating a new one, so two interfaces are
     * never attached to the player. The new interface is given to the event logger and the seek
     * bar, and then the session is created and the player attached. With isResume true, a READY
     * state with playWhenReady is pushed so the new session starts as playing.
     */
    fun initAnalytics(player: SimpleExoPlayer?, isResume: Boolean) {
        if (mPlayerAnalytics == null) mPlayerAnalytics = VideoAnalytics.getInstance(activity)
        if (mPlayerAnalytics != null) {
            if (mYuppExoAnalyticsInterface != null) mYuppExoAnalyticsInterface!!.cleanup()
            mPlayerAnalytics?.setContentInfoMetadata(url_value, "Player", itemObject, false)
            mYuppExoAnalyticsInterface = YuppExoAnalyticsInterface(
                    mPlayerAnalytics?.playStateMachine, player)
            //setting the mYuppExoAnalyticsInterface interface to event logger
            if (eventLogger != null) eventLogger.setmYuppExoAnalyticsInterface(mYuppExoAnalyticsInterface)
            //setting the seekbar event listener
            if (mYuppExoAnalyticsInterface != null) {
                if (playerControlView != null)
                    playerControlView.setmOnSeekBarChangeListener(
                            mYuppExoAnalyticsInterface?.getmSeekListener(), mPlayerAnalytics?.playStateMachine)
            }
            //setting the player version
            mPlayerAnalytics?.playStateMachine?.setPlayerVersion("2.12.1")


            mPlayerAnalytics?.createSession()
            mYuppExoAnalyticsInterface?.attachPlayer(player)
            if (isResume) {
                mYuppExoAnalyticsInterface?.onPlayerStateChanged(true, Player.STATE_READY)
            }
        }
    }

    /**
     * Reports either a user-ended or a natural end, preceded by an ad end if an ad is playing.
     * mPlayerAnalytics is then set to null, which onResume uses as the sign to start a new
     * session.
     */
    private fun releaseAnalytics(endByuser: Boolean) {
        if (mPlayerAnalytics != null) {
            if (mYuppExoAnalyticsInterface != null) mYuppExoAnalyticsInterface!!.cleanup()
            mYuppExoAnalyticsInterface = null
            if (endByuser) {
                if (helper?.player != null && helper?.player?.isPlayingAd()!!) {
                    mPlayerAnalytics?.handleAdEndedByUser("0")
                }
                mPlayerAnalytics?.handlePlayEndedByUser()
            } else {
                if (helper?.player != null && helper?.player?.isPlayingAd()!!) {
                    mPlayerAnalytics?.handleAdEnd("0")
                }
                mPlayerAnalytics?.handlePlayEnd()
            }

        }
        mPlayerAnalytics = null
    }

    /**
     * Maps a position onto 0 to 1000. For example, 30000 ms of 120000 ms gives 250. An unknown
     * duration, a zero duration or no player gives 0, which avoids dividing by zero.
     */
    private fun progressBarValue(position: Long): Int {
        val duration = if (helper?.player != null) helper?.player?.duration ?: 0L else C.TIME_UNSET
        return if (duration == C.TIME_UNSET || duration == 0L) 0 else (position * 1000 / duration).toInt()
    }

    /**
     * Closes the whole hosting activity, not just this fragment.
     */
    fun onbackPressed() {
        activity?.finish()
    }

    private fun startProgramFromStart() {
        if (startOverPosition >= 0) helper?.player?.seekTo(startOverPosition)
    }

    fun goLive() {
        helper?.player?.seekToDefaultPosition()
    }


    /**
     * Shows nothing when the exception has no message.
     */
    override fun onError(error: ExoPlaybackException?, errorMessage: String) {
        error?.message?.let { showError(true, it) }
    }

    /**
     * Ends the analytics session as a natural end before showing the text. While the text is
     * visible, the touch handler stops toggling the controls.
     */
    private fun showError(isShow: Boolean, text: String) {
        releaseAnalytics(false)

        if (requireView().findViewById<TextView>(R.id.errorTextView) != null) {
            requireView().findViewById<TextView>(R.id.errorTextView)?.apply {
                visibility = if (isShow) View.VISIBLE else View.INVISIBLE
                setText(text)
            }
        }
    }

    /**
     * Flips the chat state and asks the host activity to show or hide its player view; the host
     * must be a DigitalBoardLivePlayerActivity or null for the cast to pass. The icon shows the
     * action the next tap performs. For non-live content the chat button is hidden after each
     * toggle.
     */
    override fun onHideChatView() {

        if (isChatVisible) {
            isChatVisible = false;
            (activity as DigitalBoardLivePlayerActivity?)?.hideShowPlayerView(false)
            requireView().findViewById<AppCompatImageView>(R.id.ivChat).setImageDrawable(
                    activity?.getDrawable(R.drawable.ic_chat_enable_svg)
            )

        } else {
            isChatVisible = true
            (activity as DigitalBoardLivePlayerActivity?)?.hideShowPlayerView(true)
            requireView().findViewById<AppCompatImageView>(R.id.ivChat).setImageDrawable(

                    activity?.getDrawable(R.drawable.ic_chat_disable_svg)
            )
        }

        if (!isLiveContent) {
            requireView().findViewById<AppCompatImageView>(R.id.ivChat).apply {
                visibility = View.GONE
            }
        }
    }


    /**
     * Looks the icon up directly in the fragment view and stores the next action in its tag,
     * matching the check in the click handler.
     */
    override fun isBookmarked(status: Boolean) {
        if (status) {
            requireView().findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV)
                    .tag = getString(R.string.unbookmark)
            requireView().findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV)?.let {
                it.setImageDrawable(
                        activity?.resources?.getDrawable( R.drawable.ic_bookmarked,null)
                )
            }
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV).tag = getString(R.string.bookmark)
            requireView().findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV)?.let {
                it.setImageDrawable(
                        activity?.resources?.getDrawable( R.drawable.ic_bookmark,null)
                )
            }
        }
    }

    /**
     * Sends the playback position in whole seconds (125400 ms gives 125), except for interactive
     * session content, which always sends 1. Pending callbacks are removed first so that at most
     * one poll is queued. On success the next poll is posted after 5000 ms unless the activity is
     * finishing. On failure nothing is reposted, so polling stops.
     */
    private fun pollStreamStatus() {
        var playerPosition: Long = 0
        if (contentType == "ClientInteractiveSessionContent") {
            playerPosition = 1
        } else {

            playerPosition = if (helper?.player != null) {
                ((helper?.player)!!.currentPosition / 1000) ?: 0

            } else {
                (0).toLong()
            }
        }

        handler.removeCallbacks(runnable)
        val caldeVioSDK = CaldeVioSDK.getNewInstance(activity)
        caldeVioSDK!!.courseManager.doStreamPoll(contentId, contentType, contentName, streamPollKey, playerPosition, object : CourseManager.CourseManagerCallback<PollRes> {
            override fun onSuccess(result: PollRes) {
                handler.removeCallbacks(runnable)
                activity?.let {
                    if (!it.isFinishing)
                        handler.postDelayed(runnable, 5000)

                }
            }

            override fun onFailure(error: ErrorData) {
                activity?.let {
                    if (it.isFinishing)
                        handler.removeCallbacks(runnable)

                }
            }
        })
    }

    /**
     * onPause nulls mPlayerAnalytics, so a return from pause restarts playback and opens a new
     * analytics session. On the first resume after onViewCreated the session already exists and
     * this block is skipped.
     */
    override fun onResume() {
        super.onResume()
        hideSystemUi()
        if (mPlayerAnalytics == null && activity != null) {
            mPlayerAnalytics = VideoAnalytics.getInstance(activity)
            if (helper?.player != null) {
                helper?.play()
                initAnalytics(helper?.player, true)
            }
        }
    }

    /**
     * Sticky immersive fullscreen: the system bars stay hidden and reappear only briefly after a
     * swipe.
     */
    private fun hideSystemUi() {
        requireView().findViewById<StyledPlayerView>(R.id.player_view).systemUiVisibility =
                View.SYSTEM_UI_FLAG_LOW_PROFILE or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }


    private fun hideDeferred() {
    }

    fun hide() {
    }


    private fun updateProgress() {
    }

    /**
     * The spinner shows only while buffering; every other state hides it.
     */
    fun updateLoader(playstate: Int) {
        when (playstate) {
            Player.STATE_BUFFERING -> {
                requireView().findViewById<ProgressBar>(R.id.player_loading).visibility = View.VISIBLE;
            }
            Player.STATE_READY -> {
                requireView().findViewById<ProgressBar>(R.id.player_loading).visibility = View.GONE;

            }
            Player.STATE_ENDED -> {
                requireView().findViewById<ProgressBar>(R.id.player_loading).visibility = View.GONE;

            }
            Player.STATE_IDLE -> {
                requireView().findViewById<ProgressBar>(R.id.player_loading).visibility = View.GONE;

            }
        }
    }

    /**
     * Forwards each state to analytics. READY clears the ended state and, the first time only,
     * opens the stream session and starts polling after 1000 ms. ENDED shows replay, stops
     * polling, hides the controls and ends the analytics session.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        updateLoader(playbackState);

        if (mYuppExoAnalyticsInterface != null && mYuppExoAnalyticsInterface != null)
            mYuppExoAnalyticsInterface?.onPlayerStateChanged(playWhenReady, playbackState)

        if (playbackState == Player.STATE_READY     ) {
            playEnded = false
            requireView().findViewById<ImageButton>(R.id.exo_repeat).visibility = View.GONE

            if (initPlay) {
                initPlay = false
                val caldeVioSDK = CaldeVioSDK.getNewInstance(activity)
                caldeVioSDK!!.courseManager.initstream(contentId, contentType, contentName,

                        object : CourseManager.CourseManagerCallback<StreamPollResponse> {
                            override fun onSuccess(result: StreamPollResponse?) {
                                streamPollKey = result?.streamPollKey.toString()
                                activity?.let {
                                    if (!it.isFinishing)
                                        handler.postDelayed(runnable, 1000)

                                }
                            }

                            override fun onFailure(error: ErrorData) {
                            }
                        }

                )
            }

        } else if (playbackState == Player.STATE_ENDED) {
            playEnded = true
            requireView().findViewById<ImageButton>(R.id.exo_repeat).visibility = View.VISIBLE
            cancelStreamPoll()
            playerControlView.hide()
            releaseAnalytics(false)
        }
        updateProgress()
    }

    /**
     * Drops any queued poll.
     */
    fun cancelStreamPoll() {
        handler.removeCallbacks(runnable)
    }

    override fun showLoading(show: Boolean) {
    }

    fun startPlayer() {

    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Pausing ends the analytics session as user-ended; onResume creates a fresh one.
     */
    override fun onPause() {
        super.onPause()
        helper?.pause()

        releaseAnalytics(true)
    }

    /**
     * Polling stops while the fragment is not visible.
     */
    override fun onStop() {
        super.onStop()
        cancelStreamPoll()
    }

    /**
     * Releases the helper's player and ends analytics and polling.
     */
    override fun onDestroy() {
        super.onDestroy()
        helper?.release()
        releaseAnalytics(true)
        cancelStreamPoll()
    }

    fun removeCallbacks() {
        handler.removeCallbacks(runnable)
    }


    /**
     * Runs after all property initializers above, so DEFAULT_COOKIE_MANAGER already exists and
     * runnable is assigned before any method can post it.
     */
    init {
        if (DEFAULT_COOKIE_MANAGER != null)
            DEFAULT_COOKIE_MANAGER!!.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)

        runnable = Runnable {
            pollStreamStatus()
        }
    }


    companion object {
        val TAG= ExoTestFragment::class.java.simpleName
        /**
         * Creates a fragment with no arguments; the caller must set the arguments bundle before
         * the view is created, since onViewCreated reads every input from it.
         */
        fun newInstance(): ExoTestFragment {
            return ExoTestFragment()
        }
    }

}
