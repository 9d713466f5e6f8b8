/*
 * Receives PubNub events for a live whiteboard session and turns each channel message into flag
 * changes on a shared WhiteBoardViewModel, plus UI work launched on Dispatchers.Main. message()
 * first resets the per-message close/show flags and reads quiz options from the message's user
 * metadata. It then branches on the body's "type" field for control, quiz, score and canvas-image
 * events, or treats a typeless body with a "plots" array as one stroke added to viewModel.mapList.
 * Last, it decides between drawing the canvas, redrawing a poll or sending the built quiz to
 * showQuiz, using flags that earlier messages may have left on the view model. Because most flags
 * persist across messages, the order in which messages arrive changes the outcome; status() only
 * reconnects, and the other callbacks are empty.
 */
package com.evvero.master.ui.screens.live.player.white.board

import android.graphics.Point
import android.os.Bundle
import android.util.Log

import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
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
import com.evvero.master.utils.AppLog
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.enums.PubNubEvent

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Holds no state of its own: every flag it reads or writes lives on viewModel, and the helper
 * tasks it starts receive this callback instance to reach that same view model.
 */
class WhiteBoardSubscribeCallback(val viewModel: WhiteBoardViewModel) :
    SubscribeCallback() {

    /**
     * Reacts to connection status changes by asking the PubNub client to reconnect, but only for
     * unexpected disconnects and timeouts. Every other category, including normal disconnects,
     * falls into the empty else branch.
     */
    override fun status(pubnub: PubNub, status: PNStatus) {
        // A status with no operation attached is ignored entirely, even if its category is a
        // disconnect or timeout.
        if (status.operation != null) {
            when (status.category) {
                PNStatusCategory.PNUnexpectedDisconnectCategory -> {
                    pubnub.reconnect()
                }
                PNStatusCategory.PNTimeoutCategory -> {
                    pubnub.reconnect()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Handles one published message in three phases: options from user metadata, then the typed or
     * plots body, then the final draw decision below the parsing block. Each phase has its own
     * try, so a failure in one still lets the later phases run. UI effects are posted to LiveData
     * with postValue or launched on Dispatchers.Main; the navigator calls for resolution,
     * screen-share end and canvasDraw are made directly.
     */
    override fun message(pubnub: PubNub, message: PNMessageResult) {

        AppLog.e("WhitBoardViewModel", "#message: " + message + " : " + pubnub)
        // Set only for the "join" and "plain" types. When true, both the plots redraw and the
        // final decision are skipped, so such a message changes only the flags reset below and
        // whatever the metadata options step did.
        var isJoinOrPlain = false
        // Handle new message stored in message.message
        val quiz = Quiz()
        // These six flags are cleared at the start of every message, so a close or show decision
        // set by one message is not carried into the next. mShowPoll, the pending-quiz flags and
        // isCurrentErase are not cleared here and do persist.
        viewModel.mCloseQuestion = false
        viewModel.mCloseOverallScore = false
        viewModel.mClosePoll = false
        viewModel.mCloseLeaderBoard = false
        viewModel.mShowLeaderBoard = false
        viewModel.mShowOverAllScore = false

        // Any parsing failure in the user metadata is swallowed here. The body is still processed,
        // with quiz left without options.
        try {
            // The user metadata is read for an "options" array. Its mere presence, even when
            // empty, resets isAnswerSubmitted and isShowPollPrevious.
            if (message.userMetadata != null) {
                val metadata = JSONObject(message.userMetadata.toString())
                if (metadata.has("options")) {
                    viewModel.isAnswerSubmitted = false
                    viewModel.isShowPollPrevious = false
                    val array = metadata.getJSONArray("options")
                    val length = array.length()
                    // Only a non-empty array marks the options for drawing and sets
                    // mOptionReceived. That flag later routes this message's quiz to showQuiz
                    // unless a typed branch clears it.
                    if (length > 0) {
                        quiz.optionNeedDraw = true
                        viewModel.mOptionReceived = true

                        // Inner try: one malformed option entry aborts the whole list.
                        // quiz.userMetadata then stays unset even though mOptionReceived is
                        // already true.
                        try {
                            //to show options
                            val mUserData = UserMetadata()
                            val optionsArray = ArrayList<Options>()
                            var obj: JSONObject
                            // Each entry copies only the keys it has, so missing keys keep the
                            // Options defaults. pollResult false marks these as answerable
                            // options, in contrast to the show-poll results below.
                            for (op in 0 until length) {
                                val option = Options()
                                option.pollResult = false
                                obj = array.getJSONObject(op)
                                if (obj.has("questionoptionid")) {
                                    option.questionoptionid = obj.getInt("questionoptionid")
                                }
                                if (obj.has("optionimagepath")) {
                                    option.optionimagepath = obj.getString("optionimagepath")
                                }
                                if (obj.has("optiontext")) {
                                    option.optiontext = obj.getString("optiontext")
                                }
                                if (obj.has("isanswer")) {
                                    option.setAnswer(obj.getBoolean("isanswer"))
                                }
                                if (obj.has("orderindex")) {
                                    option.orderindex = obj.getInt("orderindex")
                                }

                                optionsArray.add(option)
                            }
                            mUserData.list = optionsArray
                            if (metadata.has("name")) {
                                mUserData.name = metadata.getString("name")
                            }
                            quiz.userMetadata = mUserData
                            // Click_Time is stamped with Date's default string form. viewModel.map
                            // is shared, so keys such as Question or Quiz_ID from an earlier
                            // send-options are sent again with this event.
                            viewModel.map["Click_Time"] = "" + Date(System.currentTimeMillis())
                            CTAnalytics.getInstance()
                                .trackEvents("Quiz_Options_Received", viewModel.map)
                        } catch (e: Exception) {
                        }

                    }
                }
            }
        } catch (e: Exception) {
        }

        // A missing or unparsable body skips straight to the final draw decision
        run parsing@{
            // The body is re-serialised and parsed as a JSON object. A null body or a non-object
            // such as a bare string leaves the block, and control goes to the final decision after
            // it.
            val msg: JSONObject
            try {
                if (message.message == null) {
                    return@parsing
                }
                msg = JSONObject(message.message.toString())
            } catch (e: Exception) {
                return@parsing
            }

            // One try covers every typed branch and the plots branch. Any getInt, getString or
            // getJSONArray failure on a missing or mistyped field ends parsing for this message
            // but still reaches the plots redraw check.
            try {
                // A body with "type" is a control or quiz event. A body without one is read as a
                // drawing stroke in the else branch.
                if (msg.has("type")) {
                    val type = msg.getString("type")

                    quiz.type = type

                    // The user metadata is parsed again here to find whom the event targets.
                    // receivedUserID stays 0 when the metadata or both id keys are absent.
                    var userMetadata: JSONObject? = null
                    var receivedUserID = 0

                    if (message.userMetadata != null) {
                        userMetadata = JSONObject(message.userMetadata.toString())
                    }

                    val state = JSONObject()
                    if (userMetadata != null) {
                        // "uuid" is read after "userid", so it wins when both exist:
                        // {"userid":5,"uuid":7} gives 7. A non-numeric uuid makes getInt throw,
                        // which abandons the typed branch for this message.
                        if (userMetadata.has("userid")) {
                            receivedUserID = userMetadata.getInt("userid")
                        }
                        if (userMetadata.has("uuid")) {
                            receivedUserID = userMetadata.getInt("uuid")
                        }
                        AppLog.e("receivedUserID", "WhiteBoardViewModel : $receivedUserID")
                        // Only events aimed at this user update their presence state. The JSON
                        // built here is sent through setPubNubState only when some type below put
                        // at least one key into it.
                        if (viewModel.user?.userId != null && receivedUserID == viewModel.user?.userId) {
                            // The mic and video events always report invite accepted, the
                            // publishing stream id and the other device's current flag. For
                            // example, MIC_ON with isVideoEnabled false gives {invite: accepted,
                            // micOn: true, videoOn: false, streamId: ...}.
                            if (type == PubNubEvent.HAND_RAISED.event) {
                                state.put("handRaised", true)
                            } else if (type == PubNubEvent.INVITE_DECLINED.event) {
                                state.put("invite", PubNubEvent.INVITE_DECLINED.event)
                            } else if (type == PubNubEvent.INVITE.event) {
                                state.put("invited", true)
                            } else if (type == PubNubEvent.MIC_ON.event) {
                                state.put("invite", PubNubEvent.INVITE_ACCEPTED.event)
                                state.put("micOn", true)
                                state.put("videoOn", viewModel.isVideoEnabled)
                                state.put("streamId", viewModel.myPublishingStreamID)
                            } else if (type == PubNubEvent.MIC_OFF.event) {
                                state.put("invite", PubNubEvent.INVITE_ACCEPTED.event)
                                state.put("micOn", false)
                                state.put("videoOn", viewModel.isVideoEnabled)
                                state.put("streamId", viewModel.myPublishingStreamID)
                            } else if (type == PubNubEvent.VIDEO_ON.event) {
                                state.put("invite", PubNubEvent.INVITE_ACCEPTED.event)
                                state.put("micOn", viewModel.isAudioEnabled)
                                state.put("videoOn", true)
                                state.put("streamId", viewModel.myPublishingStreamID)
                            } else if (type == PubNubEvent.VIDEO_OFF.event) {
                                state.put("invite", PubNubEvent.INVITE_ACCEPTED.event)
                                state.put("micOn", viewModel.isAudioEnabled)
                                state.put("videoOn", false)
                                state.put("streamId", viewModel.myPublishingStreamID)
                            }
                            // Types not listed above leave state empty, so no state update is sent
                            // for them.
                            if (state.length() > 0) {
                                viewModel.setPubNubState(state)
                            }
                        }

                    }

                    // A second dispatch on the same type drives UI flags. Targeted events act only
                    // when the user's id equals receivedUserID, so with no id in the metadata they
                    // match only a userId of 0. The broadcast events (clear all hands, show or
                    // hide raise hand, mute all, stop all video) apply to everyone.
                    if (type == PubNubEvent.BLOCK_USER.event) {
                        //check id Equal to userid
                        if (null != viewModel.user?.userId && viewModel.user?.userId == receivedUserID) {
                            // These comparisons with PubNubEvent values are case-sensitive, while
                            // the branches from SCREEN_SHARE_STARTED onward ignore case.
                            viewModel.isUserBlocked?.postValue(true)
                        }
                    } else if (type == PubNubEvent.HAND_RAISED.event) {
                        if (null != viewModel.user?.userId && viewModel.user?.userId == receivedUserID) {
                            viewModel.userHandRaised?.postValue(true)
                        }
                    } else if (type == PubNubEvent.REMOVE_RAISE_HAND.event) {
                        if (null != viewModel.user?.userId && viewModel.user?.userId == receivedUserID) {
                            viewModel.userHandRaised?.postValue(false)
                        }
                    } else if (type == PubNubEvent.CLEAR_ALL_RAISE_HANDS.event) {
                        // Clears this user's raised hand without checking receivedUserID.
                        viewModel.userHandRaised?.postValue(false)
                    } else if (type == PubNubEvent.RAISE_HAND_SHOW.event) {
                        viewModel.showHandRaise?.postValue(true)
                    } else if (type == PubNubEvent.RAISE_HAND_HIDE.event) {
                        viewModel.showHandRaise?.postValue(false)
                    } else if (type == PubNubEvent.REMOVE_INVITE.event) {
                        //check id Equal to userid
                        if (null != viewModel.user?.userId && viewModel.user?.userId == receivedUserID) {
                            viewModel.removeInvite?.postValue(true)
                        }
                    } else if (type == PubNubEvent.MUTE_ALL.event) {
                        viewModel.muteUser?.postValue(true)
                    } else if (type == PubNubEvent.MUTE_USER.event) {
                        if (null != viewModel.user?.userId && viewModel.user?.userId == receivedUserID) {
                            viewModel.muteUser?.postValue(true)
                        }
                    } else if (type == PubNubEvent.STOP_ALL_VIDEO_FEEDS.event) {
                        viewModel.stopVideo?.postValue(true)
                    } else if (type == PubNubEvent.STOP_VIDEO.event) {
                        if (null != viewModel.user?.userId && viewModel.user?.userId == receivedUserID) {
                            viewModel.stopVideo?.postValue(true)
                        }
                    } else if (type == PubNubEvent.SWITCH_TO_AUDIO.event) {
                        if (null != viewModel.user?.userId && viewModel.user?.userId == receivedUserID) {
                            viewModel.disableUserVideo?.postValue(true)
                        }
                    } else if (type == PubNubEvent.INVITE_ACCEPTED.event) {
                        AppLog.e("invite-accpeted", "By user ")
                        if (null != viewModel.user?.userId && viewModel.user?.userId == receivedUserID) {
                            // Accepting an invite starts EnableRaiseHandTask on the main
                            // dispatcher; the message method does not wait for it.
                            GlobalScope.launch(Dispatchers.Main) { EnableRaiseHandTask(this@WhiteBoardSubscribeCallback).execute() }

                        }

                    } else if (type == PubNubEvent.INVITE_DECLINED.event) {
                        AppLog.e("invite-declined", "By user ")
                        if (null != viewModel.user?.userId && viewModel.user?.userId == receivedUserID) {
                            // The decline is handed to removeInvite on the main dispatcher for
                            // this user only; other users' declines are just logged.
                            GlobalScope.launch(Dispatchers.Main) { removeInvite(this@WhiteBoardSubscribeCallback) }
                        }
                    } else if (type == PubNubEvent.INVITE.event) {
                        AppLog.e(
                            "Status ",
                            "Invite : " + (viewModel.user?.userId != null && viewModel.user?.userId == receivedUserID)
                        )
                        if (null != viewModel.user?.userId && viewModel.user?.userId == receivedUserID) {
                            // removeInvite is set back to false before the invite is shown.
                            viewModel.removeInvite?.postValue(false)
                            AppLog.e("invite triggered", "++++++++++++++")
                            AppLog.e("invite triggered", " By person  ++++++++++${message.userMetadata}")
                            GlobalScope.launch(Dispatchers.Main) { showInviteToUser(this@WhiteBoardSubscribeCallback) }

                        }
                    } else if (type == PubNubEvent.SESSION_STARTED.event) {
                        // resolution defaults to an empty string, which contains no separator, so
                        // a missing key makes no navigator call.
                        var resolution = ""
                        if (msg.has("resolution")) {
                            resolution = msg.getString("resolution")
                        }
                        AppLog.e("resolution", "SessionStarted :$resolution")
                        // Logs the list produced by split, purely for diagnostics.
                        AppLog.e("resolution", "SessionStarted :" + resolution.split("x"))

                        // "1280x720" splits into ["1280","720"] and gives updateResolution(1280,
                        // 720); extra parts such as a third "x1" are ignored. A side that is not
                        // an integer makes toInt throw, which ends parsing for this message.
                        if (resolution.contains("x")) {
                            val res = resolution.split("x")
                            viewModel.navigator?.updateResolution(
                                res[0].toInt(),
                                res[1].toInt()
                            )

                        }
                        // The upper-case form is checked separately, so "1280X720" also works. The
                        // navigator call is made directly, not on the main dispatcher.
                        if (resolution.contains("X")) {
                            val res = resolution.split("X")
                            viewModel.navigator?.updateResolution(
                                res[0].toInt(),
                                res[1].toInt()
                            )

                        }

                    } else if (type == PubNubEvent.TEACHER_STREAM_ID.event) {
                        if (msg.has("streamId")) {
                            // Embedded double quotes are removed, so a value of "\"abc\"" is
                            // posted as abc.
                            viewModel.mteacherStreamId?.postValue(msg.getString("streamId").replace("\"", ""))
                        }
                    } else if (type.equals(PubNubEvent.SCREEN_SHARE_STARTED.event, true)) {
                        // Missing stream fields stay empty strings and are still passed to
                        // showScreenSharing.
                        var streamId = ""
                        var url = ""
                        if (msg.has("streamId")) {
                            streamId = msg.getString("streamId").replace("\"", "")
                        }
                        if (msg.has("streamUrl")) {
                            url = msg.getString("streamUrl").replace("\"", "")
                        }
                        GlobalScope.launch(Dispatchers.Main) {
                            showScreenSharing(this@WhiteBoardSubscribeCallback, url, streamId)
                        }
                    } else if (type.equals(PubNubEvent.SCREEN_SHARE_ENDED.event, true)) {
                        // Hides the teacher's screen share with an empty Bundle, called directly
                        // on the current thread.
                        viewModel.navigator?.showTeacherScreenSharing(false, Bundle())

                    } else if (type.equals(PubNubEvent.SESSION_ENDED.event, true)) {
                        // The session-end handler object is constructed and invoked on the main
                        // dispatcher.
                        GlobalScope.launch(Dispatchers.Main) { WhiteBoardViewModelSessionEnded(viewModel)() }

                    } else if (type.equals("join", true) || type.equals("plain", true)) {
                        // Join and plain messages only set the flag that suppresses all drawing
                        // for this message.
                        isJoinOrPlain = true
                    } else if (type.equals("close-overallscore", true)) {
                        // Marks the overall score as closed for this message, then runs the close
                        // handler on the main dispatcher.
                        viewModel.mCloseOverallScore = true
                        viewModel.mShowOverAllScore = false
                        viewModel.isAnswerSubmitted = false
                        GlobalScope.launch(Dispatchers.Main){ WhiteBoardViewModelCloseOverallScore(viewModel)() }

                    } else if (type.equals("close-question", true)) {
                        // Closing a question clears every pending-quiz flag and the saved
                        // mQuizTemp, so a later show-poll without its own question text has
                        // nothing to fall back on.
                        viewModel.mCloseQuestion = true
                        viewModel.mOnlyQuestionReceive = false
                        viewModel.mSendOptionReceived = false
                        viewModel.mOptionReceived = false
                        viewModel.isAnswerSubmitted = false
                        viewModel.mQuizTemp = null
                        viewModel.mShowPoll = false

                        // The close handler runs only when neither an overall score nor a
                        // leaderboard is flagged as shown.
                        if (!viewModel.mShowOverAllScore && !viewModel.mShowLeaderBoard) {
                            GlobalScope.launch(Dispatchers.Main) { WhiteBoardViewModelCloseQuestion(viewModel)() }

                        }
                    } else if (type.equals("close-poll", true)) {
                        // Only flags change here. With no pending quiz flags, the final decision
                        // then draws the canvas, because mShowPoll is now false.
                        viewModel.mClosePoll = true
                        viewModel.mShowPoll = false

                    } else if (type.equals("close-leaderboard", true)) {
                        // Closing the leaderboard launches its own close handler, separate from
                        // the one used for close-overallscore.
                        viewModel.mCloseLeaderBoard = true
                        viewModel.mShowLeaderBoard = false
                        GlobalScope.launch(Dispatchers.Main) { WhiteBoardViewModelCloseOverallScoreAgain(viewModel)() }

                    } else if (type.equals("send-options", true)) { //ask questions with options and need to ans.

                        // Starts a question that expects an answer. Setting mSendOptionReceived
                        // makes the final decision pass this quiz to showQuiz, and
                        // responseInterval records the start time in milliseconds.
                        quiz.askNeedDraw = true
                        viewModel.mSendOptionReceived = true
                        viewModel.isAnswerSubmitted = false
                        viewModel.mShowPoll = false
                        viewModel.isShowPollPrevious = false
                        viewModel.responseInterval = System.currentTimeMillis()

                        // Each field is copied only when present, so missing ones keep the Quiz
                        // defaults that the analytics strings below then report.
                        if (msg.has("w_seconds")) {
                            quiz.w_seconds = msg.getInt("w_seconds")
                        }
                        if (msg.has("question")) {
                            quiz.question = msg.getString("question")
                        }
                        if (msg.has("marks")) {
                            quiz.marks = msg.getInt("marks")
                        }
                        if (msg.has("question_id")) {
                            quiz.question_id = msg.getInt("question_id")
                        }
                        if (msg.has("quiz_id")) {
                            quiz.quiz_id = msg.getInt("quiz_id")
                        }

                        viewModel.map["Question"] = quiz.question.toString()
                        viewModel.map["Quiz_ID"] = quiz.quiz_id.toString()
                        viewModel.map["Question_ID"] = quiz.question_id.toString()
                        viewModel.map["Click_Time"] = "" + Date(System.currentTimeMillis())
                        CTAnalytics.getInstance()
                            .trackEvents("Quiz_Options_Received", viewModel.map)

                    } else if (type.equals("ask-question", true)) { //ask questions strictly to ask
                        // A question without answer options. It is kept in mQuizTemp so that a
                        // later show-poll without its own question text can reuse it.
                        if (msg.has("question")) {
                            viewModel.mShowPoll = false
                            viewModel.isShowPollPrevious = false
                            viewModel.mOnlyQuestionReceive = true

                            quiz.askNeedDraw = true

                            viewModel.isAnswerSubmitted = false

                            viewModel.responseInterval = System.currentTimeMillis()

                            quiz.question = msg.getString("question")
                            viewModel.mQuizTemp = quiz

                            // The quiz is also reported through the view model's tracker on the
                            // main dispatcher; the final decision still sends it to showQuiz
                            // because mOnlyQuestionReceive is true.
                            GlobalScope.launch(Dispatchers.Main){ viewModel.trackQuizReceived(quiz) }
                        }
                    } else if (type.equals("show-poll", true)) {// to show results

                        // mShowPoll is not reset per message, so a second show-poll while one is
                        // displayed skips parsing and only sets isShowPollPrevious in the else
                        // branch.
                        if (msg.has("data") && !viewModel.mShowPoll) {

                            viewModel.isShowPollPrevious = false
                            viewModel.mShowPoll = true
                            viewModel.mShowOverAllScore = false
                            viewModel.mSendOptionReceived = false
                            viewModel.mOptionReceived = false
                            viewModel.mOnlyQuestionReceive = false
                            viewModel.mShowLeaderBoard = false
                            viewModel.isAnswerSubmitted = false

                            // Opening a poll clears the pending-quiz flags set above. getJSONArray
                            // throws if "data" is not an array.
                            val array = msg.getJSONArray("data")
                            val length = array.length()
                            if (length > 0) {
                                val mUserData = UserMetadata()
                                var obj: JSONObject
                                val optionsArray = ArrayList<Options>()
                                for (op in 0 until length) {
                                    val option = Options()
                                    // pollResult true marks these entries as results, which carry
                                    // counts and percentages instead of only option text.
                                    option.pollResult = true

                                    obj = array.getJSONObject(op)
                                    // The question text is taken from the first entry only.
                                    if (op == 0 && obj.has("question")) {
                                        quiz.question = obj.getString("question")
                                    }
                                    if (obj.has("questionid")) {
                                        option.questionid = obj.getInt("questionid")
                                    }
                                    if (obj.has("questionoptionid")) {
                                        option.questionoptionid = obj.getInt("questionoptionid")
                                    }
                                    // Result entries use the key "imagepath", while the options in
                                    // user metadata use "optionimagepath"; both fill
                                    // optionimagepath.
                                    if (obj.has("imagepath")) {
                                        option.optionimagepath = obj.getString("imagepath")
                                    }
                                    if (obj.has("optiontext")) {
                                        option.optiontext = obj.getString("optiontext")
                                    }
                                    if (obj.has("isanswer")) {
                                        option.setAnswer(obj.getBoolean("isanswer"))
                                    }

                                    if (obj.has("ans_count")) {
                                        option.ans_count = obj.getInt("ans_count")
                                    }
                                    if (obj.has("tot_answered")) {
                                        option.tot_answered = obj.getInt("tot_answered")
                                    }
                                    if (obj.has("ans_percentage")) {
                                        option.ans_percentage = obj.getDouble("ans_percentage")
                                    }

                                    optionsArray.add(option)
                                }

                                mUserData.list = optionsArray
                                if (msg.has("name")) {
                                    mUserData.name = msg.getString("name")
                                }
                                quiz.userMetadata = mUserData
                                // Falls back to the question saved by ask-question. For example,
                                // ask-question "What is 2+2?" followed by show-poll data without a
                                // question shows "What is 2+2?".
                                if (quiz.question == null || quiz.question == "") {
                                    if (viewModel.mQuizTemp != null && viewModel.mQuizTemp?.question != null) {
                                        quiz.question = viewModel.mQuizTemp?.question
                                    }
                                }

                                // This poll is drawn on the board here. Because the pending-quiz
                                // flags were just cleared and mShowPoll is true, the final
                                // decision also launches showQuiz with the same quiz.
                                GlobalScope.launch(Dispatchers.Main){viewModel.showQuizOnBoard(quiz) }

                            }
                        } else {
                            // The repeated show-poll leaves the current poll on screen and only
                            // records that one was already showing.
                            if (viewModel.mShowPoll) {
                                viewModel.isShowPollPrevious = true
                            }
                        }
                    } else if (type.equals("show-overallscore", true)) {// to show overall score

                        // The guard on mShowOverAllScore always passes here, because that flag was
                        // reset at the top of this message. An empty data array still sets the
                        // flags but launches nothing.
                        if (msg.has("data") && !viewModel.mShowOverAllScore) {
                            viewModel.mShowOverAllScore = true
                            viewModel.mSendOptionReceived = false
                            viewModel.mOptionReceived = false
                            viewModel.mOnlyQuestionReceive = false
                            viewModel.mShowPoll = false
                            viewModel.mShowLeaderBoard = false
                            viewModel.isAnswerSubmitted = false
                            val array = msg.getJSONArray("data")
                            val length = array.length()
                            if (length > 0) {
                                var obj: JSONObject
                                val dataArray = ArrayList<Data>()

                                // Each score row copies only the fields present and keeps Data
                                // defaults for the rest.
                                for (op in 0 until length) {
                                    val data = Data()
                                    obj = array.getJSONObject(op)
                                    if (obj.has("studentcrmid")) {
                                        data.studentcrmid = obj.getString("studentcrmid")
                                    }
                                    if (obj.has("studentname")) {
                                        data.studentname = obj.getString("studentname")
                                    }
                                    if (obj.has("quizid")) {
                                        data.quizid = obj.getInt("quizid")
                                    }
                                    if (obj.has("marks_total")) {
                                        data.marks_total = obj.getInt("marks_total")
                                    }
                                    if (obj.has("marks_scored")) {
                                        data.marks_scored = obj.getInt("marks_scored")
                                    }

                                    dataArray.add(data)
                                }


                                // The parsed rows go to OverAllScoreUpdate on the main dispatcher.
                                // The final decision will not draw the canvas, because
                                // mShowOverAllScore is now set.
                                GlobalScope.launch(Dispatchers.Main){ OverAllScoreUpdate(this@WhiteBoardSubscribeCallback, dataArray).execute() }

                            }

                        }
                    } else if (type.equals("show-leaderboard", true)) {
                        // Setting mShowLeaderBoard stops the plots redraw and the canvas draw in
                        // the final decision for this message.
                        if (msg.has("data") && !viewModel.mShowLeaderBoard) {
                            viewModel.mShowLeaderBoard = true
                            viewModel.mShowOverAllScore = false
                            viewModel.mSendOptionReceived = false
                            viewModel.mOptionReceived = false
                            viewModel.mOnlyQuestionReceive = false
                            viewModel.mShowPoll = false

                            val array = msg.getJSONArray("data")

                            val length = array.length()
                            // An empty data array still sets mShowLeaderBoard. It is reported
                            // through EmptyLeaderBoardUpdate with a length of 0.
                            if (length > 0) {
                                val leaderboardArray = ArrayList<LeaderBoard>()
                                var obj: JSONObject
                                var leaderBoard: LeaderBoard
                                for (op in 0 until length) {
                                    leaderBoard = LeaderBoard()
                                    obj = array.getJSONObject(op)

                                    if (obj.has("studentanswerid")) {
                                        leaderBoard.studentanswerid = obj.getInt("studentanswerid")
                                    }
                                    if (obj.has("studentcrmid")) {
                                        leaderBoard.studentcrmid = obj.getString("studentcrmid")
                                    }
                                    if (obj.has("studentname")) {
                                        leaderBoard.studentname = obj.getString("studentname")
                                    }
                                    if (obj.has("answeroptionid")) {
                                        leaderBoard.answeroptionid = obj.getInt("answeroptionid")
                                    }
                                    // answer_in_seconds is read as a long; the other numeric
                                    // fields are ints.
                                    if (obj.has("answer_in_seconds")) {
                                        leaderBoard.answer_in_seconds =
                                            obj.getLong("answer_in_seconds")
                                    }
                                    if (obj.has("marks_total")) {
                                        leaderBoard.marks_total = obj.getInt("marks_total")
                                    }
                                    if (obj.has("marks_scored")) {
                                        leaderBoard.marks_scored = obj.getInt("marks_scored")
                                    }
                                    if (obj.has("marks")) {
                                        leaderBoard.marks = obj.getInt("marks")
                                    }
                                    leaderboardArray.add(leaderBoard)
                                }
                                // The row count is passed along with the list.
                                GlobalScope.launch(Dispatchers.Main){ LeaderBoardUpdate(this@WhiteBoardSubscribeCallback,
                                    leaderboardArray,
                                    length).execute() }

                            } else {

                                GlobalScope.launch(Dispatchers.Main){ EmptyLeaderBoardUpdate(this@WhiteBoardSubscribeCallback, length).execute() }
                            }

                        }

                    } else if (type.equals("erase-board", true)) {
                        // Erasing resets all quiz and score state and sets isCurrentErase. That
                        // flag lets a following canvas-image with an empty URL clear the bitmap,
                        // and any stroke message clears it.
                        viewModel.isCurrentErase = true
                        viewModel.isShowPollPrevious = false
                        viewModel.mShowLeaderBoard = false
                        viewModel.mShowOverAllScore = false
                        viewModel.mShowPoll = false
                        viewModel.mQuizTemp = null
                        viewModel.mSendOptionReceived = false
                        viewModel.mOptionReceived = false
                        viewModel.mOnlyQuestionReceive = false
                        viewModel.isAnswerSubmitted = false

                        // The stored option_id preference is reset to 0 with the erase.
                        PreferencesUtils.getInstance(viewModel.mActivity)
                            .setIntPreference("option_id", 0)
                        // EraseBoardUpdate is launched on the main dispatcher after the flags and
                        // the preference are reset.
                        GlobalScope.launch(Dispatchers.Main){ EraseBoardUpdate(this@WhiteBoardSubscribeCallback).execute() }
                    } else if (type.equals("canvas-image", true)) {
                        // A canvas-image without "imageurl" does nothing. CanvasImageUpdate is
                        // launched before mPath is set from this message.
                        if (msg.has("imageurl")) {
                           GlobalScope.launch(Dispatchers.Main){
                               CanvasImageUpdate(this@WhiteBoardSubscribeCallback).execute() }
                             viewModel.mPath = msg.getString("imageurl")
                            if (!viewModel.mPath.equals("", true)) {
                                viewModel.isCurrentErase = false
                                // The URL is compared case-insensitively with the last one. A
                                // different URL triggers BitmapFetchTask, and the first URL after a
                                // reset triggers LoadBitmapTask. Repeating the same URL does nothing.
                                // Both calls run on a new thread, not on the main dispatcher.
                                if (!viewModel.mPreviousImageURl.equals("", true)
                                    && !viewModel.mPreviousImageURl.equals(viewModel.mPath, true)
                                ) {
                                    viewModel.mPreviousImageURl = viewModel.mPath
                                    Thread { BitmapFetchTask(this@WhiteBoardSubscribeCallback).run() }.start()

                                } else if (viewModel.mPreviousImageURl.equals("", true)) {
                                    viewModel.mPreviousImageURl = viewModel.mPath
                                    Thread { LoadBitmapTask(this@WhiteBoardSubscribeCallback).run() }.start()

                                }
                            } else {
                                // An empty URL clears the image only right after an erase-board.
                                // Erase then canvas-image "" resets both paths, clears the bitmap
                                // and drops the flag; an empty URL without a prior erase changes
                                // nothing.
                                if (viewModel.isCurrentErase) {
                                    viewModel.mPath = ""
                                    viewModel.mPreviousImageURl = ""
                                    GlobalScope.launch(Dispatchers.Main){ clearBitmap(this@WhiteBoardSubscribeCallback) }
                                    viewModel.isCurrentErase = false
                                }
                            }
                        }
                    }
                }else{
                    // A typeless body is read as one stroke. A body with neither "type" nor
                    // "plots" only goes on to the redraw checks.
                    if (msg.has("plots")) {
                        val array = msg.getJSONArray("plots")
                        viewModel.isCurrentErase = false


                        // Missing style fields give an empty colour and a line width of 0, which
                        // are passed to CustomShape as they are.
                        var color = ""
                        var lineWidth = 0
                        if (msg.has("color")) {
                            color = msg.getString("color")
                        }
                        if (msg.has("lineWidth")) {
                            lineWidth = msg.getInt("lineWidth")
                        }
                        val shape = CustomShape(color, lineWidth)

                        val length = array.length()
                        // An empty plots array adds nothing, though isCurrentErase has already
                        // been cleared.
                        if (length > 0) {
                            val points = ArrayList<Point>()
                            var obi: JSONObject

                            for (op in 0 until length) {
                                obi = array.getJSONObject(op)
                                // Every point needs integer "x" and "y"; one bad point throws and
                                // drops the whole stroke.
                                points.add(Point(obi.getInt("x"), obi.getInt("y")))
                            }
                            // The stroke's point list is the key and its style the value. The
                            // redraw is scheduled on the main dispatcher.
                            viewModel.mapList[points] = shape
                            GlobalScope.launch(Dispatchers.Main){ showMapList(this@WhiteBoardSubscribeCallback) }
                        }

                    }
                }
            } catch (e: Exception) {
                // The exception is only logged, and parsing ends; the nested try returns only if
                // logging itself throws.
                try {
                    Log.e("TAG", "crashLL " + e.message)
                } catch (exception: Exception) {
                    return@parsing
                }

            }
            // This redraw check runs for every non-join message that parsed as JSON, not only
            // stroke messages, whenever strokes exist and no score or leaderboard is flagged.
            try {
                AppLog.e("whitBoardMessgeViewModel : ", "mapList " + viewModel.mapList.size)

                if (!isJoinOrPlain) {
                    if (viewModel.mapList.size > 0 && !viewModel.mShowLeaderBoard && !viewModel.mShowOverAllScore) {
                        GlobalScope.launch(Dispatchers.Main){ drawPlotsTriggered(this@WhiteBoardSubscribeCallback) }

                    }
                }

            } catch (e: Exception) {
            }
        }

        // Reached after the parsing block ends normally or returns early.
        AppLog.e("ShowLeaderBoard", "+++++++++++" + viewModel.mShowLeaderBoard)
        // Join and plain messages stop here and skip the final decision.
        if (isJoinOrPlain) {
            return
        }
        // This is the final decision, also reached when the body is missing or not JSON. With no
        // pending options or question, a shown poll is redrawn with this message's quiz. Otherwise
        // the canvas is drawn, unless an overall score or leaderboard is shown. When options or a
        // question are pending, quiz goes to showQuiz.
        if (!viewModel.mOptionReceived && !viewModel.mSendOptionReceived && !viewModel.mOnlyQuestionReceive) {
            // No quiz is pending, so an open poll is redrawn with this message's quiz, which may
            // be empty for unrelated messages.
            if (viewModel.mShowPoll) {
                GlobalScope.launch(Dispatchers.Main){ showQuiz(this@WhiteBoardSubscribeCallback, quiz) }

            } else {
                if (!viewModel.mShowOverAllScore && !viewModel.mShowLeaderBoard) {
                    // Drawn directly on the navigator rather than on the main dispatcher; the
                    // string is only a label passed to canvasDraw.
                    viewModel.navigator?.canvasDraw("else when no leaderboard")
                }
            }
        } else {
            // Options, send-options or ask-question are pending, including ones left from an
            // earlier message because these flags are not reset per message.
            GlobalScope.launch(Dispatchers.Main){
                showQuiz(this@WhiteBoardSubscribeCallback, quiz) }
        }


    }

    /**
     * Channel metadata events are ignored.
     */
    override fun channel(pubnub: PubNub, channel: PNChannelMetadataResult) {
    }

    /**
     * Presence events are ignored; user state changes are sent through setPubNubState from message
     * instead.
     */
    override fun presence(pubnub: PubNub, presence: PNPresenceEventResult) {
    }

    /**
     * Message actions are ignored.
     */
    override fun messageAction(pubNub: PubNub, pnMessageActionResult: PNMessageActionResult) {
    }

    /**
     * UUID metadata events are ignored.
     */
    override fun uuid(pubnub: PubNub, uuid: PNUUIDMetadataResult) {
    }

    /**
     * Membership events are ignored.
     */
    override fun membership(pubnub: PubNub, pnMembershipResult: PNMembershipResult) {
    }

    /**
     * Signals are ignored; only published messages drive the whiteboard.
     */
    override fun signal(pubNub: PubNub, pnSignalResult: PNSignalResult) {
    }

    /**
     * File events are ignored.
     */
    override fun file(pn: PubNub, pnfe: PNFileEventResult) {
    }

}
