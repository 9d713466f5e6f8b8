/*
 * Runs the student side of a live whiteboard class. It covers a canvas rebuilt from a background
 * bitmap plus stroke paths, quiz and poll panels, a WebRTC screen-share view, an elapsed class
 * clock, and chat, bookmark, raise-hand, microphone and camera controls. State arrives as LiveData
 * from a fragment-scoped WhiteBoardViewModel and an activity-scoped ChatViewModel, subscribed in
 * onViewCreated. The view model also calls back through WhiteBoardNavigator. A single Handler
 * hides the control overlay after five seconds, while CountDownTimers bound quiz answer time and
 * the invite prompt. onStop tears down streaming and PubNub listening and sets isFragmentStopped,
 * which onResume uses to re-run intialization.
 */
package com.evvero.master.ui.screens.live.player.white.board

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evvero.master.R
import com.evvero.master.data.adapters.QuizAdapter
import com.evvero.master.data.bean.CustomShape
import com.evvero.master.data.bean.Data
import com.evvero.master.data.bean.LeaderBoard
import com.evvero.master.data.bean.Options
import com.evvero.master.data.bean.Quiz
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.interfaces.DialogListener
import com.evvero.master.interfaces.StreamCallbackListener
import com.evvero.master.ui.activity.white.board.WhiteBoardLivePlayerActivity
import com.evvero.master.ui.screens.live.player.chat.ChatViewModel
import com.evvero.master.ui.screens.live.player.exoplayer.PlayerControlView
import com.evvero.master.utils.AdapterViewType
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.enums.DialogType
import com.evvero.master.utils.enums.PubNubEvent
import com.evvero.master.utils.others.CommonUtils
import com.evvero.master.view.CustomTextView
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.model.lms.getsessiondetails.GetSessionDetails

import de.tavendo.autobahn.WebSocket

import io.antmedia.webrtcandroidframework.IWebRTCListener
import io.antmedia.webrtcandroidframework.StreamInfo
import io.antmedia.webrtcandroidframework.WebRTCClient

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import kotlin.math.roundToInt

import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer

/**
 * Delay before runnable hides the overlay and brings btn_live back. Every touch that shows the
 * overlay removes and re-posts the runnable, so the delay counts from the latest such touch.
 */
private const val hideOverLayInMilliSecs: Long = 5000

/**
 * Length of the invite prompt. When startInviteTimer's countdown reaches it, removeInvite is
 * posted as true and the invite dialog is dismissed. It is top-level and mutable, so it is shared
 * across instances.
 */
internal var inviteUserTimerInMilliSecs = 20000L
/**
 * Quiz countdown length read by startTimer. showDynamicViews resets it to 1000 and multiplies it
 * by the quiz's w_seconds first, so w_seconds 30 gives 30,000 ms.
 */
internal var resendOTPTimerInMilliSecs = 1000L

/**
 * Receives WhiteBoardViewModel callbacks as its WhiteBoardNavigator, option clicks as the
 * AdapterListener set on each quiz adapter, and dialog events as the DialogListener passed to
 * NavigationUtils.showDialog.
 */
class WhiteBoardFragment : Fragment(), WhiteBoardNavigator, AdapterListener, DialogListener {

    /**
     * Local microphone state. The audio click handler, muteUser, stopVideo, blocking and
     * resetValues change it, and updateWhiteBoardAudio forwards it to the host activity.
     */
    var isAudioEnabled: Boolean = false
    /**
     * Local camera state. It is toggled by the video click handler, defaults to true when an
     * invite arrives, and is cleared by blocking, stopVideo and resetValues.
     */
    var isVideoEnabled: Boolean = false
    /**
     * Runtime permissions that must all be granted before accepting an invite joins the
     * conference. When any is missing on API 23 and above, they are requested with request code
     * 100.
     */
    private val PERMISSIONS: List<String> = listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    /**
     * Scoped to this fragment. It is internal so QuizTimer can read isAnswerSubmitted through it.
     */
    internal var mWhiteBoardViewModel: WhiteBoardViewModel? = null
    /**
     * Scoped to the activity, so other fragments of the same activity share it. It supplies
     * drawing history, the history bitmap and the participant list checked on invite acceptance.
     */
    private var mChatViewModel: ChatViewModel? = null
    /**
     * Current canvas width in pixels; canvasDraw derives the height as width × 9 / 16.
     * updateDimension sets it to mWidth70, and onHideChatView switches it between mWidth100 and
     * mWidth70.
     */
    private var mWidth: Int = 0
    /**
     * Public so QuizTimer can change clickability. showDynamicViews replaces it whenever it builds
     * an option list.
     */
    var mAdapter: QuizAdapter? = null
    /**
     * The three widths are only written by updateDimension. mWidth100 is used with chat hidden and
     * mWidth70 with chat shown.
     */
    private var mWidth100: Int = 0
    private var mWidth70 = 0
    private var mWidth30 = 0
    /**
     * Full display height from the system resources, read in onViewCreated. It goes to the view
     * model's setWidth and to logging.
     */
    private var mHeight = 0
    /**
     * Optional background for the canvas. Both the chat and whiteboard bitmap LiveData overwrite
     * it, and when set canvasDraw scales it to the canvas and draws strokes on top.
     */
    private var mBitmap: Bitmap? = null
    /**
     * The question now shown. quizDraw and showDynamicViews read it, and closeShowPoll and
     * closeAll null it.
     */
    private var mQuiz: Quiz? = null
    /**
     * Strokes to draw: each key is one stroke's points in order, and each value holds its color
     * name and line width. The LiveData observers replace it by reference with the map they
     * receive.
     */
    private var mapList = HashMap<List<Point>, CustomShape>()
    /**
     * Coordinate space the strokes were drawn in. canvasDraw divides the canvas size by it to get
     * the scale.
     */
    private var mResolutionHeight = 0
    private var mResolutionWidth = 0
    /**
     * Last arguments given to showDynamicViews. onHideChatView replays them to rebuild the quiz
     * panel after widening.
     */
    private var mNeedToInvalidate = false
    private var mNeedToQuestion = false
    /**
     * Stroke colors resolved from resources once in onViewCreated and matched by name in
     * canvasDraw.
     */
    private var navy = 0
    private var gold = 0
    private var darkorange = 0
    private var yellowgreen = 0
    private var firebrick = 0
    private var powderblue = 0
    private var white = 0
    private var black = 0
    /**
     * Shown in the invite dialog title as "<teacherName> invited you to talk".
     */
    private var teacherName: String = ""
    /**
     * Built as "<userId>-<firstName>-<contentId>".
     */
    private var myPublishingStreamID: String = ""
    /**
     * Leaderboard and overall-score rows replaced by LiveData, handed to dialogs by reference, and
     * emptied by closeAll.
     */
    private var mLeaderBoardList = mutableListOf<LeaderBoard>()
    private var mOVerAllScoreList = mutableListOf<Data>()
    /**
     * When true, the next touch on the canvas image only clears it and leaves the overlay alone.
     */
    private var isOVerViewClicked = false
    /**
     * While true, touches on the board areas do not toggle the overlay. PlayerHideTouchListener
     * sets it and PlayerHideResetRunnable clears it five seconds later.
     */
    var isPlayerHideClicked = false
    /**
     * Whether the touch handlers consider the overlay shown. The next qualifying touch hides it
     * when true and shows it when false, and runnable sets it back to false.
     */
    private var isOVerLayShowing = false
    /**
     * Quiz countdown started by startTimer. stopTimer cancels it but keeps the reference.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Host activity, kept only when it implements StreamCallbackListener; otherwise every call
     * through it is skipped.
     */
    private var streamCallbackListener: StreamCallbackListener? = null
    private var teacherStreamId: String = ""
    /**
     * Screen-share playback client. intiateWebrtcForScreenSharing creates it when null, and
     * onDisconnected or releaseScreenSharing set it back to null.
     */
    var webRTCClient: WebRTCClient? = null
    /**
     * Class start as epoch milliseconds; runnableCode shows the time elapsed since it.
     */
    private var stTime = 0L
    /**
     * When true, hand-raise, video and audio taps only show the blocked-user toast.
     */
    private var isUserBlocked = false
    /**
     * True while chat is shown and the canvas uses mWidth70; each onHideChatView call flips it.
     */
    var isChatVisible = true
    /**
     * Carries the overlay-hide runnable and PlayerHideResetRunnable.
     */
    val handler = Handler()
    /**
     * Invite prompt built by showInviteToUser. Every path that ends the invite dismisses it if
     * showing.
     */
    private var inviteConfirmationDialog: Dialog? = null
    /**
     * Invite prompt countdown. cancelInviteTimer cancels it and sets it to null.
     */
    private var invitecountDownTimer: CountDownTimer? = null
    /**
     * Gates the audio and video toggles. It is set by showInviteToUser or removeInvite=false, and
     * cleared by removal, blocking, stopVideo and resetValues.
     */
    private var invited = false
    /**
     * Set in onStop so the next onResume knows it must re-run intialization.
     */
    private var isFragmentStopped = false
    /**
     * Set by the disableUserVideo observer and cleared only by resetValues. While true, the video
     * tap shows a permission toast.
     */
    private var disableVideoByTeacher = false
    private var isUserHandRaised = false

    /**
     * Reads the overlay through requireView(), so it throws when the fragment has no view.
     */
    val isOverViewVisible: Boolean
        get() = requireView().findViewById<View>(R.id.over_view)?.visibility == View.VISIBLE

    companion object {

        val TAG: String = WhiteBoardFragment::class.java.simpleName

        fun newInstance(): WhiteBoardFragment {
            return WhiteBoardFragment()
        }
    }

