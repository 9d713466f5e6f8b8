/*
 * Drives a live quiz screen from a PubNub channel. startSeeding picks the channel, builds the
 * client, subscribes with subscribeCallback and replays channel history through pNCallback. Both
 * callbacks parse JSON events keyed by a "type" field (questions, options, polls, leaderboards,
 * scores, closes, erase) into Quiz, Options and LeaderBoard objects. They share this class's
 * mutable boolean flags, which record the stage now showing and decide whether later events are
 * accepted. Results reach the UI through mQuizLiveData and mLeaderBoardLiveData, posted inside
 * runOnUiThread, and through navigator.quizDraw. stopListeningPubNub and destroyPubNub end the
 * session.
 */
package com.evvero.master.ui.activity.quiz

import android.graphics.Point
import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.PNHistoryItemResult
import com.pubnub.api.models.consumer.history.PNHistoryResult
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.PNSignalResult
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import com.evvero.master.data.bean.CustomShape
import com.evvero.master.data.bean.Data
import com.evvero.master.data.bean.LeaderBoard
import com.evvero.master.data.bean.Options
import com.evvero.master.data.bean.Quiz
import com.evvero.master.data.bean.UserMetadata
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.others.CommonUtils
import org.json.JSONObject
import java.util.Date

/**
 * The navigator comes from BaseViewModel typed on QuizActivityNavigator. Every quizDraw call here
 * goes through navigator?., so draw requests are dropped while no navigator is attached, while the
 * LiveData posts next to them still happen.
 */
class QuizViewModel : BaseViewModel<QuizActivityNavigator>() {


    /**
     * Assigned first in startSeeding, before the client or any listener exists, so every callback
     * below can reach runOnUiThread and use it as the preferences Context. Reading it before
     * startSeeding has run throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: FragmentActivity
    /**
     * Stays null until startSeeding builds the client. Because stopListeningPubNub and
     * destroyPubNub use ?. chains on it, both do nothing before then. Each startSeeding call
     * replaces the reference with a new instance.
     */
    private var mPubNub: PubNub? = null
    /**
     * Replaced by startSeeding when the intent carries provider_id. stopListeningPubNub
     * unsubscribes from whatever value this holds at call time. Changing it between subscribe and
     * unsubscribe would therefore leave the first channel subscribed.
     */
    private var channelName: String = "YMCH.20201020055059003"
    /**
     * Parameter map shared by every CTAnalytics.trackEvents call in this class. It is never
     * cleared, so each event carries every key written before it. For example, a
     * Quiz_Question_Leaderboard event still includes the Question and Quiz_ID keys left by the
     * last send-options message.
     */
    val map = HashMap<String, Any?>()
    /**
     * Holds the latest question. It is set to the live ask-question Quiz (the same instance the
     * final dispatch posts) and to the Quiz of a restored history send-options entry.
     * close-question and erase-board clear it, and both show-poll handlers copy its question into
     * the poll Quiz.
     */
    var mQuizTemp: Quiz? = null
    /**
     * Main output of both callbacks. It is written only inside runOnUiThread blocks, because
     * LiveData.setValue must run on the main thread while PubNub delivers callbacks on its own
     * threads.
     */
    val mQuizLiveData: MutableLiveData<Quiz> = MutableLiveData()
    /**
     * Becomes true once an options array with at least one row has been parsed from message meta.
     * close-question, show-poll, show-overallscore, show-leaderboard and erase-board clear it.
     * While true, it keeps the final dispatch in message posting the Quiz.
     */
    var mOptionReceived: Boolean = false
    /**
     * Set by send-options in both the live and the history path. It is cleared by close-question,
     * show-poll, show-overallscore, show-leaderboard and erase-board. In the history walk it
     * blocks every older question, options, poll and leaderboard entry.
     */
    var mSendOptionReceived: Boolean = false
    /**
     * Set by ask-question in both paths and cleared by the same events as mSendOptionReceived. A
     * live send-options leaves it as it is.
     */
    var mOnlyQuestionReceive: Boolean = false
    /**
     * True while a live poll result is showing. A show-poll with data sets it. close-question,
     * close-poll, send-options, ask-question, show-overallscore, show-leaderboard and erase-board
     * clear it. A show-poll arriving while it is true only sets isShowPollPrevious.
     */
    var mShowPoll: Boolean = false
    /**
     * Set by close-poll and reset at the start of every live message, so it only describes the
     * message being handled. History show-poll entries are skipped while it is true.
     */
    var mClosePoll: Boolean = false
    /**
     * Set to true by erase-board. No method of this class reads it or sets it back.
     */
    var isCurrentErase: Boolean = false
    /**
     * Set when the history walk accepts a show-poll entry with a data field, even one whose array
     * is empty or fails to parse. No method of this class clears it, so it keeps blocking history
     * entries in any later replay as well.
     */
    var mShowPollHistory: Boolean = false
    /**
     * Marks that the latest show-poll arrived while a poll was already showing. While it holds,
     * pollDraw in message is false, so the repeat is not redrawn. New options metadata,
     * send-options, ask-question, a fresh show-poll and erase-board clear it.
     */
    var isShowPollPrevious: Boolean = false
    /**
     * Maps point lists to CustomShape values; this class only reads its size. When it is non-empty
     * and neither an overall score nor a leaderboard is showing, the final step of message takes
     * its first branch and does not post the Quiz.
     */
    val mapList = HashMap<List<Point>, CustomShape>()
    /**
     * Set by close-question in both paths and reset at the start of each live message. Because the
     * history walk runs from the end of the list, a close-question met first blocks every
     * question, options, poll and leaderboard entry that sits earlier in the list.
     */
    var mCloseQuestion: Boolean = false
    /**
     * Set by a live show-leaderboard with data. It is cleared at the start of every message and by
     * close-leaderboard, show-poll, show-overallscore and erase-board.
     */
    var mShowLeaderBoard: Boolean = false
    /**
     * Set by close-leaderboard and reset at the start of each live message. It counts as a close
     * in the final dispatch. It also stops the history walk from restoring a leaderboard entry.
     */
    var mCloseLeaderBoard: Boolean = false
    /**
     * Set by show-overallscore with data. It is reset at the start of every live message and by
     * close-overallscore, show-poll, show-leaderboard and erase-board.
     */
    var mShowOverAllScore: Boolean = false
    /**
     * Set by close-overallscore and reset at the start of every live message. In the final
     * dispatch it counts as a close, so nothing is posted for that message.
     */
    var mCloseOverallScore: Boolean = false
    /**
     * Filled only by the history walk, on the UI thread, in the same block that posts the Quiz of
     * the same leaderboard entry.
     */
    val mLeaderBoardLiveData: MutableLiveData<List<LeaderBoard>> = MutableLiveData()
    /**
     * This class only ever sets it to false. That happens whenever options metadata, a question,
     * send-options, a poll, a score change, close-question or erase-board arrives.
     */
    var isAnswerSubmitted: Boolean = false