    /**
     * The host is kept as StreamCallbackListener only if it implements that interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StreamCallbackListener) {
            streamCallbackListener = activity as StreamCallbackListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment-scoped, so it survives configuration changes and is cleared with this fragment.
        mWhiteBoardViewModel = ViewModelProviders.of(this).get(WhiteBoardViewModel::class.java)
        // Activity-scoped so it shares state with other fragments; it stays null if there is no
        // activity.
        mChatViewModel = activity?.let { ViewModelProviders.of(it).get(ChatViewModel::class.java) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_white_board, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resources.getSystem() gives the whole display's metrics, not this window's.
        mHeight = Resources.getSystem().displayMetrics.heightPixels
        mWhiteBoardViewModel?.setNavigator(this)
        // For userId "u1", firstName "N" and content "c7" the id is "u1-N-c7". A missing part
        // renders as "null" in the string template.
        val contentId = arguments?.getString("content_id")
        myPublishingStreamID =
            "${CaldeVioSDK.getNewInstance(activity)?.preferenceManager?.userId}-${CaldeVioSDK.getNewInstance(
                activity
            )?.preferenceManager?.firstName}-${contentId}"
        // Passes mWidth as it stands: 0 on a first creation unless updateDimension has already
        // run.
        mWhiteBoardViewModel?.setWidth(mWidth, mHeight)
        // setNavigator must come first so any navigator callbacks the view model makes during
        // seedStart reach this fragment.
        mWhiteBoardViewModel?.seedStart(arguments,activity)
        val resources = resources
        // Colors are looked up once here so canvasDraw does not resolve resources per stroke.
        navy = resources.getColor(R.color.navy)
        gold = resources.getColor(R.color.gold)
        darkorange = resources.getColor(R.color.darkorange)
        yellowgreen = resources.getColor(R.color.yellowgreen)
        firebrick = resources.getColor(R.color.firebrick)
        powderblue = resources.getColor(R.color.powderblue)
        white = resources.getColor(R.color.white)
        black = resources.getColor(R.color.black)

        // Drawing history from the chat side. A null map clears the strokes. A non-empty one is
        // handed to the view model and triggers an immediate redraw, while an empty map draws
        // nothing.
        mChatViewModel?.mMapLiveData?.observe(this, object : Observer<HashMap<List<Point>, CustomShape>> {
            override fun onChanged(map: HashMap<List<Point>, CustomShape>) {
                if (map == null) {
                    mapList.clear()
                } else {
                    mapList = map
                }
                if (mapList.size > 0) {
                    mWhiteBoardViewModel?.updateMapValuesFromHistory(mapList)
                    canvasDraw("history")
                }
            }
        })

        // A history background triggers a redraw at once.
        mChatViewModel?.mBitmapLiveData?.observe(this, object : Observer<Bitmap> {
            override fun onChanged(bitmap: Bitmap) {
                mBitmap = bitmap
                canvasDraw("history imageload ")
            }
        })

        // The cast assumes the LiveData emits an ArrayList; the stored list is later passed to the
        // score dialog.
        mWhiteBoardViewModel?.getOverAllScoreLiveData()?.observe(this, object : Observer<List<Data>> {
            override fun onChanged(list: List<Data>) {
                mOVerAllScoreList = list as ArrayList<Data>
            }
        })

        mWhiteBoardViewModel?.getLeaderBoardLiveData()?.observe(this, object : Observer<List<LeaderBoard>> {
            override fun onChanged(list: List<LeaderBoard>) {
                mLeaderBoardList = list as ArrayList<LeaderBoard>
            }
        })

        // The quiz is only stored here. quizDraw and showDynamicViews read it when the view model
        // asks.
        mWhiteBoardViewModel?.getQuizLiveData()?.observe(this, object : Observer<Quiz> {
            override fun onChanged(quiz: Quiz) {
                mQuiz = quiz
            }
        })

        // Unlike the chat bitmap above, this one is only stored and appears on the next
        // canvasDraw.
        mWhiteBoardViewModel?.getBitmapLiveData()?.observe(this, object : Observer<Bitmap> {
            override fun onChanged(bitmap: Bitmap) {
                mBitmap = bitmap
            }
        })

        // Stores the current stroke map without redrawing; null clears the existing strokes.
        mWhiteBoardViewModel?.getMapLiveData()?.observe(this, object : Observer<HashMap<List<Point>, CustomShape>?> {
            override fun onChanged(map: HashMap<List<Point>, CustomShape>?) {
                if (map == null) {
                    mapList.clear()
                } else {
                    mapList = map
                }
            }
        })
        // Touch on the canvas image. A pending isOVerViewClicked is consumed first. Otherwise,
        // unless the player-hide flag is set, the overlay toggles. Showing it hides btn_live and
        // schedules the five-second hide; hiding it cancels that pending hide.
        requireView().findViewById<AppCompatImageView>(R.id.iv)?.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(view: View, motion: MotionEvent): Boolean {
                if (isOVerViewClicked) {
                    isOVerViewClicked = false
                } else if (!isPlayerHideClicked) {
                    if (!isOVerLayShowing) {
                        isOVerLayShowing = true
                        requireView().findViewById<AppCompatButton>(R.id.btn_live)?.visibility =
                            View.GONE
                        requireView().findViewById<View>(R.id.over_view)?.visibility =
                            View.VISIBLE
                        // Removing before posting leaves exactly one pending hide, timed from this
                        // touch.
                        handler.removeCallbacks(runnable)
                        handler.postDelayed(runnable, hideOverLayInMilliSecs)
                    } else {
                        isOVerLayShowing = false
                        handler.removeCallbacks(runnable)
                        requireView().findViewById<View>(R.id.over_view)?.visibility =
                            View.GONE
                    }
                }
                // Returning false lets the touch continue to any other handling of the view.
                return false
            }
        })

        // Same overlay toggle as the canvas image, for the question holder; it has no
        // isOVerViewClicked check.
        requireView().findViewById<LinearLayout>(R.id.relative_top_hold)?.setOnTouchListener(
            object : View.OnTouchListener {
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(view: View, motion: MotionEvent): Boolean {
                    if (!isPlayerHideClicked) {
                        if (!isOVerLayShowing) {
                            isOVerLayShowing = true
                            requireView().findViewById<AppCompatButton>(R.id.btn_live)?.visibility =
                                View.GONE
                            requireView().findViewById<View>(R.id.over_view)?.visibility =
                                View.VISIBLE
                            handler.removeCallbacks(runnable)
                            handler.postDelayed(runnable, hideOverLayInMilliSecs)
                        } else {
                            isOVerLayShowing = false
                            handler.removeCallbacks(runnable)
                            requireView().findViewById<View>(R.id.over_view)?.visibility =
                                View.GONE
                        }
                    }
                    return false
                }
            }
        )

        // Same overlay toggle for the bottom holder.
        requireView().findViewById<LinearLayout>(R.id.relative_bottom_hold)?.setOnTouchListener(
            object : View.OnTouchListener {
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(view: View, motion: MotionEvent): Boolean {
                    if (!isPlayerHideClicked) {
                        if (!isOVerLayShowing) {
                            isOVerLayShowing = true
                            requireView().findViewById<AppCompatButton>(R.id.btn_live)?.visibility =
                                View.GONE
                            requireView().findViewById<View>(R.id.over_view)?.visibility =
                                View.VISIBLE
                            handler.removeCallbacks(runnable)
                            handler.postDelayed(runnable, hideOverLayInMilliSecs)
                        } else {
                            isOVerLayShowing = false
                            handler.removeCallbacks(runnable)
                            requireView().findViewById<View>(R.id.over_view)?.visibility =
                                View.GONE
                        }
                    }
                    return false
                }
            }
        )
        // Same overlay toggle for the screen-share renderer, so taps on shared video also show or
        // hide controls.
        requireView().findViewById<SurfaceViewRenderer>(R.id.screenShareVideoRendere)?.setOnTouchListener(
            object : View.OnTouchListener {
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(view: View, motion: MotionEvent): Boolean {
                    if (!isPlayerHideClicked) {
                        if (!isOVerLayShowing) {
                            isOVerLayShowing = true
                            requireView().findViewById<AppCompatButton>(R.id.btn_live)?.visibility =
                                View.GONE
                            requireView().findViewById<View>(R.id.over_view)?.visibility = View.VISIBLE
                            handler.removeCallbacks(runnable)
                            handler.postDelayed(runnable, hideOverLayInMilliSecs)
                        } else {
                            isOVerLayShowing = false
                            handler.removeCallbacks(runnable)
                            requireView().findViewById<View>(R.id.over_view)?.visibility = View.GONE
                        }
                    }
                    return false
                }
            }
        )
        // Same overlay toggle for the quiz timer text.
        requireView().findViewById<AppCompatTextView>(R.id.timer)?.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(view: View, motion: MotionEvent): Boolean {
                if (!isPlayerHideClicked) {
                    if (!isOVerLayShowing) {
                        isOVerLayShowing = true
                        requireView().findViewById<AppCompatButton>(R.id.btn_live)?.visibility =
                            View.GONE
                        requireView().findViewById<View>(R.id.over_view)?.visibility =
                            View.VISIBLE
                        handler.removeCallbacks(runnable)
                        handler.postDelayed(runnable, hideOverLayInMilliSecs)
                    } else {
                        isOVerLayShowing = false
                        handler.removeCallbacks(runnable)
                        requireView().findViewById<View>(R.id.over_view)?.visibility =
                            View.GONE
                    }
                }
                return false
            }
        })
        requireView().findViewById<AppCompatImageView>(R.id.ivChat)
            ?.setOnTouchListener(object : View.OnTouchListener {
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(view: View, motion: MotionEvent): Boolean {
                    // Acts on ACTION_UP only, so one tap toggles chat once.
                    if (motion.action == MotionEvent.ACTION_UP) {
                        onHideChatView()
                    }
                    // Returning true consumes the whole gesture on the chat icon.
                    return true
                }
            })
        mWhiteBoardViewModel?.getContentNameLiveData()?.observe(this, object : Observer<String> {
            override fun onChanged(s: String) {
                requireView().findViewById<CustomTextView>(R.id.tvSubj)?.setText(s)
            }
        })
        mWhiteBoardViewModel?.getContentTitleLiveData()?.observe(this, object : Observer<String> {
            override fun onChanged(s: String) {
                requireView().findViewById<TextView>(R.id.tvTitle)?.setText(s)
            }
        })
        // Teacher name is kept for the invite dialog title.
        mWhiteBoardViewModel?.getContentTeacherNameLiveData()?.observe(this, object : Observer<String> {
            override fun onChanged(s: String) {
                teacherName = s
            }
        })
        // The integer start time is observed but its value is not read.
        mWhiteBoardViewModel?.getContentSTTimeLiveData()?.observe(this,
            Observer<Int> { }
        )
        // Each emission stores the start time and schedules the clock's first update one second
        // later.
        mWhiteBoardViewModel?.getContentSTTimeLongLiveData()?.observe(this, object : Observer<Long> {
            override fun onChanged(l: Long) {
                AppLog.e("item", "LongTime : " + l)
                stTime = l
                startDateTimer()
            }
        })
        // Needs the host to be WhiteBoardLivePlayerActivity; another host type makes this cast
        // throw.
        requireView().findViewById<AppCompatImageView>(R.id.ivImage)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                (activity as WhiteBoardLivePlayerActivity?)?.launchExitClassDialog()
            }
        })
        // Exit closes the activity straight away, without the dialog used by ivImage.
        requireView().findViewById<AppCompatButton>(R.id.exitClassButton)?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    activity?.finish()
                }
            }
        )
        // Initial hide, so five seconds after the view is created the overlay is gone and btn_live
        // is shown.
        handler.postDelayed(runnable, hideOverLayInMilliSecs)
        // The icon's tag decides the action. Tag equal to R.string.bookmark adds a bookmark; any
        // other tag removes it. The tag is set from "isbookmarked" below and by isBookmarked().
        // Click_Time carries Date.toString() of the click, and a missing content_id is sent as "".
        requireView().findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val isNeedToAdd: HashMap<String, Any> = HashMap<String, Any>().apply {
                        put("Click_Time", "${Date(System.currentTimeMillis())}")
                    }
                    if (requireView().findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV)
                            .getTag() == getString(
                            R.string.bookmark
                        )
                    ) {
                        mWhiteBoardViewModel?.bookmarkCourseContent(
                            activity,
                            contentId ?: "", isNeedToAdd
                        )
                    } else {
                        mWhiteBoardViewModel?.unBookmarkCourseContent(
                            activity,
                            contentId ?: "", isNeedToAdd
                        )
                    }
                }
            })

        // Blocked users only get a toast. Otherwise a tag of HAND_RAISED sends REMOVE_RAISE_HAND
        // and any other tag sends HAND_RAISED. The tag itself changes only when userHandRaised
        // emits and updatehandRaisedView runs.
        requireView().findViewById<AppCompatImageView>(R.id.ivHandRaise)
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    AppLog.e("isUserBlocked $isUserBlocked", "isVideoEnabled $isVideoEnabled")
                    if (isUserBlocked) {
                        showInfoToast(getString(R.string.blocked_user_info))
                        return
                    }
                    AppLog.e(
                        "Onclick",
                        "+++++++++++" + requireView().findViewById<AppCompatImageView>(
                            R.id.ivHandRaise
                        ).getTag()
                    )
                    if (requireView().findViewById<AppCompatImageView>(R.id.ivHandRaise)
                            .getTag() == PubNubEvent.HAND_RAISED.event
                    ) {
                        mWhiteBoardViewModel?.sendEvent(PubNubEvent.REMOVE_RAISE_HAND.event)
                    } else {
                        mWhiteBoardViewModel?.sendEvent(PubNubEvent.HAND_RAISED.event)
                    }
                }
            })

        // Checks run in order: blocked, then disabled by the teacher, then not invited; each shows
        // its own toast and stops. An invited user flips isVideoEnabled, sends VIDEO_ON or
        // VIDEO_OFF, reports both flags to the view model and updates the icon and activity.
        requireView().findViewById<AppCompatImageView>(R.id.ivVideo)
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    AppLog.e("video click $invited", "isVideoEnabled $isVideoEnabled")
                    AppLog.e("video isUserBlocked : $isUserBlocked", "isVideoEnabled $isVideoEnabled")
                    if (isUserBlocked) {
                        showInfoToast(getString(R.string.blocked_user_info))
                        return
                    }
                    if (disableVideoByTeacher) {
                        showInfoToast(getString(R.string.permission_text))
                        return
                    }
                    if (invited) {
                        if (isVideoEnabled) {
                            isVideoEnabled = false
                            mWhiteBoardViewModel?.sendEvent(PubNubEvent.VIDEO_OFF.event)
                        } else {
                            isVideoEnabled = true
                            mWhiteBoardViewModel?.sendEvent(PubNubEvent.VIDEO_ON.event)
                        }
                        mWhiteBoardViewModel?.updateAudioVideoStatus(isAudioEnabled, isVideoEnabled)
                        updateWhiteBoardVideo()
                    } else {
                        showToast(
                            getString(R.string.permission_text),
                            getString(R.string.raise_hand)
                        )
                    }
                }
            })

        // Mirrors the video handler for the microphone, with MIC_ON/MIC_OFF. There is no
        // teacher-disabled check here.
        requireView().findViewById<AppCompatImageView>(R.id.ivAudio)
            ?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    AppLog.e("Audio  click $invited", "isAudioEnabled : $isAudioEnabled")
                    if (isUserBlocked) {
                        showInfoToast(getString(R.string.blocked_user_info))
                        return
                    }
                    if (invited) {
                        if (isAudioEnabled) {
                            isAudioEnabled = false
                            mWhiteBoardViewModel?.sendEvent(PubNubEvent.MIC_OFF.event)
                        } else {
                            isAudioEnabled = true
                            mWhiteBoardViewModel?.sendEvent(PubNubEvent.MIC_ON.event)
                        }
                        mWhiteBoardViewModel?.updateAudioVideoStatus(isAudioEnabled, isVideoEnabled)
                        updateWhiteBoardAudio()
                    } else {
                        showToast(
                            getString(R.string.permission_text),
                            getString(R.string.raise_hand)
                        )
                    }
                }
            })
        // The teacher stream id is forwarded to the host activity as soon as it arrives.
        mWhiteBoardViewModel?.mteacherStreamId?.observe(this, object : Observer<String> {
            override fun onChanged(s: String) {
                teacherStreamId = s
                streamCallbackListener?.getStreamId(teacherStreamId)
            }
        })
        // Blocking resets the hand-raise view, drops the invite and both flags, and shows locked
        // icons. An unblock only clears isUserBlocked.
        mWhiteBoardViewModel?.isUserBlocked?.observe(viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(isBlocked: Boolean) {
                    isUserBlocked = isBlocked
                    if (isUserBlocked) {
                        updatehandRaisedView(false)
                        invited = false
                        isVideoEnabled = false
                        isAudioEnabled = false
                        requireView().findViewById<AppCompatImageView>(R.id.ivVideo)
                            .setImageResource(R.drawable.ic_wb_video_locked)
                        requireView().findViewById<AppCompatImageView>(R.id.ivAudio)
                            .setImageResource(R.drawable.ic_wb_audio_lock)
                    }
                }
            })

        // Keeps the hand-raise tag and icon in step with the view model; the click handler reads
        // that tag.
        mWhiteBoardViewModel?.userHandRaised?.observe(viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(status: Boolean) {
                    isUserHandRaised = status
                    updatehandRaisedView(isUserHandRaised)
                }
            })
        // Hidden until showHandRaise emits true or showRaiseHand(true) is called.
        requireView().findViewById<AppCompatImageView>(R.id.ivHandRaise).visibility = View.GONE

        // true mutes only when audio is on, showing the muted icon. false turns audio on with the
        // unlocked icon. Neither path notifies streamCallbackListener.
        mWhiteBoardViewModel?.muteUser?.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(muteUser: Boolean) {
                Log.e("muteUser", "observer : " + isAudioEnabled)
                if (muteUser) {

                    if (isAudioEnabled) {
                        isAudioEnabled = false
                        requireView().findViewById<AppCompatImageView>(R.id.ivAudio)
                            .setImageResource(R.drawable.ic_wb_audio_muted)
                    }
                } else {
                    isAudioEnabled = true
                    requireView().findViewById<AppCompatImageView>(R.id.ivAudio)
                        .setImageResource(R.drawable.ic_wb_audio_unlock)
                }
            }
        })

        // disableRaiseHandClick(true) runs first on every emission. true revokes the invite and
        // both flags and locks the icons; false turns video back on with the unlocked icon.
        mWhiteBoardViewModel?.stopVideo?.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(stopVideoSharing: Boolean) {
                disableRaiseHandClick(true)
                if (stopVideoSharing) {
                    invited = false
                    isVideoEnabled = false
                    isAudioEnabled = false
                    requireView().findViewById<AppCompatImageView>(R.id.ivVideo)
                        .setImageResource(R.drawable.ic_wb_video_locked)
                    requireView().findViewById<AppCompatImageView>(R.id.ivAudio)
                        .setImageResource(R.drawable.ic_wb_audio_lock)
                } else {
                    isVideoEnabled = true
                    requireView().findViewById<AppCompatImageView>(R.id.ivVideo)
                        .setImageResource(R.drawable.ic_wb_video_unlock)
                }
            }
        })
        // Only true is acted on; false leaves disableVideoByTeacher unchanged until resetValues.
        mWhiteBoardViewModel?.disableUserVideo?.observe(viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(videoDisabled: Boolean) {
                    if (videoDisabled) {
                        disableVideoByTeacher = true
                        requireView().findViewById<AppCompatImageView>(R.id.ivVideo)?.setImageResource(
                            R.drawable.ic_wb_video_locked
                        )
                    }
                }
            })
        // true ends the invite: hand-raise reset, invite flag cleared, icons locked, prompt
        // dismissed. The invite timer's onFinish posts this same true. false marks the user as
        // invited.
        mWhiteBoardViewModel?.removeInvite?.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(removeInvitation: Boolean) {
                if (removeInvitation) {
                    updatehandRaisedView(false)
                    disableRaiseHandClick(true)
                    invited = false
                    requireView().findViewById<AppCompatImageView>(R.id.ivVideo)
                        .setImageResource(R.drawable.ic_wb_video_locked)
                    requireView().findViewById<AppCompatImageView>(R.id.ivAudio)
                        .setImageResource(R.drawable.ic_wb_audio_lock)

                    if (inviteConfirmationDialog != null && inviteConfirmationDialog!!.isShowing) {
                        inviteConfirmationDialog?.dismiss()
                    }
                } else {
                    invited = true
                }
            }
        })
        // When "interactive_two_way" is false, the audio, video and hand-raise controls are
        // hidden. When it is true, hand-raise visibility follows showHandRaise. When the key is
        // absent, audio and video stay visible and hand-raise stays hidden.
        if (arguments?.containsKey("interactive_two_way") == true) {
            if (arguments?.getBoolean("interactive_two_way") == false) {
                requireView().findViewById<AppCompatImageView>(R.id.ivAudio).visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.ivVideo).visibility = View.GONE
                requireView().findViewById<AppCompatImageView>(R.id.ivHandRaise).visibility =
                    View.GONE
            } else {
                mWhiteBoardViewModel?.showHandRaise?.observe(viewLifecycleOwner,
                    object : Observer<Boolean> {
                        override fun onChanged(status: Boolean) {
                            Log.e("raise-hand-show", "observer : " + status)
                            if (status) {
                                requireView().findViewById<AppCompatImageView>(R.id.ivHandRaise).visibility =
                                    View.VISIBLE
                            } else {
                                requireView().findViewById<AppCompatImageView>(R.id.ivHandRaise).visibility =
                                    View.GONE
                            }
                        }
                    })

            }
        }
        // Sets the bookmark tag and icon read by the bookmark click handler. Without
        // "isbookmarked", the bookmark icon inside player_controllerView is made invisible
        // instead.
        if (arguments?.containsKey("isbookmarked") == true) {
            if (arguments?.getBoolean("isbookmarked") == true) {
                requireView().findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV)
                    ?.setTag(getString(R.string.unbookmark))
                requireView().findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV)
                    ?.setImageDrawable(
                        activity?.resources?.getDrawable(
                            R.drawable.ic_bookmarked,
                            null
                        )
                    )
            } else {
                requireView().findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV)
                    ?.setTag(getString(R.string.bookmark))
                requireView().findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV)
                    ?.setImageDrawable(
                        activity?.resources?.getDrawable(
                            R.drawable.ic_bookmark,
                            null

                        )
                    )
            }
        } else {
            requireView().findViewById<PlayerControlView>(R.id.player_controllerView)
                .findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV).visibility =
                View.INVISIBLE
        }
        // Runs last, after all observers and listeners are in place.
        intialization()
    }

    /**
     * The tag written here is what the hand-raise click handler compares against.
     */
    private fun updatehandRaisedView(isUserHandRaised: Boolean) {
        if (isUserHandRaised) {
            requireView().findViewById<AppCompatImageView>(R.id.ivHandRaise)
                ?.setTag(PubNubEvent.HAND_RAISED.event)
            requireView().findViewById<AppCompatImageView>(R.id.ivHandRaise)
                ?.setImageResource(R.drawable.ic_hand_raised_selected)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.ivHandRaise)
                ?.setTag(PubNubEvent.REMOVE_RAISE_HAND.event)
            requireView().findViewById<AppCompatImageView>(R.id.ivHandRaise)
                ?.setImageResource(R.drawable.ic_hand_raised)
        }
    }

    /**
     * An "interactive_two_way" of false keeps the icon hidden whatever status says.
     */
    fun showRaiseHand(status: Boolean) {
        if (arguments?.containsKey("interactive_two_way") == true) {
            if (arguments?.getBoolean("interactive_two_way") == false) {
                requireView().findViewById<AppCompatImageView>(R.id.ivHandRaise)?.visibility =
                    View.GONE
                return
            }
        }
        if (status) {
            requireView().findViewById<AppCompatImageView>(R.id.ivHandRaise)?.visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.ivHandRaise)?.visibility =
                View.GONE
        }
    }

    /**
     * After onStop has torn things down, this re-runs intialization and forces chat into a known
     * state.
     */
    override fun onResume() {
        super.onResume()
        if (isFragmentStopped) {
            intialization()
            isFragmentStopped = false
            // onHideChatView toggles, so setting false first makes it take the show-chat branch:
            // isChatVisible ends true and the canvas uses mWidth70.
            isChatVisible=false
            onHideChatView()
        }
    }

    /**
     * initPubNub runs only while attached to an activity; the hand-raise control is reset either
     * way.
     */
    private fun intialization() {
        activity?.let { mWhiteBoardViewModel?.initPubNub() }
        disableRaiseHandClick(true)
        updatehandRaisedView(false)
    }


    /**
     * Tied to the main looper, so the clock runnable can touch views.
     */
    val mRunnableHandler = Handler(Looper.getMainLooper())
    /**
     * Shows time since stTime and re-posts itself every second until cancelDateTimer. Days and
     * hours appear only when at least 1. For example, 3,725,000 ms gives "01h:02m:05s ", and
     * 90,061,000 ms gives "01d:01h:01m:01s ". requireView() needs the view to exist whenever it
     * fires.
     */
    val runnableCode =
        object : Runnable {
            override fun run() {
                val time = System.currentTimeMillis() - stTime
                val dy = time / (1000 * 60 * 60 * 24)
                val hr = time / (1000 * 60 * 60) % 24
                val min = time / (1000 * 60) % 60
                // The divisors stay within Int range (86,400,000 for a day), and the Long
                // numerator keeps the arithmetic in Long.
                val sec = (time / 1000) % 60

                val buffer = StringBuilder()
                if (dy >= 1) {
                    val days = String.format("%02d", dy)
                    buffer.append("$days" + "d" + ":")
                }
                if (hr >= 1) {
                    val hour = String.format("%02d", hr)
                    buffer.append("$hour" + "h" + ":")
                }
                val minutes = String.format("%02d", min)
                val seconds = String.format("%02d", sec)
                buffer.append("$minutes" + "m" + ":" + "$seconds" + "s ")

                val tv = requireView().findViewById<CustomTextView>(R.id.tvTime)
                tv.text = buffer
                mRunnableHandler.postDelayed(this, 1000)
            }
        }

    /**
     * The first update appears one second after the call.
     */
    fun startDateTimer() {
        mRunnableHandler.postDelayed(runnableCode, 1000)
    }

    /**
     * Removes the pending clock update, which ends the self-re-posting chain.
     */
    fun cancelDateTimer() {
        mRunnableHandler.removeCallbacks(runnableCode)
    }

    /**
     * Icon first, then the host activity is told to enable or disable the microphone.
     */
    private fun updateWhiteBoardAudio() {
        if (isAudioEnabled) {
            requireView().findViewById<AppCompatImageView>(R.id.ivAudio)
                .setImageResource(R.drawable.ic_wb_audio_unlock)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.ivAudio)
                .setImageResource(R.drawable.ic_wb_audio_muted)
        }
        streamCallbackListener?.enableAudio(isAudioEnabled)
    }

    /**
     * Icon first, then the host activity is told to enable or disable the camera.
     */
    private fun updateWhiteBoardVideo() {
        if (isVideoEnabled) {
            requireView().findViewById<AppCompatImageView>(R.id.ivVideo)
                ?.setImageResource(R.drawable.ic_wb_video_unlock)
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.ivVideo)
                ?.setImageResource(R.drawable.ic_wb_video_muted)
        }
        streamCallbackListener?.enableVideo(isVideoEnabled)
    }

    /**
     * Puts btn_live back, hides the overlay and clears isOVerLayShowing, so the next qualifying
     * touch shows the overlay again.
     */
    private val runnable = Runnable {
        // posted 5 s after the overlay shows, it can come after the class was left and the view is gone
        if (view == null) return@Runnable
        requireView().findViewById<AppCompatButton>(R.id.btn_live)?.visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.over_view)?.visibility = View.GONE
        isOVerLayShowing = false
    }

    /**
     * Sender coordinate space used by canvasDraw to compute its scale.
     */
    override fun updateResolution(width: Int, height: Int) {
        mResolutionHeight = height
        mResolutionWidth = width
    }

    /**
     * Sets mWidth to the chat-shown width whatever isChatVisible currently is.
     */
    override fun updateDimension(width100: Int, width70: Int, width30: Int) {
        mWidth100 = width100
        mWidth70 = width70
        mWidth30 = width30
        mWidth = mWidth70
    }

    /**
     * Non-null means screen sharing is active. canvasDraw then shows the share layout instead of
     * rebuilding the board.
     */
    var screenSharingBundle: Bundle? = null
    /**
     * Posted to the UI thread because callers may be on other threads. With screen sharing active,
     * it only switches layouts. Otherwise it rebuilds the canvas bitmap: it closes any quiz, sizes
     * the image view, scales from the sender resolution, fills the background and draws every
     * stroke in mapList. The source argument only feeds logging.
     */
    override fun canvasDraw(source: String) {
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                // While a share bundle is held, the canvas and quiz views are hidden and nothing
                // is drawn.
                if (screenSharingBundle != null) {
                    requireView().findViewById<RelativeLayout>(R.id.screenSharingLayout)
                        ?.visibility = View.VISIBLE
                    requireView().findViewById<AppCompatImageView>(R.id.iv)?.visibility =
                        View.GONE
                    requireView().findViewById<NestedScrollView>(R.id.scrollView_hold)?.visibility =
                        View.GONE
                } else {
                    requireView().findViewById<AppCompatImageView>(R.id.iv)?.visibility =
                        View.VISIBLE
                    AppLog.e("source $source", "canvasDraw")
                    var isBitMap = false
                    AppLog.e("closeAll", "canvasDraw")
                    // closeAll runs on every board rebuild, so a redraw also removes any quiz
                    // panel, timer, stored score lists and open NavigationUtils dialog.
                    closeAll()
                    val canvasWidth = mWidth
                    // The height keeps a 16:9 ratio by integer division: width 1280 gives 720 and
                    // width 1000 gives 562.
                    val canvasHeight = mWidth * 9 / 16
                    var w: Float
                    var h: Float
                    AppLog.e(
                        "TAG",
                        " canv : after " + canvasHeight + " ::: " + mWidth + " :: " + mHeight
                    )
                    val bitmap: Bitmap
                    val canvas: Canvas
                    // A background is resized to the canvas and copied into a mutable ARGB_8888
                    // bitmap, since a Canvas can only draw on a mutable bitmap. Without one, a
                    // blank bitmap of the same size is created.
                    if (mBitmap != null) {
                        isBitMap = true
                        bitmap = Bitmap.createScaledBitmap(mBitmap!!, canvasWidth, canvasHeight, true)
                            .copy(Bitmap.Config.ARGB_8888, true)
                        canvas = Canvas(bitmap)
                    } else {
                        bitmap = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
                        canvas = Canvas(bitmap)
                    }
                    requireView().findViewById<AppCompatImageView>(R.id.iv).layoutParams.width =
                        canvasWidth
                    requireView().findViewById<AppCompatImageView>(R.id.iv).layoutParams.height =
                        canvasHeight
                    try {
                        // For example, a 1280×720 canvas with a 1920×1080 resolution gives 0.667
                        // on both axes, so a stroke point at (960, 540) lands at (640, 360). A
                        // resolution of 0 makes the float division infinite rather than throwing.
                        w = canvasWidth.toFloat() / mResolutionWidth.toFloat()
                        h = canvasHeight.toFloat() / mResolutionHeight.toFloat()
                        Log.e(
                            "TAG",
                            "can v " + w + " $ " + h + "  " + mWidth + " :  " + mResolutionWidth + "  " + mHeight + " :: " + mResolutionHeight + " :: :: " + canvasHeight
                        )
                        // Fall back to a fixed scale when the resolution is not known yet
                        if (h == Float.POSITIVE_INFINITY || w == Float.POSITIVE_INFINITY) {
                            Log.e(
                                "TAG",
                                "mW equals  $w"
                            )
                            w = 1.13.toFloat()
                            h = 1.13.toFloat()
                            canvas.scale(w, h)
                        } else {
                            canvas.scale(w, h)
                        }
                    } catch (ex: Exception) {
                        Log.e(
                            "TAG",
                            "can v exc " + ex.message
                        )
                    }
                    requireView().findViewById<AppCompatImageView>(R.id.iv)
                        .setImageBitmap(bitmap)
                    // One Paint is reused for all strokes; each stroke overwrites its width and
                    // color.
                    val paint = Paint()
                    paint.color = Color.TRANSPARENT
                    paint.isAntiAlias = true
                    AppLog.e(
                        "isBitMap",
                        "canvasDraw : " + isBitMap
                    )
                    AppLog.e(
                        "isBitMap",
                        "canvasDraw : " + mapList.toString()
                    )
                    // With a background, drawing TRANSPARENT in the default source-over mode
                    // leaves the pixels as they are. Without one, the canvas is filled white
                    // before the strokes.
                    if (isBitMap) {
                        canvas.drawColor(Color.TRANSPARENT)
                    } else {
                        canvas.drawColor(Color.WHITE)
                    }
                    paint.pathEffect = null
                    paint.style = Paint.Style.STROKE
                    // Strokes are drawn in the map's iteration order.
                    for ((key, item) in mapList) {
                        if (item != null) {
                            paint.strokeWidth = item.line * 1.5f
                            // Names are matched ignoring case against the colors resolved in
                            // onViewCreated. An empty or unrecognised name draws red.
                            if (item.color.equals("", ignoreCase = true)) {
                                paint.color = Color.RED
                            } else if (item.color.equals("Navy", ignoreCase = true)) {
                                paint.color = navy
                            } else if (item.color.equals("Gold", ignoreCase = true)) {
                                paint.color = gold
                            } else if (item.color.equals("Darkorange", ignoreCase = true)) {
                                paint.color = darkorange
                            } else if (item.color.equals("Yellowgreen", ignoreCase = true)) {
                                paint.color = yellowgreen
                            } else if (item.color.equals("Firebrick", ignoreCase = true)) {
                                paint.color = firebrick
                            } else if (item.color.equals("Powderblue", ignoreCase = true)) {
                                paint.color = powderblue
                            } else if (item.color.equals("White", ignoreCase = true)) {
                                paint.color = white
                            } else if (item.color.equals("Black", ignoreCase = true)) {
                                paint.color = black
                            } else {
                                paint.color = Color.RED
                            }
                        }
                        // The path moves to the first point, then lines to every point including
                        // that first one. A single-point stroke is therefore a zero-length
                        // segment.
                        val path = Path()
                        for (i in 0 until key.size) {
                            val point = key[i]
                            if (i == 0) {
                                path.moveTo(point.x.toFloat(), point.y.toFloat())
                            }
                            path.lineTo(point.x.toFloat(), point.y.toFloat())
                        }
                        canvas.drawPath(path, paint)
                        path.close()
                    }
                }
            }
        })
    }

    /**
     * The null check covers a missing progressBar id only; requireView() still throws when there
     * is no view.
     */
    override fun showLoading(show: Boolean) {
        if (requireView().findViewById<ProgressBar>(R.id.progressBar) == null) {
            return
        }
        if (show) {
            requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
        }
    }

    /**
     * Toggles chat. Hiding it widens the board to mWidth100 and refreshes whichever of canvas or
     * quiz is showing. Showing it narrows the board and screen-share views to mWidth70 without
     * redrawing.
     */
    override fun onHideChatView() {
        if (isChatVisible) {
            // The activity call needs the host to be WhiteBoardLivePlayerActivity; a null activity
            // just skips it.
            isChatVisible = false
            (activity as WhiteBoardLivePlayerActivity?)?.hideShowPlayerView(false)
            requireView().findViewById<AppCompatImageView>(R.id.ivChat)
                .setImageDrawable(activity?.getDrawable(R.drawable.ic_wb_chat_enabled))
            mWidth = mWidth100
            mWhiteBoardViewModel?.setWidth(mWidth)
            AppLog.e(
                "onHideChatView",
                "fullscreen : " + mWidth
            )
            requireView().findViewById<RelativeLayout>(R.id.screenSharingLayout)?.layoutParams?.width =
                mWidth

            requireView().findViewById<SurfaceViewRenderer>(R.id.screenShareVideoRendere)?.layoutParams?.width =
                mWidth

            // While screen sharing is visible, only the widths change. Otherwise a visible canvas
            // is redrawn at the new width, or else the quiz panel is cleared and rebuilt from the
            // saved showDynamicViews flags.
            if (requireView().findViewById<RelativeLayout>(R.id.screenSharingLayout)
                    ?.getVisibility() != View.VISIBLE
            ) {
                if (requireView().findViewById<AppCompatImageView>(R.id.iv)
                        ?.getVisibility() == View.VISIBLE
                ) {
                    requireView().findViewById<AppCompatImageView>(R.id.iv)?.invalidate()
                    canvasDraw("onHideChatView " + isChatVisible)
                } else {
                    requireView().findViewById<NestedScrollView>(R.id.scrollView_hold)?.invalidate()
                    requireView().findViewById<LinearLayout>(R.id.relative_top_hold)?.invalidate()
                    requireView().findViewById<LinearLayout>(R.id.relative_bottom_hold)?.invalidate()
                    requireView().findViewById<AppCompatTextView>(R.id.timer)?.invalidate()
                    requireView().findViewById<AppCompatTextView>(R.id.timer)?.setText("")
                    requireView().findViewById<AppCompatTextView>(R.id.successTextView)?.invalidate()
                    requireView().findViewById<AppCompatTextView>(R.id.successTextView)?.setText("")
                    showDynamicViews(mNeedToInvalidate, mNeedToQuestion)
                }
            }
        } else {
            // Narrowing does not redraw the canvas; it keeps the bitmap drawn for the wider size
            // until the next canvasDraw.
            isChatVisible = true
            (activity as WhiteBoardLivePlayerActivity?)?.hideShowPlayerView(true)
            requireView().findViewById<AppCompatImageView>(R.id.ivChat)
                .setImageDrawable(activity?.getDrawable(R.drawable.ic_wb_chat_disabled))
            mWidth = mWidth70
            mWhiteBoardViewModel?.setWidth(mWidth)

            AppLog.e(
                "onHideChatView",
                "half screen : " + mWidth
            )
            requireView().findViewById<RelativeLayout>(R.id.screenSharingLayout).layoutParams.width =
                mWidth
            requireView().findViewById<SurfaceViewRenderer>(R.id.screenShareVideoRendere).layoutParams.width =
                mWidth
        }
    }

    /**
     * The three known quiz types build the panel. Any non-null quiz then switches to the scroll
     * view and hides the canvas and screen share, even for other types. With no quiz the canvas
     * comes back.
     */
    override fun quizDraw(needToInvalidate: Boolean, needToQuestion: Boolean) {
        AppLog.e("TAG", "WhiteBoardFragment#quizDraw $mQuiz")
        if (mQuiz != null) {
            val type = mQuiz!!.type
            if (type.equals("send-options", ignoreCase = true)) {
                showDynamicViews(needToInvalidate, needToQuestion)
            } else if (type.equals("ask-question", ignoreCase = true)) {
                showDynamicViews(needToInvalidate, needToQuestion)
            } else if (type.equals("show-poll", ignoreCase = true)) {
                showDynamicViews(needToInvalidate, needToQuestion)
            }
            requireView().findViewById<AppCompatImageView>(R.id.iv)?.visibility = View.GONE
            requireView().findViewById<NestedScrollView>(R.id.scrollView_hold)?.visibility =
                View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.screenSharingLayout)?.visibility =
                View.GONE
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.iv)?.visibility = View.VISIBLE
            requireView().findViewById<NestedScrollView>(R.id.scrollView_hold)?.visibility =
                View.GONE
        }
    }

    /**
     * activity!! throws if the fragment is detached. The dialog gets the list itself, not a copy.
     */
    override fun showLeaderBoard() {
        val map = HashMap<String, Any>()
        map["dialog_key_leader_board"] = mLeaderBoardList
        NavigationUtils.showDialog(activity!!, DialogType.LEADER_BOARD_DIALOG, map, this)
    }

    /**
     * Posted to the UI thread because the call can arrive from a background thread.
     */
    override fun showOverAllScore() {
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                val map = HashMap<String, Any>()
                map["dialog_key_show_over_all_score"] = mOVerAllScoreList
                NavigationUtils.showDialog(activity!!, DialogType.OVER_ALL_SCORE_DIALOG, map, this@WhiteBoardFragment)
            }
        })
    }

    /**
     * Stops PubNub listening before destroying it, then ends the screen-share stream and cancels
     * the clock, invite timer and quiz timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.e("WhiteBoardFragment", "OnDestroy")
        mWhiteBoardViewModel?.stopListeningPubNub()
        mWhiteBoardViewModel?.destroyPubNub()
        webRTCClient?.stopStream()
        cancelDateTimer()
        cancelInviteTimer()
        stopTimer()
    }

    /**
     * Builds the quiz panel. It adds the question as an image (http prefix) or text into
     * relative_top_hold, picks an option adapter by quiz type and option content, and for a timed
     * quiz restarts the countdown. The flags are saved first so onHideChatView can replay them.
     */
    fun showDynamicViews(needToInvalidate: Boolean, needToQuestion: Boolean) {
        mNeedToInvalidate = needToInvalidate
        mNeedToQuestion = needToQuestion
        // With needToInvalidate, earlier question views, timer and success text are cleared.
        // Without it, the new question view is appended to whatever the holder already contains.
        if (needToInvalidate) {
            requireView().findViewById<NestedScrollView>(R.id.scrollView_hold)?.invalidate()
            requireView().findViewById<LinearLayout>(R.id.relative_top_hold)?.invalidate()
            requireView().findViewById<LinearLayout>(R.id.relative_top_hold)?.removeAllViews()
            requireView().findViewById<LinearLayout>(R.id.relative_bottom_hold)?.invalidate()
            requireView().findViewById<LinearLayout>(R.id.relative_bottom_hold)?.invalidate()
            requireView().findViewById<AppCompatTextView>(R.id.timer)?.setText("")
            requireView().findViewById<AppCompatTextView>(R.id.timer)?.visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.successTextView)?.setText("")
            requireView().findViewById<AppCompatTextView>(R.id.successTextView)?.visibility =
                View.GONE
        }
        // A null or empty question adds no question view, but options are still processed below.
        val question = mQuiz?.question
        val resources = activity?.resources
        if (question != null && question != "") {
            // A question starting with "http" is treated as an image URL and loaded with Glide
            // into a full-width view _220swdp high. The placeholder shows while loading and also
            // on error.
            if (question.startsWith("http") || question.startsWith("https")) {
                val ivQuestion = AppCompatImageView(activity!!)
                val height = resources?.getDimension(R.dimen._220swdp)?.roundToInt()!!
                ivQuestion.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    height,
                    0f
                )
                ivQuestion.scaleType = ImageView.ScaleType.FIT_XY
                ivQuestion.adjustViewBounds = true
                requireView().findViewById<LinearLayout>(R.id.relative_top_hold)?.addView(ivQuestion)
                Glide.with(activity!!).load(question).placeholder(R.drawable.ic_default_icon_quiz)
                    .error(R.drawable.ic_default_icon_quiz)
                    .into(ivQuestion)
                requireView().findViewById<LinearLayout>(R.id.relative_top_hold).visibility =
                    View.VISIBLE
                requireView().findViewById<NestedScrollView>(R.id.scrollView_hold)?.visibility =
                    View.VISIBLE
                // A touch on the question shows the overlay and cancels the pending hide without
                // scheduling a new one. The overlay therefore stays until another touch hides it.
                ivQuestion.setOnTouchListener(object : View.OnTouchListener {
                    @SuppressLint("ClickableViewAccessibility")
                    override fun onTouch(view: View, motion: MotionEvent): Boolean {
                        if (requireView().findViewById<View>(R.id.over_view)?.getVisibility() != View.VISIBLE) {
                            requireView().findViewById<AppCompatButton>(R.id.btn_live)
                                ?.visibility = View.GONE
                            isOVerLayShowing = true
                            handler.removeCallbacks(runnable)
                            requireView().findViewById<View>(R.id.over_view)?.visibility =
                                View.VISIBLE
                        }
                        return false
                    }
                })
            } else {
                // Any other question text is shown in a left-aligned TextView with the
                // sofia_pro_medium font and the same overlay-on-touch behaviour.
                val tvQuestion = TextView(activity!!)
                tvQuestion.text = question
                tvQuestion.gravity = Gravity.LEFT
                tvQuestion.id = 100
                tvQuestion.setLineSpacing(
                    this.resources.getDimension(R.dimen._5swdp),
                    1.0.toFloat()
                )
                val metrics: DisplayMetrics = this.resources.displayMetrics
                val fpixels = metrics.density
                val typefaceU = if (activity != null) ResourcesCompat.getFont(
                    activity!!,
                    R.font.sofia_pro_medium
                ) else null
                tvQuestion.setTypeface(typefaceU)
                requireView().findViewById<LinearLayout>(R.id.relative_top_hold)?.addView(tvQuestion)
                requireView().findViewById<LinearLayout>(R.id.relative_top_hold).visibility =
                    View.VISIBLE
                requireView().findViewById<NestedScrollView>(R.id.scrollView_hold)?.visibility =
                    View.VISIBLE
                tvQuestion.setOnTouchListener(object : View.OnTouchListener {
                    @SuppressLint("ClickableViewAccessibility")
                    override fun onTouch(view: View, motion: MotionEvent): Boolean {
                        if (requireView().findViewById<View>(R.id.over_view)?.getVisibility() != View.VISIBLE) {
                            requireView().findViewById<AppCompatButton>(R.id.btn_live)
                                ?.visibility = View.GONE
                            isOVerLayShowing = true
                            handler.removeCallbacks(runnable)
                            requireView().findViewById<View>(R.id.over_view)?.visibility =
                                View.VISIBLE
                        }
                        return false
                    }
                })
            }
        }
        // Option lists are built only when userMetadata.list exists and is non-empty.
        val userMetaData = mQuiz?.userMetadata
        if (userMetaData != null) {
            val optionsList = userMetaData.list
            if (optionsList != null) {
                var yapSet = 0
                var alphabet = ""
                val size = optionsList.size
                if (size > 0) {
                    val pollType = mQuiz?.type
                    // Polls show results: a one-column QUIZ_RESULT adapter filled with
                    // addItemsResult, then a message naming the correct option.
                    if (mQuiz != null && pollType != null && pollType.equals(
                            "show-poll",
                            ignoreCase = true
                        )
                    ) {
                        mAdapter = mWhiteBoardViewModel?.provideQuizAdapter(
                            activity,
                            AdapterViewType.QUIZ_RESULT,
                            this
                        )
                        requireView().findViewById<RecyclerView>(R.id.recyclerView)
                            .setLayoutManager(GridLayoutManager(context, 1))
                        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.itemAnimator =
                            DefaultItemAnimator()
                        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter =
                            mAdapter
                        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.visibility =
                            View.VISIBLE
                        mAdapter?.clearItems()
                        mAdapter?.addItemsResult(optionsList)
                        mAdapter?.setListener(this)
                        val preferencesUtils = if (activity != null) PreferencesUtils.getInstance(
                            activity!!
                        ) else null
                        // The stored "option_id" preference is compared with each option's
                        // questionoptionid below. A value of 0, or no preferences object, hides
                        // the success text instead.
                        var result = preferencesUtils?.getIntPreference("option_id")
                        yapSet = 0
                        if (result != null && result != 0) {
                            // Index of the correct option, or the first option when none is marked
                            for (i in 0 until size) {
                                val option = optionsList[i]
                                if (option.isAnswer == true) {
                                    break
                                }
                                yapSet++
                            }
                            if (yapSet >= size) {
                                yapSet = 0
                            }
                            // Maps the correct position to a letter: 0 → A, 1 → B, 2 → C, 3 → D, 4
                            // → E. A correct option at position 5 or later also shows as A.
                            alphabet = when (yapSet) {
                                1 -> "B"
                                2 -> "C"
                                3 -> "D"
                                4 -> "E"
                                else -> "A"
                            }
                            // Finds the option whose questionoptionid equals the stored id. If
                            // that option is the answer, the text reads "great <letter> is correct
                            // answer". If not, the other message naming the correct letter is
                            // posted to the UI thread. With no matching option the text is left as
                            // it was.
                            for (i in 0 until size) {
                                val option = optionsList[i]
                                val optionId: Int = option.questionoptionid
                                if (result == null || optionId != result || option.isAnswer != true) {
                                    val optionIds = option.questionoptionid
                                    if (result == null || optionIds != result || option.isAnswer == true) {
                                        continue
                                    }
                                    val message = """${getEmojiByUnicode(0x1F614)} Ohh $alphabet is correct answer"""
                                    activity!!.runOnUiThread(object : Runnable {
                                        override fun run() {
                                            requireView().findViewById<AppCompatTextView>(R.id.successTextView)
                                                ?.setText(
                                                    message
                                                )
                                            requireView().findViewById<AppCompatTextView>(R.id.successTextView)
                                                ?.setVisibility(View.VISIBLE)
                                        }
                                    })
                                    break
                                } else {
                                    requireView().findViewById<AppCompatTextView>(R.id.successTextView)
                                        ?.setText(
                                            """${getEmojiByUnicode(0x1F603)} great $alphabet is correct answer"""
                                        )
                                    requireView().findViewById<AppCompatTextView>(R.id.successTextView)
                                        ?.setVisibility(View.VISIBLE)
                                    break
                                }
                            }
                        } else {
                            requireView().findViewById<AppCompatTextView>(R.id.successTextView)
                                ?.setVisibility(View.GONE)
                        }
                    } else {
                        // For other quiz types, the first option with text or an image decides the
                        // layout for the whole list. Text starting with "http" gives a two-column
                        // QUIZ_IMAGE_VIEW grid, other text a one-column QUIZ_TEXT_VIEW list, and
                        // an empty text with an image path the image grid. Options with neither
                        // are skipped; if none qualifies, no adapter is set.
                        for (i in 0 until size) {
                            val optionText = optionsList[i].optiontext
                            if (optionText != null && optionText != "") {
                                if (optionText.startsWith("http") || optionText.startsWith(
                                        "https"
                                    )
                                ) {
                                    mAdapter = mWhiteBoardViewModel?.provideQuizAdapter(
                                        activity,
                                        AdapterViewType.QUIZ_IMAGE_VIEW,
                                        this
                                    )
                                    requireView().findViewById<RecyclerView>(R.id.recyclerView)
                                        .setLayoutManager(
                                        GridLayoutManager(
                                            context,
                                            2
                                        )
                                    )
                                    requireView().findViewById<RecyclerView>(R.id.recyclerView)?.itemAnimator =
                                        DefaultItemAnimator()
                                    requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter =
                                        mAdapter
                                    requireView().findViewById<RecyclerView>(R.id.recyclerView)?.visibility =
                                        View.VISIBLE
                                    mAdapter?.clearItems()
                                    mAdapter?.addItems(optionsList)
                                    mAdapter?.setListener(this)
                                    break
                                } else {
                                    mAdapter = mWhiteBoardViewModel?.provideQuizAdapter(
                                        activity,
                                        AdapterViewType.QUIZ_TEXT_VIEW,
                                        this
                                    )
                                    requireView().findViewById<RecyclerView>(R.id.recyclerView)
                                        .setLayoutManager(
                                        GridLayoutManager(
                                            context,
                                            1
                                        )
                                    )
                                    requireView().findViewById<RecyclerView>(R.id.recyclerView)?.itemAnimator =
                                        DefaultItemAnimator()
                                    requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter =
                                        mAdapter
                                    requireView().findViewById<RecyclerView>(R.id.recyclerView)?.visibility =
                                        View.VISIBLE
                                    mAdapter?.clearItems()
                                    mAdapter?.addItems(optionsList)
                                    mAdapter?.setListener(this)
                                    break
                                }
                            } else if (optionsList[i].optionimagepath != null && optionsList[i].optionimagepath != "") {
                                // Options without text but with an image path also use the
                                // two-column image grid.
                                mAdapter = mWhiteBoardViewModel?.provideQuizAdapter(
                                    activity,
                                    AdapterViewType.QUIZ_IMAGE_VIEW,
                                    this
                                )
                                requireView().findViewById<RecyclerView>(R.id.recyclerView)
                                    .setLayoutManager(GridLayoutManager(context, 2))
                                requireView().findViewById<RecyclerView>(R.id.recyclerView)?.itemAnimator =
                                    DefaultItemAnimator()
                                requireView().findViewById<RecyclerView>(R.id.recyclerView)?.adapter =
                                    mAdapter
                                requireView().findViewById<RecyclerView>(R.id.recyclerView)?.visibility =
                                    View.VISIBLE
                                mAdapter?.clearItems()
                                mAdapter?.addItems(optionsList)
                                mAdapter?.setListener(this)
                                break
                            }
                        }
                    }
                    // A non-zero w_seconds starts a countdown of that many seconds; for example,
                    // 30 gives 30,000 ms with the timer text showing 30, 29, …. This only happens
                    // when the option list is non-empty.
                    if (mQuiz?.w_seconds != null && mQuiz?.w_seconds != 0) {
                        resendOTPTimerInMilliSecs = 1000L
                        resendOTPTimerInMilliSecs *= mQuiz!!.w_seconds!!.toLong()
                        requireView().findViewById<AppCompatTextView>(R.id.timer)?.setText("")
                        requireView().findViewById<AppCompatTextView>(R.id.timer)?.visibility =
                            View.VISIBLE
                        // Cancelling first leaves only one quiz countdown running.
                        stopTimer()
                        startTimer(activity!!,requireView().findViewById<AppCompatTextView>(R.id.timer))
                    }
                }
            }
        }
    }

    /**
     * Clears the quiz and hides the option list. An exception here, such as when there is no view,
     * is swallowed.
     */
    override fun closeShowPoll() {
        mQuiz = null
        try {
            requireView().findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
            mAdapter?.clearItems()
        } catch (e: Exception) {
            //ignore exception
        }
    }

    override fun onRetryClick() {
    }

    /**
     * Sends an answer only for options that are not poll results and only while the overlay is
     * hidden. mQuiz and its quiz_id and question_id must be non-null, or the !! operators throw.
     */
    override fun onItemClick(position: Int, item: Any?) {
        if (item is Options) {
            if (!item.pollResult) {
                if (requireView().findViewById<View>(R.id.over_view)?.getVisibility() != View.VISIBLE) {
                    mWhiteBoardViewModel?.getInsertnswerqueue(
                        activity,
                        mQuiz!!.quiz_id!!,
                        mQuiz!!.question_id!!,
                        item.questionoptionid,
                        mQuiz?.question
                    )
                }
            }
        }
    }

    override fun onItemClick(item: Any?) {}

    override fun updateHeaderTitle(deatils: GetSessionDetails) {}
    /**
     * Returns the board to its plain canvas state and drops quiz, leaderboard and score data. It
     * also dismisses whichever dialog NavigationUtils has open.
     */
    override fun closeAll() {
        requireView().findViewById<AppCompatImageView>(R.id.iv)?.visibility = View.VISIBLE
        requireView().findViewById<NestedScrollView>(R.id.scrollView_hold)?.invalidate()
        requireView().findViewById<NestedScrollView>(R.id.scrollView_hold)?.visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.timer)?.visibility = View.GONE
        mLeaderBoardList.clear()
        mOVerAllScoreList.clear()
        mQuiz = null
        NavigationUtils.dismissDiaLog("closeAll")
    }
    override fun closeLeaderBoard() {
        NavigationUtils.dismissDiaLog("closeLeaderBoard")
    }

    override fun closeShowOverAllScore() {
        NavigationUtils.dismissDiaLog("closeShowOverAllScore")
    }

    /**
     * Cancelling leaves the timer object in place; startTimer replaces it with a new one.
     */
    fun stopTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    /**
     * questionTv must be non-null (!!). The text shows whole seconds left, so a tick at 29,998 ms
     * shows "29". When the countdown ends the timer view is hidden.
     */
    private fun startTimer(activity: FragmentActivity,questionTv: TextView?){
        val timerView = questionTv!!
        countDownTimer = object : CountDownTimer(resendOTPTimerInMilliSecs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                activity.runOnUiThread { timerView.text = "${millisUntilFinished / 1000}" }
            }

            override fun onFinish() {
                activity.runOnUiThread { timerView.visibility = View.GONE }
            }
        }
        countDownTimer?.start()
    }

    /**
     * cancelInviteTimer runs first, so any earlier countdown stops and any open invite dialog is
     * dismissed before the new countdown starts.
     */
    private fun startInviteTimer() {
        cancelInviteTimer()
        Log.e("WhiteBoardFragment", "startInviteTimer")
        invitecountDownTimer = object : CountDownTimer(inviteUserTimerInMilliSecs, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                AppLog.e("invite Timer", "Tick $millisUntilFinished")
            }
            // On timeout the chat-side PubNub state is emptied and removeInvite is posted as true,
            // which runs the removal branch of that observer.
            override fun onFinish() {
                mChatViewModel?.setPubNubStateToEmpty("Invite Timer finished")
                mWhiteBoardViewModel?.removeInvite?.postValue(true)
                if (inviteConfirmationDialog != null && inviteConfirmationDialog!!.isShowing) {
                    inviteConfirmationDialog?.dismiss()
                }
            }
        }
        invitecountDownTimer?.start()
    }

    /**
     * Dismisses the invite dialog if showing, then cancels and drops the countdown. Calling it
     * with nothing running does nothing.
     */
    fun cancelInviteTimer() {
        AppLog.e("WhiteBoardFragment", "cancelInviteTimer")
        if (inviteConfirmationDialog != null && inviteConfirmationDialog!!.isShowing) {
            inviteConfirmationDialog?.dismiss()
        }
        if (invitecountDownTimer != null) {
            invitecountDownTimer!!.cancel()
            invitecountDownTimer = null
        }

    }

    /**
     * Character.toChars yields a surrogate pair for code points above U+FFFF, so the String holds
     * two chars.
     */
    private fun getEmojiByUnicode(unicode: Int): String {
        return String(Character.toChars(unicode))
    }

    /**
     * Does nothing until an adapter has been created.
     */
    override fun disableClickAnswered() {
        if (mAdapter != null) {
            mAdapter?.disableAlreadyAnsweredClickable(true, true)

        }
    }

    /**
     * Always resets the hand-raise view to not raised. The argument goes straight to setClickable,
     * so passing true leaves the icon clickable.
     */
    override fun disableRaiseHandClick(disable: Boolean) {
        Log.e("disableRaiseHandClick", "++++++++++++++" + disable)
        updatehandRaisedView(false);
        requireView().findViewById<AppCompatImageView>(R.id.ivHandRaise)?.setClickable(disable)
    }

    /**
     * Shows the teacher's invite. Any old dialog is dismissed and the timeout starts before the
     * new dialog is built, since starting the timer dismisses a showing dialog. The video and
     * audio icons are unlocked, invited is set and the block is lifted. Without an activity, no
     * dialog is shown.
     */
    override fun showInviteToUser() {
        AppLog.e("WhiteBoardFragment", "showInviteToUser" + activity)
        inviteConfirmationDialog?.dismiss()
        startInviteTimer()
        requireView().findViewById<AppCompatImageView>(R.id.ivVideo)
            ?.setImageResource(R.drawable.ic_wb_video_unlock)
        requireView().findViewById<AppCompatImageView>(R.id.ivAudio)
            ?.setImageResource(R.drawable.ic_wb_audio_unlock)
        invited = true
        isUserBlocked = false
        // Local icon updaters for the dialog; they read the flags at call time.
        fun updateAudioStatusIV(view: View) {
            if (isAudioEnabled) {
                (view as ImageView).setImageResource(R.drawable.ic_micwhiteboard);
            } else {
                (view as ImageView).setImageResource(R.drawable.ic_micwhiteboarddisabled);
            }
        }

        fun updateVideoStatusIV(view: View) {
            if (isVideoEnabled) {
                (view as ImageView).setImageResource(R.drawable.ic_video_call_player);
            } else {
                (view as ImageView).setImageResource(R.drawable.ic_videowhiteboard);
            }
        }
        if (activity != null) {
            inviteConfirmationDialog = Dialog(activity!!)
            inviteConfirmationDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            inviteConfirmationDialog?.setContentView(R.layout.dialog_invitetalk)
            // Not cancelable, so the prompt ends only through Accept, Decline, the timeout or
            // another dismissing path.
            inviteConfirmationDialog?.setCancelable(false)

            val tv: TextView? = inviteConfirmationDialog?.findViewById(R.id.dialog_title)
            tv?.text = "$teacherName invited you to talk"

            val inviteAudioIV: ImageView? = inviteConfirmationDialog?.findViewById(R.id.inviteAudioIV)
            val inviteVideoIV: ImageView? = inviteConfirmationDialog?.findViewById(R.id.inviteVideoIV)

            val actionReject = inviteConfirmationDialog?.findViewById<Button>(R.id.actionRightButton)
            val actionAccept = inviteConfirmationDialog?.findViewById<Button>(R.id.actionleftbutton)
            actionAccept?.setText("Accept")
            actionReject?.setText("Decline")
            // The invite starts with audio off and video on.
            isAudioEnabled = false
            isVideoEnabled = true

            if (inviteAudioIV != null) {
                updateAudioStatusIV(inviteAudioIV)
            }
            if (inviteVideoIV != null) {
                updateVideoStatusIV(inviteVideoIV)
            }

            inviteAudioIV?.setOnClickListener {
                isAudioEnabled = !isAudioEnabled
                updateAudioStatusIV(it)
            }
            // Tapping the video icon only shows a toast, so video stays on until after joining.
            inviteVideoIV?.setOnClickListener {
                Toast.makeText(activity, "You can turn off the video after joining the session", Toast.LENGTH_SHORT).show()
            }

            // Accepting first cancels the timeout. If this user already has a participant whose
            // "invite" state is INVITE_ACCEPTED, it shows a toast and resets. Otherwise it joins
            // the conference when the camera and microphone are granted, or requests them on API
            // 23 and above.
            actionAccept?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val userId: String =
                        CaldeVioSDK.getNewInstance(activity).preferenceManager.userId
                    AppLog.e("Accpet Invite case","++++++++++"+ mChatViewModel?.participantsList?.size)
                    val participant = mChatViewModel?.participantsList?.find {
                        // The trailing dash makes the prefix exact: userId "u1" matches "u1-N-c7"
                        // but not "u10-N-c7".
                        it.uuid.toString().startsWith("$userId-")
                    }
                    AppLog.e("Accpet Invite case","++++++++++"+participant)
                    cancelInviteTimer()
                    if (participant != null && participant?.state?.has("invite") == true && participant?.state?.get(
                            "invite"
                        ) == PubNubEvent.INVITE_ACCEPTED.event
                    ) {
                        Toast.makeText(activity,"You are streaming on other device", Toast.LENGTH_SHORT).show()
                        inviteConfirmationDialog?.dismiss()
                        resetValues()
                        return
                    } else {
                        inviteConfirmationDialog?.dismiss()
                        if (CommonUtils.hasPermissions(activity, PERMISSIONS)) {
                            cancelInviteTimer()
                            inviteConfirmationDialog?.dismiss()
                            // Icons and the activity's audio/video state are set from the dialog's
                            // choices before joining with those same values.
                            updateWhiteBoardVideo()
                            updateWhiteBoardAudio()
                            (activity as WhiteBoardLivePlayerActivity).invokeJoinConference(isAudioEnabled,isVideoEnabled)
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Only requests the permissions; the dialog is already dismissed and
                            // the join is not retried here. Below API 23 nothing happens.
                            activity?.requestPermissions(PERMISSIONS.toTypedArray(), 100)
                        }
                    }
                }
            })

            // Declining cancels the timeout and tells the others through INVITE_DECLINED, without
            // changing local flags.
            actionReject?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    cancelInviteTimer()
                    mWhiteBoardViewModel?.sendEvent(PubNubEvent.INVITE_DECLINED.event)
                    inviteConfirmationDialog?.dismiss()
                }
            })
            inviteConfirmationDialog?.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppLog.e("WhiteBoardFragment", "onDestroyView")
    }

    /**
     * The second line is shown only for a non-empty subText. Otherwise the first line is centred
     * vertically and the second hidden.
     */
    fun showToast(msgText: String, subText: String) {
        val inflater: LayoutInflater = this.layoutInflater
        val layout: View = inflater.inflate(
            R.layout.item_toast_layout,
            requireView().findViewById<RelativeLayout>(R.id.toastCustomLayout)
        )
        val text: TextView = layout.findViewById<View>(R.id.textView1) as TextView
        val textSecond: TextView = layout.findViewById<View>(R.id.textView2) as TextView
        text.text = msgText
        if (subText.isNotEmpty() && subText.isNotEmpty()) {
            textSecond.text = subText
            textSecond.visibility = View.VISIBLE
        } else {
            text.gravity = Gravity.CENTER_VERTICAL
            textSecond.visibility = View.GONE
        }
        val toast = Toast(this.activity)
        toast.duration = Toast.LENGTH_SHORT
        toast.setView(layout)
        toast.show()
    }

    /**
     * Single-line variant of showToast using custom_single_toast_msg.
     */
    fun showInfoToast(msgText: String) {
        val inflater: LayoutInflater = this.layoutInflater
        val layout: View = inflater.inflate(
            R.layout.custom_single_toast_msg,
            requireView().findViewById<RelativeLayout>(R.id.toastCustomLayout)
        )
        val text: TextView = layout.findViewById<View>(R.id.textView1) as TextView
        text.text = msgText
        val toast = Toast(this.activity)
        toast.duration = Toast.LENGTH_SHORT
        toast.setView(layout)
        toast.show()
    }

    /**
     * Writes the tag that the bookmark click handler reads, so the next tap does the opposite
     * action.
     */
    override fun isBookmarked(status: Boolean) {
        if (status) {
            requireView().findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV)
                .setTag(getString(R.string.unbookmark))
            requireView().findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV)
                ?.setImageDrawable(activity?.resources?.getDrawable(R.drawable.ic_bookmarked, null))
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV)
                .setTag(getString(R.string.bookmark))
            requireView().findViewById<AppCompatImageView>(R.id.ivBookmarkPlayerTV)
                ?.setImageDrawable(activity?.resources?.getDrawable(R.drawable.ic_bookmark, null))
        }
    }

    /**
     * Runs on the UI thread. true hides the canvas and quiz, shows the share layout, keeps the
     * bundle when non-null and starts playback with its "screensharing_stream_id" and
     * "screensharing_stream_url", using "" if missing. false clears the bundle, hides the share
     * layout and redraws the canvas.
     */
    override fun showTeacherScreenSharing(status: Boolean, bundle: Bundle?) {
        AppLog.e("bundle", "showTeacherScreenSharing : " + bundle)
        AppLog.e("bundle", "showTeacherScreenSharing : " + status)
        activity?.runOnUiThread(object : Runnable {
            override fun run() {
                if (status) {
                    requireView().findViewById<AppCompatImageView>(R.id.iv)?.visibility = View.GONE
                    requireView().findViewById<NestedScrollView>(R.id.scrollView_hold)?.visibility =
                        View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.screenSharingLayout)
                        ?.visibility = View.VISIBLE
                    // A null bundle keeps any previously stored one, so canvasDraw keeps treating
                    // sharing as active.
                    if (bundle != null) {
                        screenSharingBundle = bundle
                    }
                    intiateWebrtcForScreenSharing(
                        bundle?.getString("screensharing_stream_id") ?: "",
                        bundle?.getString("screensharing_stream_url") ?: ""
                    )
                } else {
                    // Clearing the bundle before canvasDraw makes it take the board-drawing
                    // branch.
                    screenSharingBundle = null
                    requireView().findViewById<RelativeLayout>(R.id.screenSharingLayout)
                        ?.visibility = View.GONE
                    canvasDraw("default  screensharing in ended state")
                }
            }
        })
    }

    /**
     * Replaces the canvas with the class-ended layout; quiz and share views keep their current
     * visibility.
     */
    override fun interactiveSessionEnded() {
        requireView().findViewById<AppCompatImageView>(R.id.iv)?.visibility = View.GONE
        requireView().findViewById<View>(R.id.classEndedLayout)?.visibility = View.VISIBLE
    }

    /**
     * Stops the stream and releases the renderer so a later share builds a new client. If any
     * renderer call throws, the exception is ignored and webRTCClient stays set.
     */
    fun releaseScreenSharing() {
        webRTCClient?.stopStream();
        requireView().findViewById<RelativeLayout>(R.id.screenSharingLayout)
            ?.visibility = View.GONE
        try {
            requireView().findViewById<SurfaceViewRenderer>(R.id.screenShareVideoRendere)
                ?.invalidate()
            requireView().findViewById<SurfaceViewRenderer>(R.id.screenShareVideoRendere)
                ?.clearImage()
            requireView().findViewById<SurfaceViewRenderer>(R.id.screenShareVideoRendere)
                ?.release()
            webRTCClient = null
        } catch (e: java.lang.Exception) {
            // ignore exception
        }
    }

    fun intiateWebrtcForScreenSharing(streamId: String, streamUrl: String) {
        AppLog.e("ScreenSharing ", "intiateWebrtcForScreenSharing : " + webRTCClient)
        AppLog.e("ScreenSharing ", "intiateWebrtcForScreenSharing : " + streamId)
        AppLog.e("ScreenSharing ", "intiateWebrtcForScreenSharing : " + streamUrl)
        // A new client is built only when none exists. An existing client just calls startStream
        // again and ignores the streamId and streamUrl passed now.
        if (webRTCClient == null) {
            webRTCClient =
                WebRTCClient(object : IWebRTCListener {

                    override fun onTrackList(tracks: Array<out String>?) {

                    }

                    override fun onBitrateMeasurement(
                        streamId: String?,
                        targetBitrate: Int,
                        videoBitrate: Int,
                        audioBitrate: Int
                    ) {
                        Log.e(
                            "ScreenSharing  : ",
                            "onBitrateMeasurement : " + targetBitrate + " : audioBitrate : " + audioBitrate + ": videoBirate : " + videoBitrate
                        )
                    }

                    override fun onStreamInfoList(
                        streamId: String?,
                        streamInfoList: ArrayList<StreamInfo>?
                    ) {

                    }

                    // Drops the share state and releases the renderer, then redraws the board. The
                    // next share therefore creates a fresh client.
                    override fun onDisconnected(streamId: String?) {
                        Log.e("ScreenSharing ", "onDisconnected " + streamId)
                        requireView().findViewById<RelativeLayout>(R.id.screenSharingLayout)
                            ?.visibility = View.GONE
                        screenSharingBundle = null
                        webRTCClient = null
                        requireView().findViewById<SurfaceViewRenderer>(R.id.screenShareVideoRendere)
                            ?.release()
                        canvasDraw("screensharing is disconnected")
                    }

                    override fun onPublishFinished(streamId: String?) {
                        Log.e("ScreenSharing ", "onPublishFinished " + streamId)
                    }

                    override fun onPlayFinished(streamId: String?) {
                        Log.e("ScreenSharing ", "onPlayFinished " + streamId)
                    }

                    override fun onPublishStarted(streamId: String?) {
                        Log.e("ScreenSharing ", "onPublishStarted " + streamId)
                    }

                    override fun onPlayStarted(streamId: String?) {
                        Log.e("Play ScreenSharing", "onPlayStarted " + streamId)
                    }

                    override fun noStreamExistsToPlay(streamId: String?) {
                        Log.e("ScreenSharing ", "noStreamExistsToPlay ")
                    }

                    override fun onError(description: String?, streamId: String?) {
                        Log.e("ScreenSharing ", "onError " + description)
                    }

                    override fun onSignalChannelClosed(
                        webSocketCloseNotification: WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification?,
                        streamId: String?
                    ) {
                        Log.e("ScreenSharing ", "onSignalChannelClosed" + streamId)
                    }

                    override fun streamIdInUse(streamId: String?) {
                        Log.e("ScreenSharing ", "streamIdInUse" + streamId)
                    }

                    override fun onIceConnected(streamId: String?) {
                        Log.e("ScreenSharing ", "onIceConnected " + streamId)
                    }

                    override fun onIceDisconnected(streamId: String?) {
                        Log.e("ScreenSharing ", "onIceDisconnected " + streamId)
                    }
                }, activity)
            // An empty Intent is passed to init.
            val intent = Intent()
            // Only a remote renderer is set: the local one is null and playback goes into
            // screenShareVideoRendere.
            webRTCClient?.setVideoRenderers(
                null,
                requireView().findViewById<SurfaceViewRenderer>(R.id.screenShareVideoRendere)
            )
            webRTCClient?.init(streamUrl, streamId, "play", "tokenID", intent)
            webRTCClient?.switchVideoScaling(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
            webRTCClient?.startStream()
            webRTCClient?.startVideoSource()

        } else {
            webRTCClient?.startStream()
        }

    }


    /**
     * Only logs.
     */
    override fun onPause() {
        super.onPause()
        AppLog.e("WhiteBoardFragment", "onPause")
    }

    /**
     * Stops the screen-share stream, dismisses the invite prompt, resets invite and media state,
     * and stops PubNub listening before destroying it. The flag set last tells onResume to run
     * intialization again.
     */
    override fun onStop() {
        super.onStop()
        AppLog.e("WhiteBoardFragment", "onStop")
        webRTCClient?.stopStream()
        if (inviteConfirmationDialog != null && inviteConfirmationDialog!!.isShowing) {
            inviteConfirmationDialog?.dismiss()
        }
        resetValues()
        mWhiteBoardViewModel?.stopListeningPubNub()
        mWhiteBoardViewModel?.destroyPubNub()
        isFragmentStopped=true
    }

    /**
     * Cancels the invite countdown and returns media and invite state to off, with locked icons.
     * Posting userHandRaised=false lets that observer reset the hand-raise icon too.
     */
    fun resetValues() {
        cancelInviteTimer()
        Log.e("WhiteBoardFragment", "resetValues")
        isVideoEnabled = false
        isAudioEnabled = false
        invited = false
        disableVideoByTeacher = false
        mWhiteBoardViewModel?.userHandRaised?.postValue(false)
        requireView().findViewById<AppCompatImageView>(R.id.ivVideo)
            .setImageResource(R.drawable.ic_wb_video_locked)
        requireView().findViewById<AppCompatImageView>(R.id.ivAudio)
            .setImageResource(R.drawable.ic_wb_audio_lock)
        disableRaiseHandClick(true)

    }

    /**
     * Logs the old value and then stores the new one; icons are not changed here.
     */
    fun blockUser(userBlocked: Boolean) {
        AppLog.e("WhiteBoardFragent", "blockUser " + isUserBlocked)
        isUserBlocked = userBlocked
    }

    /**
     * Shows or hides the teacher-disconnected layout.
     */
    fun enableTeacherDisconnected(enable: Boolean) {
        Log.e("enableTeacher", "Disconnected : " + enable)
        if (enable) {
            requireView().findViewById<View>(R.id.teacherNtwrkDisconnectedLayout)?.visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.teacherNtwrkDisconnectedLayout)?.visibility =
                View.GONE
        }
    }

    /*******************unused events *************/

    override fun itemClicked(isFavorite: Boolean, index: Int) {}
    override fun itemClicked(isOnline: Boolean, position: Int, `object`: Int) {}
}