    /**
     * Set when the history walk accepts a show-leaderboard entry with data. Like mShowPollHistory
     * it is not cleared here. It also makes the post-walk step call quizDraw(true, false).
     */
    var mShowLeaderBoardHistory: Boolean = false

    /**
     * Needs to run before anything else uses this view model. It stores the activity, settles the
     * channel name, builds a client whose uuid is the device id and subscribes. Only then does it
     * request history. The history reply arrives asynchronously in pNCallback and can interleave
     * with live messages, and both update the same flags.
     */
    fun startSeeding(
        intent: Intent?,
        activity: FragmentActivity
    ) {
        mActivity = activity
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // An id that already contains YMCH is used as given. Any other value gets the
                // YMCH. prefix, so 42 becomes YMCH.42. A null value becomes the text YMCH.null
                // through the string template.
                if (extras.containsKey("provider_id")) {
                    val tempChannelName = extras.getString("provider_id")
                    channelName = if (tempChannelName != null && tempChannelName.contains("YMCH")) {
                        tempChannelName
                    } else {
                        "YMCH.$tempChannelName"
                    }


                }
            }
        }
        val uniqueId = CommonUtils.getDeviceId(activity)
        val pnConfiguration = PNConfiguration()
        pnConfiguration.subscribeKey = "YOUR_SUBSCRIBE_KEY"
        pnConfiguration.publishKey = "YOUR_PUBLISH_KEY"
        pnConfiguration.uuid = uniqueId
        // setSecure(true) makes the client connect over TLS.
        pnConfiguration.setSecure(true)
        val channelList: List<String> = listOf(channelName)
        mPubNub = PubNub(pnConfiguration)
        mPubNub?.unsubscribe()
            ?.channels(channelList)
            ?.execute()
        // Removing the listener before adding it keeps subscribeCallback registered at most once
        // on this client, so each live message is handled once.
        mPubNub?.removeListener(subscribeCallback)
        mPubNub?.addListener(subscribeCallback)
        // Subscribes to this single channel. Every live quiz event then arrives through
        // subscribeCallback.message.
        mPubNub?.subscribe()
            ?.channels(channelList)
            ?.execute()
        // Replay the channel history, including message metadata
        mPubNub?.history()?.channel(channelName)?.includeMeta(true)?.async(pNCallback)
    }


    /**
     * Restores past channel events once per startSeeding call. It walks the returned entries from
     * last to first. The flags each accepted entry sets block the others: once a send-options
     * entry has been restored, older ask-question, send-options, show-poll and show-leaderboard
     * entries are all skipped. At most one question-like entry is therefore restored per walk.
     */
    private val pNCallback = object : PNCallback<PNHistoryResult?> {
        override fun onResponse(result: PNHistoryResult?, status: PNStatus) {
            // Error responses and null results are dropped without a retry, which leaves the
            // screen to live messages alone. An empty message list also skips the post-walk draw.
            if (!status.isError() && result != null) {
                val historyItems: List<PNHistoryItemResult?>? = result.messages
                historyItems?.let {
                    if (historyItems.size != 0) {
                        // The history label lets the nested row loops abandon the whole entry with
                        // continue@history. Counting down from the last index means that, for a
                        // list ordered oldest to newest, the newest entry is tried first.
                        history@ for (i in it.size - 1 downTo 0) {
                            // New objects are made for each entry, so a skipped entry leaves
                            // nothing half filled for the next one.
                            val userMetadata = UserMetadata()
                            val quiz = Quiz()
                            val result = it[i]

                            // Entries with no payload, or one that is not a JSON object, are skipped.
                            val asJsonObject = result?.entry?.takeIf { it.isJsonObject }?.asJsonObject ?: continue
                            var type: String? = null
                            try {
                                // Entries without a type field fall through the if and change
                                // nothing. A type value that cannot be read as a string throws,
                                // and the outer catch skips the entry.
                                if (asJsonObject.has("type")) {
                                    val typeObj = asJsonObject.get("type")
                                    type = typeObj?.asString ?: continue
                                    quiz.type= type
                                    // join, plain and canvas-image entries are skipped without
                                    // touching any flag.
                                    if (type.equals("join", true) || type.equals("plain", true)
                                        || type.equals("canvas-image", true)
                                    ) {
                                        continue
                                    } else {
                                        when {
                                            type.equals("close-question", true) -> {
                                                // Only records the close. Its effect is to block the
                                                // question, options, poll and leaderboard entries
                                                // met later in this backward walk.
                                                mCloseQuestion = true
                                            }
                                            type.equals("ask-question", true) -> {
                                                // Restored only when nothing newer has been
                                                // accepted. The Quiz carries just its type and
                                                // question. Unlike the live path, mQuizTemp is not
                                                // set here.
                                                if (!(mCloseQuestion || mShowLeaderBoardHistory || mOnlyQuestionReceive || mSendOptionReceived || mShowPollHistory)) {
                                                    mOnlyQuestionReceive = true
                                                    if (asJsonObject.has("question")) {
                                                        quiz.question =
                                                            asJsonObject.get("question").asString
                                                    }
                                                    // Posted on the main thread. Each entry posts its
                                                    // own Quiz object, so queued posts cannot overwrite
                                                    // each other's fields.
                                                    mActivity.runOnUiThread {
                                                        mQuizLiveData?.value = quiz

                                                    }
                                                }
                                            }
                                            // The send-options match is written as a try
                                            // expression inside the when condition. A throw while
                                            // evaluating it skips to the next entry.
                                            try {
                                                type.equals("send-options", true)
                                            } catch (e: Exception) {
                                                continue
                                            } -> {
                                                try {
                                                    // Same gate as ask-question: if anything newer was
                                                    // already restored, this entry is skipped.
                                                    if (mShowLeaderBoardHistory || mCloseQuestion ||
                                                                mShowPollHistory || mOnlyQuestionReceive || mSendOptionReceived
                                                    ) {
                                                        continue
                                                    }
                                                    // The flag is set before the fields are read. An
                                                    // entry whose field parsing throws is then skipped
                                                    // at the catch below, but the flag stays true and
                                                    // still blocks older entries.
                                                    mSendOptionReceived = true
                                                    // w_seconds falls back to 0 when get yields null.
                                                    // The other fields keep the Quiz defaults when
                                                    // absent.
                                                    if (asJsonObject.has("w_seconds")) {
                                                        quiz.w_seconds =
                                                            asJsonObject.get("w_seconds")?.asInt
                                                                ?: 0
                                                    }
                                                    if (asJsonObject.has("question")) {
                                                        quiz.question =
                                                            asJsonObject.get("question")?.asString
                                                    }
                                                    if (asJsonObject.has("marks")) {
                                                        quiz.marks = asJsonObject.get("marks").asInt
                                                    }
                                                    if (asJsonObject.has("question_id")) {
                                                        quiz.question_id =
                                                            asJsonObject.get("question_id").asInt
                                                    }
                                                    if (asJsonObject.has("quiz_id")) {
                                                        quiz.quiz_id =
                                                            asJsonObject.get("quiz_id").asInt
                                                    }
                                                } catch (e1: Exception) {
                                                    continue
                                                }

                                                try {
                                                    // The options sit in the history entry's meta, not
                                                    // in its payload. The meta is turned into text and
                                                    // reparsed with org.json. Any failure here is
                                                    // swallowed, so the question is still posted, only
                                                    // without options.
                                                    val metaData = it[i]?.meta
                                                    if (metaData != null) {
                                                        val jsonObj = JSONObject(metaData.toString())
                                                        if (jsonObj.has("options")) {
                                                            isAnswerSubmitted = false
                                                            isShowPollPrevious = false
                                                            val jsonArray = jsonObj.getJSONArray("options")
                                                            val count = jsonArray.length()
                                                            // An empty options array leaves isOptionNeedDraw and
                                                            // mOptionReceived unchanged and attaches no
                                                            // metadata. Two rows, for example, yield a list of
                                                            // two Options in array order.
                                                            if (count > 0) {
                                                                quiz.isOptionNeedDraw = true
                                                                mOptionReceived = true
                                                                val metadata = UserMetadata()
                                                                val list = ArrayList<Options>()
                                                                for (rowIndex in 0 until count) {
                                                                    val options = Options()
                                                                    // pollResult false sets these rows apart from
                                                                    // show-poll rows, which set it to true.
                                                                    options.pollResult = false
                                                                    val jsonObject = jsonArray.getJSONObject(rowIndex)
                                                                    if (jsonObject.has("questionoptionid")) {
                                                                        options.questionoptionid =
                                                                            jsonObject.getInt("questionoptionid")
                                                                    }
                                                                    if (jsonObject.has("optionimagepath")) {
                                                                        options.setOptionimagepath(
                                                                            jsonObject.getString("optionimagepath")
                                                                        )
                                                                    }
                                                                    if (jsonObject.has("optiontext")) {
                                                                        options.optiontext =
                                                                            jsonObject.getString("optiontext")
                                                                    }
                                                                    if (jsonObject.has("isanswer")) {
                                                                        options.setAnswer(
                                                                            jsonObject.getBoolean(
                                                                                "isanswer"
                                                                            )
                                                                        )
                                                                    }
                                                                    if (jsonObject.has("orderindex")) {
                                                                        options.orderindex =
                                                                            jsonObject.getInt("orderindex")
                                                                    }
                                                                    list.add(options)
                                                                }
                                                                metadata.list = list
                                                                if (jsonObj.has("name")) {
                                                                    metadata.name = jsonObj.getString("name")
                                                                }
                                                                quiz.userMetadata = metadata
                                                                // Only Click_Time is refreshed here. The history
                                                                // path sends no analytics event.
                                                                map["Click_Time"] = "" + Date(System.currentTimeMillis())
                                                            }
                                                        }
                                                    }
                                                } catch (ignored: Exception) {
                                                }

                                                // mQuizTemp is assigned in the same queued block as
                                                // the post, so it changes only once that block runs
                                                // on the main thread.
                                                try {
                                                    mActivity.runOnUiThread {
                                                        mQuizLiveData?.value = quiz
                                                        mQuizTemp = quiz
                                                    }
                                                } catch (e1: Exception) {
                                                }
                                            }
                                            else -> {
                                                try {
                                                    // A show-poll entry is skipped if a close-poll or
                                                    // close-question was met, or if any question,
                                                    // options, poll or leaderboard entry was already
                                                    // restored.
                                                    if (type.equals("show-poll", true)) {
                                                        try {
                                                            if (mShowLeaderBoardHistory || mClosePoll || mCloseQuestion || mShowPollHistory || mSendOptionReceived || mOnlyQuestionReceive) {
                                                                continue
                                                            } else {
                                                                // Without a data field the entry changes nothing.
                                                                // With one, mShowPollHistory is set before the rows
                                                                // are checked, so even an empty or broken array
                                                                // blocks older entries.
                                                                if (asJsonObject.has("data")) {
                                                                    mShowPollHistory = true
                                                                    val jsonArrayExternal =
                                                                        asJsonObject.get("data")
                                                                            .asJsonArray
                                                                    val countExternal = jsonArrayExternal.size()
                                                                    // Zero rows: the entry is skipped and nothing is
                                                                    // posted.
                                                                    if (countExternal <= 0) {
                                                                        continue
                                                                    } else {
                                                                        val list = ArrayList<Options>()

                                                                        // Each row has to be a JSON object. A row that fails
                                                                        // the object cast, or the imagepath, ans_count or
                                                                        // tot_answered read, abandons the whole entry
                                                                        // through continue@history and drops the rows
                                                                        // already parsed.
                                                                        for (rowIndex in 0 until countExternal) {

                                                                            val optionsExternal: Options
                                                                            val jsonObjectExternal: JsonObject
                                                                            try {
                                                                                optionsExternal = Options()
                                                                                optionsExternal.pollResult =
                                                                                    true
                                                                                jsonObjectExternal =
                                                                                    jsonArrayExternal.get(
                                                                                        rowIndex
                                                                                    ).asJsonObject
                                                                            } catch (e: Exception) {
                                                                                continue@history
                                                                            }

                                                                            // questionid is read outside any row-level try, as
                                                                            // are the later ans_percentage, questionoptionid,
                                                                            // optiontext and isanswer. A failure there reaches
                                                                            // the catch around the whole show-poll handling,
                                                                            // which ends this entry the same way.
                                                                            if (jsonObjectExternal.has(
                                                                                    "questionid"
                                                                                )
                                                                            ) {
                                                                                optionsExternal.questionid =
                                                                                    jsonObjectExternal.get(
                                                                                        "questionid"
                                                                                    ).asInt
                                                                            }
                                                                            try {

                                                                                if (jsonObjectExternal.has(
                                                                                        "imagepath"
                                                                                    )
                                                                                ) {
                                                                                    optionsExternal.setOptionimagepath(
                                                                                        jsonObjectExternal.get(
                                                                                            "imagepath"
                                                                                        ).asString
                                                                                    )
                                                                                }

                                                                            } catch (e: Exception) {
                                                                                continue@history
                                                                            }
                                                                            try {

                                                                                if (jsonObjectExternal.has(
                                                                                        "ans_count"
                                                                                    )
                                                                                ) {
                                                                                    optionsExternal.ans_count =
                                                                                        jsonObjectExternal.get(
                                                                                            "ans_count"
                                                                                        ).asInt
                                                                                }

                                                                            } catch (e: Exception) {
                                                                                continue@history
                                                                            }
                                                                            try {

                                                                                if (jsonObjectExternal.has(
                                                                                        "tot_answered"
                                                                                    )
                                                                                ) {
                                                                                    optionsExternal.tot_answered =
                                                                                        jsonObjectExternal.get(
                                                                                            "tot_answered"
                                                                                        ).asInt
                                                                                }

                                                                            } catch (e: Exception) {
                                                                                continue@history

                                                                            }
                                                                            if (jsonObjectExternal.has(
                                                                                    "ans_percentage"
                                                                                )
                                                                            ) {
                                                                                optionsExternal.ans_percentage =
                                                                                    jsonObjectExternal.get(
                                                                                        "ans_percentage"
                                                                                    ).asDouble
                                                                            }

                                                                            if (jsonObjectExternal.has(
                                                                                    "questionoptionid"
                                                                                )
                                                                            ) {
                                                                                optionsExternal.questionoptionid =
                                                                                    jsonObjectExternal.get(
                                                                                        "questionoptionid"
                                                                                    ).asInt
                                                                            }
                                                                            if (jsonObjectExternal.has(
                                                                                    "optiontext"
                                                                                )
                                                                            ) {
                                                                                optionsExternal.optiontext =
                                                                                    jsonObjectExternal.get(
                                                                                        "optiontext"
                                                                                    ).asString
                                                                            }

                                                                            if (jsonObjectExternal.has(
                                                                                    "isanswer"
                                                                                )
                                                                            ) {
                                                                                optionsExternal.setAnswer(
                                                                                    jsonObjectExternal.get(
                                                                                        "isanswer"
                                                                                    ).asBoolean
                                                                                )
                                                                            }

                                                                            if (jsonObjectExternal.has(
                                                                                    "isanswer"
                                                                                )
                                                                            ) {
                                                                                optionsExternal.setAnswer(
                                                                                    jsonObjectExternal.get(
                                                                                        "isanswer"
                                                                                    ).asBoolean
                                                                                )
                                                                            }

                                                                            list.add(
                                                                                optionsExternal
                                                                            )
                                                                        }

                                                                        // The rows are attached through the UserMetadata
                                                                        // created at the top of this iteration. No name
                                                                        // field is read for a history poll.
                                                                        userMetadata.list = list
                                                                        quiz.userMetadata = userMetadata

                                                                        // The poll rows parsed here carry no question text.
                                                                        // The question therefore comes from mQuizTemp when
                                                                        // it holds one, and stays unset otherwise.
                                                                        if (mQuizTemp != null) {
                                                                            if (mQuizTemp?.question != null) {
                                                                                quiz.question =
                                                                                    mQuizTemp?.question
                                                                            }
                                                                        }


                                                                        // This history poll path calls quizDraw with (false,
                                                                        // true). The live paths and the post-walk step pass
                                                                        // (true, false).
                                                                        mActivity.runOnUiThread {
                                                                            mQuizLiveData?.setValue(
                                                                                quiz
                                                                            )
                                                                            navigator?.quizDraw(
                                                                                false,
                                                                                true
                                                                            )
                                                                        }

                                                                    }
                                                                }
                                                            }
                                                        } catch (ignored: Exception) {
                                                        }
                                                    } else {

                                                        when {
                                                            // Skipped when a newer close-question,
                                                            // close-leaderboard or leaderboard entry was met.
                                                            // Also skipped when a question, options or poll
                                                            // entry has already been restored.
                                                            type.equals("show-leaderboard", true) -> {
                                                                if (!(mCloseQuestion || mShowLeaderBoardHistory || mCloseLeaderBoard)) {
                                                                    if (asJsonObject.has("data") && !mShowLeaderBoardHistory && !mOnlyQuestionReceive && !mSendOptionReceived && !mShowPollHistory) {
                                                                        mShowLeaderBoardHistory = true

                                                                        val jsonArrayExternal =
                                                                            asJsonObject.get("data")
                                                                                .asJsonArray
                                                                        val countExternal = jsonArrayExternal.size()
                                                                        // An empty data array sets mShowLeaderBoardHistory
                                                                        // but posts nothing.
                                                                        if (countExternal <= 0) {

                                                                        } else {
                                                                            val list = ArrayList<LeaderBoard>()
                                                                            for (rowIndex in 0 until countExternal) {
                                                                                val leaderBoardRow = LeaderBoard()
                                                                                val jsonObjectExternal =
                                                                                    jsonArrayExternal.get(rowIndex).asJsonObject

                                                                                // studentanswerid, marks_total and marks_scored are
                                                                                // read outside the inner try. A failure there
                                                                                // reaches the catch at the end of this else branch,
                                                                                // and the entry is dropped with nothing posted.
                                                                                if (jsonObjectExternal.has("studentanswerid")) {
                                                                                    leaderBoardRow.studentanswerid =
                                                                                        jsonObjectExternal.get("studentanswerid").asInt
                                                                                }
                                                                                // A bad studentcrmid, studentname, answeroptionid or
                                                                                // answer_in_seconds value abandons the entire entry,
                                                                                // not just this row.
                                                                                try {
                                                                                    if (jsonObjectExternal.has("studentcrmid")) {
                                                                                        leaderBoardRow.studentcrmid =
                                                                                            jsonObjectExternal.get("studentcrmid").asString
                                                                                    }
                                                                                    if (jsonObjectExternal.has("studentname")) {
                                                                                        leaderBoardRow.studentname =
                                                                                            jsonObjectExternal.get("studentname").asString
                                                                                    }
                                                                                    if (jsonObjectExternal.has("answeroptionid")) {
                                                                                        leaderBoardRow.answeroptionid =
                                                                                            jsonObjectExternal.get("answeroptionid").asInt
                                                                                    }
                                                                                    if (jsonObjectExternal.has("answer_in_seconds")) {
                                                                                        leaderBoardRow.answer_in_seconds =
                                                                                            jsonObjectExternal.get("answer_in_seconds").asLong
                                                                                    }
                                                                                } catch (e: Exception) {
                                                                                    continue@history
                                                                                }

                                                                                if (jsonObjectExternal.has("marks_total")) {
                                                                                    leaderBoardRow.marks_total =
                                                                                        jsonObjectExternal.get("marks_total").asInt
                                                                                }

                                                                                if (jsonObjectExternal.has("marks_scored")) {
                                                                                    leaderBoardRow.marks_scored =
                                                                                        jsonObjectExternal.get("marks_scored").asInt
                                                                                }

                                                                                list.add(leaderBoardRow)
                                                                            }
                                                                            // Both posts run in one queued block. Observers
                                                                            // therefore get the Quiz, which carries only its
                                                                            // type, and the leaderboard rows in the same
                                                                            // main-thread turn.
                                                                            mActivity.runOnUiThread {
                                                                                mQuizLiveData?.setValue(quiz)
                                                                                mLeaderBoardLiveData?.setValue(list)
                                                                            }

                                                                        }
                                                                    }
                                                                }

                                                            }

                                                        }
                                                    }
                                                } catch (e1: Exception) {
                                                }
                                            }
                                        }


                                    }
                                }
                            } catch (e: Exception) {
                                // Any parse failure not caught further in ends only this entry.
                                // The walk goes on with the next index.
                                continue
                            }

                        }
                        // After the walk, one draw call is made if a question, options or
                        // leaderboard was restored. For example, a restored send-options entry
                        // leaves mSendOptionReceived true, which leads to quizDraw(true, false). A
                        // restored poll alone already drew inside its branch, so nothing more
                        // happens here.
                        mActivity.runOnUiThread {
                            if (mSendOptionReceived || mOnlyQuestionReceive || mShowLeaderBoardHistory) {
                                navigator?.quizDraw(
                                    true,
                                    false
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Handles live traffic on the subscribed channel. Only status and message do any work.
     */
    private val subscribeCallback: SubscribeCallback =
        object : SubscribeCallback() {
            override fun status(pubnub: PubNub, status: PNStatus) {
                // Only status events tied to an operation are acted on. Unexpected disconnects and
                // timeouts trigger reconnect. Every other category, errors included, is ignored.
                if (status.getOperation() != null) {
                    if (status.getCategory() === PNStatusCategory.PNUnexpectedDisconnectCategory) {
                        pubnub.reconnect()
                    } else if (status.getCategory() === PNStatusCategory.PNTimeoutCategory) {
                        pubnub.reconnect()
                    }
                }
            }

            // Runs for each live message in three stages. First it resets the per-message close
            // and show flags. Then it parses options from the message meta. Then it parses the
            // typed payload and updates the flags. A final step uses those flags to decide whether
            // to post the Quiz and request a draw.
            override fun message(pubnub: PubNub, result: PNMessageResult) {
                Log.e("TAG", "message: $result : $pubnub")
                val quiz = Quiz()

                // Clearing these first means a close flag set by one message lasts only until the
                // next message. mShowLeaderBoard and mShowOverAllScore likewise only stay true
                // while the message that set them is being handled.
                mCloseQuestion = false
                mCloseOverallScore = false
                mClosePoll = false
                mCloseLeaderBoard = false
                mShowLeaderBoard = false
                mShowOverAllScore = false


                // Meta parsing does not depend on the payload type. Any message whose meta has an
                // options array resets answer state and attaches the options. A parse failure is
                // swallowed, and processing moves on to the payload.
                try {

                    val metaData = result.userMetadata
                    metaData?.let {
                        val jsonObj = JSONObject(it.toString())
                        if (!jsonObj.has("options")) {
                        } else {
                            isAnswerSubmitted = false
                            isShowPollPrevious = false
                            val jsonArray = jsonObj.getJSONArray("options")
                            val count = jsonArray.length()
                            if (count <= 0) {
                            } else {
                                // Both flags are set before the row loop, so they stay set even if
                                // a row then throws and no metadata is attached.
                                quiz.isOptionNeedDraw = true
                                mOptionReceived = true
                                val metadata = UserMetadata()
                                val list = ArrayList<Options>()
                                for (rowIndex in 0 until count) {
                                    val options = Options()
                                    options.pollResult = false
                                    val jsonObject = jsonArray.getJSONObject(rowIndex)
                                    if (jsonObject.has("questionoptionid")) {
                                        options.questionoptionid =
                                            jsonObject.getInt("questionoptionid")
                                    }
                                    if (jsonObject.has("optionimagepath")) {
                                        options.setOptionimagepath(jsonObject.getString("optionimagepath"))
                                    }
                                    if (jsonObject.has("optiontext")) {
                                        options.optiontext = jsonObject.getString("optiontext")
                                    }
                                    if (jsonObject.has("isanswer")) {
                                        options.setAnswer(jsonObject.getBoolean("isanswer"))
                                    }
                                    if (jsonObject.has("orderindex")) {
                                        options.orderindex = jsonObject.getInt("orderindex")
                                    }
                                    list.add(options)
                                }
                                metadata.list = list
                                if (jsonObj.has("name")) {
                                    metadata.name = jsonObj.getString("name")
                                }
                                quiz.userMetadata = metadata
                                // The event is sent once per message that brings a non-empty
                                // options array. It carries a refreshed Click_Time plus whatever
                                // keys earlier events left in map.
                                map["Click_Time"] = "" + Date(System.currentTimeMillis())
                                CTAnalytics.getInstance().trackEvents("Quiz_Options_Received", map)
                            }
                        }
                    }
                } catch (e: Exception) {
                }

                val message = result.message
                // Chat and canvas messages skip the quiz redraw below
                var ignoredType = false
                try {
                    if (message != null) {
                        // The Gson payload is reparsed with org.json from its text. A payload that
                        // is not a JSON object throws here and is swallowed at the outer catch.
                        // ignoredType then stays false, so the final dispatch still runs on the
                        // current flags with a Quiz that has no type.
                        val jsonObject = JSONObject(message.toString())


                        try {
                            if (jsonObject.has("type")) {

                                val type = jsonObject.getString("type")
                                quiz.type = type
                                // These three types set ignoredType and touch no flag.
                                if (type.equals("join", true) || type.equals(
                                        "plain",
                                        true
                                    ) || type.equals(
                                        "canvas-image",
                                        true
                                    )
                                ) {
                                    ignoredType = true
                                } else {
                                    // Ends the score view and resets answer state. Because
                                    // mCloseOverallScore counts as a close, the final dispatch
                                    // posts nothing for this message.
                                    if (type.equals("close-overallscore", true)) {
                                        mCloseOverallScore = true
                                        mShowOverAllScore = false
                                        isAnswerSubmitted = false
                                        mActivity.runOnUiThread {
                                        }
                                    } else if (type.equals("close-question", true)) {
                                        // Ends the current question: question, options and poll
                                        // state are cleared and mQuizTemp is dropped. With those
                                        // flags down, the final dispatch finds nothing to post.
                                        mCloseQuestion = true
                                        mOnlyQuestionReceive = false
                                        mSendOptionReceived = false
                                        mOptionReceived = false
                                        isAnswerSubmitted = false
                                        mQuizTemp = null
                                        mShowPoll = false
                                        if (!(mShowOverAllScore || mShowLeaderBoard)) {
                                            mActivity.runOnUiThread {
                                            }
                                        }

                                    } else if (type.equals("close-poll", true)) {
                                        // Only lowers the poll flags. With mShowPoll false,
                                        // pollDraw is false in the final step.
                                        mClosePoll = true
                                        mShowPoll = false
                                    } else if (type.equals("close-leaderboard", true)) {
                                        // Hides the leaderboard state. As a close flag, it also
                                        // stops any post in the final dispatch for this message.
                                        mCloseLeaderBoard = true
                                        mShowLeaderBoard = false
                                        mActivity.runOnUiThread {
                                        }
                                    } else if (type.equals("send-options", true)) {
                                        // isAskNeedDraw marks the Quiz for drawing. The fields use
                                        // org.json getInt and getString, so a non-numeric value
                                        // throws. The catch then ends payload handling and skips
                                        // the analytics event below, but the flags set above
                                        // remain and the final dispatch still posts the partly
                                        // filled Quiz.
                                        quiz.isAskNeedDraw = true
                                        mSendOptionReceived = true
                                        isAnswerSubmitted = false
                                        mShowPoll = false
                                        isShowPollPrevious = false
                                        if (jsonObject.has("w_seconds")) {
                                            quiz.w_seconds = jsonObject.getInt("w_seconds")
                                        }
                                        if (jsonObject.has("question")) {
                                            quiz.question = jsonObject.getString("question")
                                        }
                                        if (jsonObject.has("marks")) {
                                            quiz.marks = jsonObject.getInt("marks")
                                        }
                                        if (jsonObject.has("question_id")) {
                                            quiz.question_id = jsonObject.getInt("question_id")
                                        }
                                        if (jsonObject.has("quiz_id")) {
                                            quiz.quiz_id = jsonObject.getInt("quiz_id")
                                        }
                                        // Question, Quiz_ID and Question_ID are stored as text. An
                                        // absent question gives the text null, and absent ids give
                                        // the Quiz default value.
                                        map["Question"] = "" + quiz.question
                                        map["Quiz_ID"] = "" + quiz.quiz_id
                                        map["Question_ID"] = "" + quiz.question_id
                                        map["Click_Time"] = "" + Date(System.currentTimeMillis())
                                        CTAnalytics.getInstance()
                                            .trackEvents("Quiz_Options_Received", map)
                                    } else if (type.equals("ask-question", true)) {
                                        // Only a message with a question field changes state.
                                        // mQuizTemp then refers to this same Quiz object, which
                                        // the final dispatch also posts and draws through askDraw.
                                        if (jsonObject.has("question")) {
                                            mShowPoll = false
                                            isShowPollPrevious = false
                                            mOnlyQuestionReceive = true
                                            quiz.isAskNeedDraw = true
                                            isAnswerSubmitted = false
                                            quiz.question = jsonObject.getString("question")
                                            mQuizTemp = quiz
                                            run {
                                                map["Question"] = "" + quiz.question
                                                map["Click_Time"] = "" + Date(System.currentTimeMillis())
                                                CTAnalytics.getInstance()
                                                    .trackEvents("Quiz_Question_Received", map)
                                            }
                                        }
                                    } else if (type.equals("show-poll", true)) {
                                        // A show-poll is handled only when it carries data and no
                                        // poll is showing. A second show-poll while mShowPoll is
                                        // true only sets isShowPollPrevious. One without data
                                        // while no poll shows changes nothing.
                                        if (jsonObject.has("data") && !mShowPoll) {
                                            isShowPollPrevious = false
                                            mShowPoll = true
                                            mShowOverAllScore = false
                                            mSendOptionReceived = false
                                            mOptionReceived = false
                                            mOnlyQuestionReceive = false
                                            mShowLeaderBoard = false
                                            isAnswerSubmitted = false
                                            // getJSONArray throws if data is not an array, which
                                            // ends the rest of this payload's handling.
                                            val jsonArrayExternal = jsonObject.getJSONArray("data")
                                            val countExternal = jsonArrayExternal.length()
                                            if (countExternal <= 0) {
                                            } else {
                                                val metadata = UserMetadata()
                                                val list = ArrayList<Options>()
                                                // A data array of 4 rows, for example, yields 4
                                                // Options with pollResult true. Each carries its
                                                // ans_count, tot_answered and ans_percentage exactly
                                                // as sent; nothing is computed from them here.
                                                for (rowIndex in 0 until countExternal) {
                                                    val optionsExternal = Options()
                                                    optionsExternal.pollResult = true
                                                    val jsonObjectExternal =
                                                        jsonArrayExternal.getJSONObject(rowIndex)

                                                    if (jsonObjectExternal.has("questionid")) {
                                                        optionsExternal.questionid =
                                                            jsonObjectExternal.getInt("questionid")
                                                    }
                                                    if (jsonObjectExternal.has("questionoptionid")) {
                                                        optionsExternal.questionoptionid =
                                                            jsonObjectExternal.getInt("questionoptionid")
                                                    }

                                                    if (jsonObjectExternal.has("questionoptionid")) {
                                                        optionsExternal.questionoptionid =
                                                            jsonObjectExternal.getInt("questionoptionid")
                                                    }
                                                    if (jsonObjectExternal.has("imagepath")) {
                                                        optionsExternal.setOptionimagepath(
                                                            jsonObjectExternal.getString("imagepath")
                                                        )
                                                    }
                                                    if (jsonObjectExternal.has("optiontext")) {
                                                        optionsExternal.optiontext =
                                                            jsonObjectExternal.getString("optiontext")
                                                    }

                                                    if (jsonObjectExternal.has("isanswer")) {
                                                        optionsExternal.setAnswer(
                                                            jsonObjectExternal.getBoolean("isanswer")
                                                        )
                                                    }
                                                    if (jsonObjectExternal.has("ans_count")) {
                                                        optionsExternal.ans_count =
                                                            jsonObjectExternal.getInt("ans_count")
                                                    }

                                                    if (jsonObjectExternal.has("tot_answered")) {
                                                        optionsExternal.tot_answered =
                                                            jsonObjectExternal.getInt("tot_answered")
                                                    }

                                                    if (jsonObjectExternal.has("ans_percentage")) {
                                                        optionsExternal.ans_percentage =
                                                            jsonObjectExternal.getDouble("ans_percentage")
                                                    }

                                                    list.add(optionsExternal)
                                                }

                                                metadata.list = list
                                                if (jsonObject.has("name")) {
                                                    metadata.name = jsonObject.getString("name")
                                                }
                                                quiz.userMetadata = metadata

                                                // The poll rows have no question field in this
                                                // parser. The question from the last ask-question,
                                                // or from a restored send-options entry, is reused
                                                // when present.
                                                if (mQuizTemp != null) {
                                                    if (mQuizTemp?.question != null) {
                                                        quiz.question = mQuizTemp?.question
                                                    }
                                                }

                                                // Posted here first. With mShowPoll now true and
                                                // isShowPollPrevious false, the final dispatch posts
                                                // the same Quiz again and calls quizDraw(true,
                                                // false), unless mapList is non-empty.
                                                mActivity.runOnUiThread {
                                                    mQuizLiveData?.setValue(quiz)
                                                }
                                            }

                                        } else if (mShowPoll) {
                                            isShowPollPrevious = true

                                        }
                                    } else if (type.equals("show-overallscore", true)) {
                                        // Handled only when data is present and mShowOverAllScore
                                        // is false. It clears the question, options, poll and
                                        // leaderboard flags before the rows are read.
                                        if (jsonObject.has("data") && !mShowOverAllScore) {
                                            mShowOverAllScore = true
                                            mSendOptionReceived = false
                                            mOptionReceived = false
                                            mOnlyQuestionReceive = false
                                            mShowPoll = false
                                            mShowLeaderBoard = false
                                            isAnswerSubmitted = false
                                            val jsonArrayExternal = jsonObject.getJSONArray("data")
                                            val countExternal = jsonArrayExternal.length()
                                            if (countExternal <= 0) {
                                            } else {
                                                val list = ArrayList<Data>()
                                                for (rowIndex in 0 until countExternal) {
                                                    val scoreRow = Data()
                                                    val jsonObjectExternal =
                                                        jsonArrayExternal.getJSONObject(rowIndex)

                                                    if (jsonObjectExternal.has("studentcrmid")) {
                                                        scoreRow.studentcrmid =
                                                            jsonObjectExternal.getString("studentcrmid")
                                                    }
                                                    if (jsonObjectExternal.has("studentname")) {
                                                        scoreRow.studentname =
                                                            jsonObjectExternal.getString("studentname")
                                                    }
                                                    if (jsonObjectExternal.has("quizid")) {
                                                        scoreRow.quizid =
                                                            jsonObjectExternal.getInt("quizid")
                                                    }

                                                    if (jsonObjectExternal.has("marks_total")) {
                                                        scoreRow.marks_total =
                                                            jsonObjectExternal.getInt("marks_total")
                                                    }
                                                    if (jsonObjectExternal.has("marks_scored")) {
                                                        scoreRow.marks_scored =
                                                            jsonObjectExternal.getInt("marks_scored")
                                                    }

                                                    list.add(scoreRow)
                                                }

                                                run {

                                                    // No_Of_Participants is the number of rows in data,
                                                    // so a 3-row array gives 3. An empty array sends no
                                                    // event.
                                                    map["No_Of_Participants"] = "$countExternal"
                                                    map["Click_Time"] =
                                                        "" + Date(System.currentTimeMillis())
                                                    CTAnalytics.getInstance().trackEvents(
                                                        "Quiz_Question_Leaderboard",
                                                        map
                                                    )
                                                }

                                            }

                                        }
                                    } else if (type.equals("show-leaderboard", true)) {

                                        // Handled only with data. It clears the question, options,
                                        // poll and score flags, so in the final dispatch
                                        // mShowLeaderBoard alone keeps the Quiz post going,
                                        // without a quizDraw call.
                                        if (jsonObject.has("data") && !mShowLeaderBoard) {
                                            mShowLeaderBoard = true
                                            mShowOverAllScore = false
                                            mSendOptionReceived = false
                                            mOptionReceived = false
                                            mOnlyQuestionReceive = false
                                            mShowPoll = false
                                            val jsonArrayExternal = jsonObject.getJSONArray("data")
                                            val countExternal = jsonArrayExternal.length()
                                            if (countExternal <= 0) {
                                            } else {
                                                val list = ArrayList<LeaderBoard>()
                                                for (rowIndex in 0 until countExternal) {
                                                    val leaderBoardRow = LeaderBoard()
                                                    val jsonObjectExternal =
                                                        jsonArrayExternal.getJSONObject(rowIndex)

                                                    // These org.json getters throw on wrong types. Such
                                                    // a failure ends this payload's handling, and the
                                                    // flags set above remain for the final dispatch.
                                                    if (jsonObjectExternal.has("studentanswerid")) {
                                                        leaderBoardRow.studentanswerid =
                                                            jsonObjectExternal.getInt("studentanswerid")
                                                    }
                                                    if (jsonObjectExternal.has("studentcrmid")) {
                                                        leaderBoardRow.studentcrmid =
                                                            jsonObjectExternal.getString("studentcrmid")
                                                    }
                                                    if (jsonObjectExternal.has("studentname")) {
                                                        leaderBoardRow.studentname =
                                                            jsonObjectExternal.getString("studentname")
                                                    }
                                                    if (jsonObjectExternal.has("answeroptionid")) {
                                                        leaderBoardRow.answeroptionid =
                                                            jsonObjectExternal.getInt("answeroptionid")
                                                    }
                                                    if (jsonObjectExternal.has("answer_in_seconds")) {
                                                        leaderBoardRow.answer_in_seconds =
                                                            jsonObjectExternal.getLong("answer_in_seconds")
                                                    }

                                                    if (jsonObjectExternal.has("marks_total")) {
                                                        leaderBoardRow.marks_total =
                                                            jsonObjectExternal.getInt("marks_total")
                                                    }
                                                    if (jsonObjectExternal.has("marks_scored")) {
                                                        leaderBoardRow.marks_scored =
                                                            jsonObjectExternal.getInt("marks_scored")
                                                    }

                                                    list.add(leaderBoardRow)

                                                }


                                                mActivity.runOnUiThread {
                                                }

                                            }

                                        }

                                    } else if (type.equals("erase-board", true)) {
                                        // Resets every question, options, poll, score and
                                        // leaderboard flag, drops mQuizTemp and stores 0 under the
                                        // option_id preference. With all show flags down, the
                                        // final dispatch posts nothing for this message.
                                        isCurrentErase = true
                                        isShowPollPrevious = false
                                        mShowLeaderBoard = false
                                        mShowOverAllScore = false
                                        mShowPoll = false
                                        mQuizTemp = null
                                        mSendOptionReceived = false
                                        mOptionReceived = false
                                        mOnlyQuestionReceive = false
                                        isAnswerSubmitted = false
                                        PreferencesUtils.getInstance(mActivity)
                                            .setIntPreference("option_id", 0)
                                        mActivity.runOnUiThread {
                                        }
                                    }
                                }

                            }
                        } catch (e: Exception) {
                        }
                        if(mapList.size>0){
                            mActivity.runOnUiThread {
                            }
                        }
                    }

                } catch (e: Exception) {
                }
                // Final dispatch. It decides from the flags as they stand after this message
                // whether the Quiz built here is posted and whether a draw is requested.
                if (!ignoredType) {
                    // True only for the show-poll that has just opened a poll. A first show-poll
                    // leaves mShowPoll true and isShowPollPrevious false, so this is true. A
                    // repeat show-poll leaves isShowPollPrevious true, so this is false.
                    val pollDraw = mShowPoll && !isShowPollPrevious && "show-poll".equals(quiz.type, true)
                    // A non-empty mapList takes precedence over posting, unless an overall score
                    // or leaderboard is showing.
                    if (mapList.size != 0 && !mShowOverAllScore && !mShowLeaderBoard) {
                        mActivity.runOnUiThread {
                        }
                    } else if (mOptionReceived || mSendOptionReceived || mOnlyQuestionReceive || pollDraw || mShowLeaderBoard
                    ) {
                        // closed and askDraw are captured as values before the post is queued, so
                        // the UI block acts on this message's state even if another message
                        // changes the flags first. A send-options has no close and askDraw true,
                        // so it leads to a post and quizDraw(true, false). A close-overallscore
                        // while mOptionReceived is true is closed, so nothing is posted.
                        val closed = mCloseLeaderBoard || mCloseOverallScore || mClosePoll || mCloseQuestion
                        val askDraw = mSendOptionReceived || mOnlyQuestionReceive
                        mActivity.runOnUiThread {
                            if (!closed) {
                                mQuizLiveData?.value = quiz
                                if (askDraw) {
                                    navigator?.quizDraw(true, false)
                                } else if (pollDraw) {
                                    navigator?.quizDraw(true, false)
                                }
                            }
                        }
                    }
                }

            }

            /*
		Handle presence events
	*/
            override fun presence(pubnub: PubNub, presence: PNPresenceEventResult) {}

            /*
			Handle signal events
		*/
            override fun signal(pubNub: PubNub, pnSignalResult: PNSignalResult) {}

            /*
		These methods are for objects metadata
 		*/
            override fun uuid(pubnub: PubNub, uuidMetadata: PNUUIDMetadataResult) {}

            override fun channel(pubnub: PubNub, channelMetadata: PNChannelMetadataResult) {}

            override fun membership(pubNub: PubNub, pnMembershipResult: PNMembershipResult) {}

            // Message actions on the channel are received and ignored.
            override fun messageAction(
                pubNub: PubNub,
                pnMessageActionResult: PNMessageActionResult
            ) {
            }

            /*
			Handle file events
		*/
            override fun file(pubnub: PubNub, fileEvent: PNFileEventResult) {}
        }


    /**
     * Exposes the same object as mQuizLiveData, typed as read-only LiveData.
     */
    fun getQuizLiveData(): LiveData<Quiz> {
        return mQuizLiveData
    }

    /**
     * Returns the mutable instance, so callers can write to it as well as observe it.
     */
    fun getLeaderBoardLiveData(): MutableLiveData<List<LeaderBoard>> {
        return mLeaderBoardLiveData
    }

    /**
     * Unsubscribes from the channel held now. The listener stays registered and the client stays
     * alive until destroyPubNub.
     */
    fun stopListeningPubNub() {
        mPubNub?.unsubscribe()
            ?.channels(listOf(channelName))
            ?.execute()
    }

    /**
     * Calls destroy on the client built by startSeeding. It does nothing if startSeeding never
     * ran.
     */
    fun destroyPubNub() {
        mPubNub?.destroy()
    }

}
