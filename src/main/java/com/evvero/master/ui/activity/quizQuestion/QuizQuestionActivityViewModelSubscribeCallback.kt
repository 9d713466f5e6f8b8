/*
 * Turns realtime quiz messages from a PubNub subscription into view-model state and UI work for a
 * live quiz screen. Each incoming message first has its user metadata scanned for answer options,
 * then its JSON body routed by "type" to a handler. The handler flips the view model's show and
 * close flags, sets its QQState, and parses question, poll or leaderboard data. Handlers pass
 * finished data to the activity through runOnUiThread runnables, and message() may post one more
 * QuizUpdateRunnable afterwards. The callback keeps no state of its own, so flags such as
 * mShowPoll or mOnlyQuestionReceive set by one message persist into later ones unless a handler
 * resets them.
 */
package com.evvero.master.ui.activity.quizQuestion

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
import com.evvero.master.data.bean.LeaderBoard
import com.evvero.master.data.bean.Options
import com.evvero.master.data.bean.Quiz
import com.evvero.master.data.bean.UserMetadata
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.interfaces.QQState
import com.evvero.master.utils.CTAnalytics
import java.util.Date
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Posting to the UI goes through viewModel.mActivity; while it is null, state still changes but no
 * runnable is posted and the "option_id" preference is not reset.
 */
class QuizQuestionActivityViewModelSubscribeCallback(val viewModel: QuizQuestionActivityViewModel) :
        SubscribeCallback() {


    /**
     * Reacts only to status events that carry an operation. An unexpected disconnect or a timeout
     * asks the client to reconnect, and a successful connection marks the view model as initiated.
     * Every other category, and any event whose operation is null, leaves state untouched.
     */
    override fun status(pubnub: PubNub, status: PNStatus) {
        if (status.operation != null) {
            when (status.category) {
                PNStatusCategory.PNUnexpectedDisconnectCategory -> {
                    pubnub.reconnect()
                }
                PNStatusCategory.PNTimeoutCategory -> {
                    pubnub.reconnect()
                }
                PNStatusCategory.PNConnectedCategory -> {
                    viewModel.isPubNubInitiated = true
                }
                else -> {}
            }
        }
    }

    /**
     * Handles one published message in two passes over the same new Quiz: first options from the
     * message's user metadata, then the body's "type". The Quiz is then either dropped (join,
     * plain, canvas-image, or no qualifying flag) or sent to the UI in a QuizUpdateRunnable.
     */
    override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
        Log.e("TAG", "message: " + pnMessageResult + " : " + pubnub)
        val quiz = Quiz()
        // These eight flags are cleared per message, but mSendOptionReceived, mOnlyQuestionReceive
        // and mShowPoll are not. Their values from earlier messages still count in the final
        // update check below.
        viewModel.mCloseQuestion = false
        viewModel.mCloseOverallScore = false
        viewModel.mClosePoll = false
        viewModel.mCloseLeaderBoard = false
        viewModel.mShowLeaderBoard = false
        viewModel.mShowOverAllScore = false
        viewModel.mOptionReceived = false
        viewModel.mEndSession = false


        // Any failure in this block, from unparseable metadata to a wrong value type, is
        // swallowed. Fields already set, such as mOptionReceived, keep their values and the body
        // is still processed.
        try {
            val userMetadata = pnMessageResult.userMetadata
            if (userMetadata != null) {
                // The metadata is re-parsed from its string form so the org.json API can read it.
                val metadataJson = JSONObject(userMetadata.toString())
                if (metadataJson.has("options")) {
                    // A present "options" key resets the answered and previous-poll flags even
                    // when the array turns out to be empty.
                    viewModel.isAnswerSubmitted = false
                    viewModel.isShowPollPrevious = false
                    val jsonArray = metadataJson.getJSONArray("options")
                    val length = jsonArray.length()
                    // An empty array sets no options: the quiz keeps no metadata, mOptionReceived
                    // stays false and no analytics event is sent.
                    if (length > 0) {
                        quiz.setOptionNeedDraw(true)
                        viewModel.mOptionReceived = true
                        val optionsMetadata = UserMetadata()
                        var index: Int = 0
                        val options = ArrayList<Options>()
                        while (index < length) {
                            val option = Options()

                            // Options from metadata are question choices, not poll results;
                            // showPoll builds the poll counterpart with true.
                            option.setPollResult(false)
                            val jsonObject = jsonArray.getJSONObject(index)

                            // Each key is copied only if present, so missing keys leave the
                            // Options defaults. For example, {"questionoptionid": 7, "optiontext":
                            // "A"} sets only the id and the text.
                            if (jsonObject.has("questionoptionid")) {
                                option.setQuestionoptionid(jsonObject.getInt("questionoptionid"))
                            }
                            if (jsonObject.has("optionimagepath")) {
                                option.setOptionimagepath(jsonObject.getString("optionimagepath"))
                            }
                            if (jsonObject.has("optiontext")) {
                                option.setOptiontext(jsonObject.getString("optiontext"))
                            }
                            if (jsonObject.has("isanswer")) {
                                option.setAnswer(jsonObject.getBoolean("isanswer"))
                            }
                            if (jsonObject.has("orderindex")) {
                                option.setOrderindex(jsonObject.getInt("orderindex"))
                            }


                            // Options are appended in array order; orderindex is stored but not
                            // used to sort here.
                            index++
                            options.add(option)
                        }

                        optionsMetadata.setList(options)

                        if (metadataJson.has("name")) {
                            optionsMetadata.setName(metadataJson.getString("name"))
                        }
                        // The quiz carries the options list plus the optional name to whichever
                        // runnable later draws it.
                        quiz.setUserMetadata(optionsMetadata)
                        val hashMap = viewModel.map
                        // Click_Time is written into the view model's map before tracking;
                        // java.util.Date's toString gives the default local time text with its
                        // zone.
                        hashMap["Click_Time"] = Date(System.currentTimeMillis()).toString()
                        CTAnalytics.getInstance().trackEvents("Quiz_Options_Received", hashMap)
                    }
                }
            }
        } catch (e: Exception) {
        }
        // A body that is not a JSON object yields null, which counts as unhandled below.
        val bodyJsonObject: JSONObject? = try {
            JSONObject(pnMessageResult.message.toString())
        } catch (e: Exception) {
            null
        }

        // dispatch runs only for a parsed body. Its true result (join, plain, canvas-image)
        // suppresses the update. False comes from every other type, from a missing type, or from a
        // handler exception.
        val handled = bodyJsonObject != null && dispatch(bodyJsonObject, quiz)
        // Example: an ask-question body sets mOnlyQuestionReceive and queues TrackQuizRunnable
        // inside dispatch, then this check also queues QuizUpdateRunnable for the same quiz. A
        // body with an unknown type still posts an update when mShowPoll is left true from an
        // earlier poll.
        if (!handled &&
                (viewModel.mOptionReceived || viewModel.mSendOptionReceived
                        || viewModel.mOnlyQuestionReceive || viewModel.mShowPoll
                        || viewModel.mShowLeaderBoard || viewModel.mEndSession
                        || viewModel.mShowOverAllScore)) {
            viewModel.mActivity?.runOnUiThread(QuizUpdateRunnable(this, quiz))
        }
    }

    /**
     * Routes a body by its "type". Returns true only for "join", "plain" and
     * "canvas-image", which skip the final quiz update.
     */
    private fun dispatch(body: JSONObject, quiz: Quiz): Boolean {
        // Any exception thrown by a handler is logged and treated as unhandled. The final update
        // in message() may then still run with the flags the handler set before failing.
        return try {
            if (!body.has("type")) return false
            val type = body.getString("type")
            // The raw type string is stored on the quiz before routing, including for types that
            // match no branch.
            quiz.type = type
            when {
                // Matching ignores case, so "JOIN" and "Join" route the same way.
                type.equals("join", ignoreCase = true) -> true
                type.equals("plain", ignoreCase = true) -> true
                type.equals("canvas-image", ignoreCase = true) -> true
                type.equals("close-overallscore", ignoreCase = true) -> {
                    closeOverAllScore(); false
                }
                type.equals("close-question", ignoreCase = true) -> {
                    closeQuestion(); false
                }
                type.equals("erase-board", ignoreCase = true) -> {
                    eraseBoard(); false
                }
                type.equals("close-poll", ignoreCase = true) -> {
                    closePoll(); false
                }
                type.equals("close-leaderboard", ignoreCase = true) -> {
                    closeLeaderBoard(); false
                }
                type.equals("send-options", ignoreCase = true) -> {
                    sendOptions(body, quiz); false
                }
                type.equals("ask-question", ignoreCase = true) -> {
                    askQuestion(body, quiz); false
                }
                type.equals("show-poll", ignoreCase = true) -> {
                    showPoll(body, quiz); false
                }
                type.equals("show-overallscore", ignoreCase = true) -> {
                    showOverAllScore(body); false
                }
                type.equals("show-leaderboard", ignoreCase = true) -> {
                    showLeaderBoard(body); false
                }
                // Ending a session only sets state here; the update in message() then runs because
                // mEndSession is now true.
                type.equals("end-session", ignoreCase = true) -> {
                    viewModel.mQState = QQState.END_SESSION
                    viewModel.mEndSession = true
                    false
                }
                else -> false
            }
        } catch (e: Exception) {
            logCrash(e); false
        }
    }

    /**
     * Logs only the exception message under the generic tag; the stack trace is not recorded.
     */
    private fun logCrash(e: Exception) {
         try {
             Log.e("TAG", "crashLL " + e.message)

         } catch (ignored: Exception) {
         }
     }

    /**
     * Builds the per-question leaderboard from the body's "data" array and posts it to the UI.
     */
    private fun showLeaderBoard(body: JSONObject) {
        if (viewModel.mQState.toString() == "show-leaderboard") return
        if (!body.has("data")) return
        if (viewModel.mShowLeaderBoard) return
        // State and flags change before the array is read. A failure or an empty array below
        // therefore still leaves the leaderboard marked as shown, and message() then posts its
        // QuizUpdateRunnable.
        viewModel.mQState = QQState.SHOW_LEADER_BOARD
        viewModel.mShowLeaderBoard = true
        viewModel.mShowOverAllScore = false
        viewModel.mSendOptionReceived = false
        viewModel.mOptionReceived = false
        viewModel.mOnlyQuestionReceive = false
        viewModel.mShowPoll = false
        // getJSONArray throws when "data" is not an array; dispatch catches the exception.
        val json = body.getJSONArray("data")
        val size = json.length()
        if (size <= 0) return
        val mLeaderBoardList = ArrayList<LeaderBoard>()
        for (i in 0 until size) {
            val leaderBoard = LeaderBoard()
            val jsonobject = json.getJSONObject(i)
            // Each field is copied only when its key is present; absent keys keep the LeaderBoard
            // defaults.
            if (jsonobject.has("studentanswerid")) {
                leaderBoard.studentanswerid = jsonobject.getInt("studentanswerid")
            }
            if (jsonobject.has("studentcrmid")) {
                leaderBoard.studentcrmid = jsonobject.getString("studentcrmid")
            }
            if (jsonobject.has("studentname")) {
                leaderBoard.studentname = jsonobject.getString("studentname")
            }

            if (jsonobject.has("answeroptionid")) {
                leaderBoard.answeroptionid = jsonobject.getInt("answeroptionid")
            }
            if (jsonobject.has("answer_in_seconds")) {
                leaderBoard.answer_in_seconds = jsonobject.getLong("answer_in_seconds")
            }
            if (jsonobject.has("marks_total")) {
                leaderBoard.marks_total = jsonobject.getInt("marks_total")
            }

            if (jsonobject.has("marks_scored")) {
                leaderBoard.marks_scored = jsonobject.getInt("marks_scored")
            }

            if (jsonobject.has("questionid")) {
                leaderBoard.questionId = jsonobject.getInt("questionid")
            }
            if (jsonobject.has("quizid")) {
                leaderBoard.quizId = jsonobject.getInt("quizid")
            }

            if (jsonobject.has("student_rank")) {
                leaderBoard.student_rank = jsonobject.getInt("student_rank")
            }
            if (jsonobject.has("marks")) {
                leaderBoard.marks = jsonobject.getInt("marks")
            }

            // False marks an entry as a per-question result, as against the overall scores built
            // below.
            leaderBoard.isOverAllScore = false
            mLeaderBoardList.add(leaderBoard)
        }
        viewModel.mActivity?.runOnUiThread(ShowLeaderBoardRunnable(this, mLeaderBoardList))
    }

    /**
     * Builds the overall score table from "data", much like showLeaderBoard but with a smaller key
     * set and the answered flag reset.
     */
    private fun showOverAllScore(body: JSONObject) {

        if (viewModel.mQState.toString() == "show-overallscore") return
        if (!body.has("data")) return
        if (viewModel.mShowOverAllScore) return
        viewModel.mQState = QQState.SHOW_OVER_ALL_SCORE
        viewModel.mShowOverAllScore = true
        viewModel.mSendOptionReceived = false
        viewModel.mOptionReceived = false
        viewModel.mOnlyQuestionReceive = false
        viewModel.mShowPoll = false
        viewModel.mShowLeaderBoard = false
        viewModel.isAnswerSubmitted = false
        val leaderBoardDataArray = body.getJSONArray("data")
        val leaderBoardCount = leaderBoardDataArray.length()
        if (leaderBoardCount <= 0) return
        val mLeaderBoardList = ArrayList<LeaderBoard>()

        for (i in 0 until leaderBoardCount) {
            val leaderBoard = LeaderBoard()
            val jsonobject = leaderBoardDataArray.getJSONObject(i)
            if (jsonobject.has("studentcrmid")) {
                leaderBoard.studentcrmid = jsonobject.getString("studentcrmid")
            }
            if (jsonobject.has("studentname")) {
                leaderBoard.studentname = jsonobject.getString("studentname")
            }

            if (jsonobject.has("quizid")) {
                leaderBoard.quizId = jsonobject.getInt("quizid")
            }

            if (jsonobject.has("marks_total")) {
                leaderBoard.marks_total = jsonobject.getInt("marks_total")
            }
            if (jsonobject.has("marks_scored")) {
                leaderBoard.marks_scored = jsonobject.getInt("marks_scored")
            }
            // The overall payload's "responseinterval" fills the same answer_in_seconds field that
            // the per-question leaderboard fills from "answer_in_seconds".
            if (jsonobject.has("responseinterval")) {
                leaderBoard.answer_in_seconds = jsonobject.getLong("responseinterval")
            }
            if (jsonobject.has("student_rank")) {
                leaderBoard.student_rank = jsonobject.getInt("student_rank")
            }
            leaderBoard.isOverAllScore = true
            mLeaderBoardList.add(leaderBoard)
        }

        // The entry count is passed wrapped in an IntRef; for a three-entry array, element is 3.
        viewModel.mActivity?.runOnUiThread(ShowOverAllScoreRunnable(this, mLeaderBoardList, Ref.IntRef().apply { element = leaderBoardCount }))

    }

    /**
     * Parses poll results into a quiz whose options carry answer counts and percentages, then
     * posts ShowPollRunnable.
     */
    private fun showPoll(body: JSONObject, quiz: Quiz) {
        // A repeat while a poll is shown only sets isShowPollPrevious. Because message() does not
        // reset mShowPoll, this guard holds across messages until another handler clears it.
        if (viewModel.mQState.toString() == "show-poll" || !body.has("data") || viewModel.mShowPoll) {
            if (viewModel.mShowPoll) viewModel.isShowPollPrevious = true
            return
        }
        viewModel.mQState = QQState.SHOW_POLL
        viewModel.isShowPollPrevious = false
        viewModel.mShowPoll = true
        viewModel.mShowOverAllScore = false
        viewModel.mSendOptionReceived = false
        viewModel.mOptionReceived = false
        viewModel.mOnlyQuestionReceive = false
        viewModel.mShowLeaderBoard = false
        viewModel.isAnswerSubmitted = false
        val jsonPollData = body.getJSONArray("data")
        val pollDataArrayCount = jsonPollData.length()
        // An empty array returns after the poll state is set and posts nothing from here;
        // message() then posts QuizUpdateRunnable because mShowPoll is true.
        if (pollDataArrayCount <= 0) return

        val pollOptions = ArrayList<Options>()
        var index: Int = 0
        val pollMetadata = UserMetadata()
        while (index < pollDataArrayCount) {
            val options = Options()
            options.setPollResult(true)

            val jsonobject = jsonPollData.getJSONObject(index)
            // Only the first entry supplies the question text and numbers. "questiontext" is read
            // after "question", so it wins when both are present. Errors here are swallowed, but
            // errors in the option keys below reach dispatch.
            if (index == 0) {
                try {
                    if (jsonobject.has("question")) {
                        quiz.question = jsonobject.getString("question")
                    }
                    if (jsonobject.has("questiontext")) {
                        quiz.question = jsonobject.getString("questiontext")
                    }
                    if (jsonobject.has("question_number")) {
                        quiz.question_number = jsonobject.getInt("question_number")
                    }
                    if (jsonobject.has("question_number_str")) {
                        quiz.question_number_str = jsonobject.getString("question_number_str")
                    }
                } catch (e: Exception) {
                }
            }
            if (jsonobject.has("questionid")) {
                options.setQuestionid(jsonobject.getInt("questionid"))
            }
            if (jsonobject.has("questionoptionid")) {
                options.setQuestionoptionid(jsonobject.getInt("questionoptionid"))
            }
            // Poll entries use "imagepath", not the "optionimagepath" key read from metadata
            // options.
            if (jsonobject.has("imagepath")) {
                options.setOptionimagepath(jsonobject.getString("imagepath"))
            }
            if (jsonobject.has("optiontext")) {
                options.setOptiontext(jsonobject.getString("optiontext"))
            }
            if (jsonobject.has("isanswer")) {
                options.setAnswer(jsonobject.getBoolean("isanswer"))
            }
            if (jsonobject.has("ans_count")) {
                options.setAns_count(jsonobject.getInt("ans_count"))
            }
            if (jsonobject.has("tot_answered")) {
                options.setTot_answered(jsonobject.getInt("tot_answered"))
            }
            if (jsonobject.has("ans_percentage")) {
                options.setAns_percentage(jsonobject.getDouble("ans_percentage"))
            }
            index++
            pollOptions.add(options)
        }
        pollMetadata.setList(pollOptions)
        quiz.setUserMetadata(pollMetadata)
        // When no entry gave question text, the question from the last ask-question is reused.
        // Example: data without "question" after an ask of "2+2?" shows "2+2?". After a
        // close-question or erase, mQuizTemp is null and the text stays empty.
        if ((quiz.question == null || quiz.question == "") &&
                viewModel.mQuizTemp?.question != null) {
            quiz.question = viewModel.mQuizTemp?.question
        }
        viewModel.mActivity?.runOnUiThread(ShowPollRunnable(this, quiz))
    }

    /**
     * Shows a question without options. A body lacking "question" is ignored without any state
     * change.
     */
    private fun askQuestion(body: JSONObject, quiz: Quiz) {
        if (viewModel.mQState.toString() == "ask-question") return
        if (!body.has("question")) return

        viewModel.mQState = QQState.ASK_QUESTION
        viewModel.mShowPoll = false
        viewModel.isShowPollPrevious = false
        // mOnlyQuestionReceive is what makes message() post QuizUpdateRunnable after this handler.
        viewModel.mOnlyQuestionReceive = true
        quiz.askNeedDraw = true
        viewModel.isAnswerSubmitted = false
        quiz.question = body.getString("question")
        if (body.has("question_id")) {
            quiz.question_id = body.getInt("question_id")
        }
        if (body.has("question_number"))
            quiz.question_number = body.getInt("question_number")
        if (body.has("question_number_str"))
            quiz.question_number_str = body.getString("question_number_str")

        // mOptionReceived is true only when options were parsed from this same message's metadata,
        // so options never carry over from an earlier message.
        if (!viewModel.mOptionReceived) {
            quiz.userMetadata = null
        }
        // The quiz is kept so a later show-poll without question text can reuse it; close-question
        // and erase-board clear it.
        viewModel.mQuizTemp = quiz
        viewModel.mActivity?.runOnUiThread(TrackQuizRunnable(this, quiz))
    }

    /**
     * Records a timed question with options. It posts nothing itself; the display comes from
     * message()'s update, which mSendOptionReceived triggers.
     */
    private fun sendOptions(body: JSONObject, quiz: Quiz) {
        if (viewModel.mQState.toString() == "send-options") return


        // Unlike askQuestion, no key is required: a body with only a type still moves the state to
        // SEND_OPTION.
        quiz.askNeedDraw = true
        viewModel.mSendOptionReceived = true
        viewModel.isAnswerSubmitted = false
        viewModel.mShowPoll = false
        viewModel.isShowPollPrevious = false
        viewModel.mQState = QQState.SEND_OPTION
        if (body.has("w_seconds")) {
            quiz.w_seconds = body.getInt("w_seconds")
        }
        if (body.has("question")) {
            quiz.question = body.getString("question")
        }
        if (body.has("marks")) {
            quiz.marks = body.getInt("marks")
        }
        if (body.has("question_id")) {
            quiz.question_id = body.getInt("question_id")
        }
        if (body.has("quiz_id")) {
            quiz.quiz_id = body.getInt("quiz_id")
        }
        if (body.has("question_number")) {
            quiz.question_number = body.getInt("question_number")
        }


        if (body.has("question_number_str")) {
            quiz.question_number_str = body.getString("question_number_str")
        }
        val hashMap = viewModel.map
        // Prefixing with an empty string turns a null question into the text "null" rather than
        // failing.
        hashMap["Question"] = "" + quiz.question
        hashMap["Quiz_ID"] = quiz.quiz_id.toString()
        hashMap["Question_ID"] = quiz.question_id.toString()
        hashMap["Click_Time"] = Date(System.currentTimeMillis()).toString()
        // This is the same event name as the metadata path in message(), so a message with both
        // options metadata and a send-options body logs it twice.
        CTAnalytics.getInstance().trackEvents("Quiz_Options_Received", hashMap)
    }

    /**
     * Each close handler follows one order: set its close flag, clear the matching show flag, set
     * mQState, reset the stored "option_id" preference to 0, then post its runnable.
     */
    private fun closeLeaderBoard() {
        viewModel.mCloseLeaderBoard = true
        viewModel.mShowLeaderBoard = false
        viewModel.mQState = QQState.CLOSE_LEADER_BOARD
        viewModel.mActivity
                ?.let { PreferencesUtils.getInstance(it).setIntPreference("option_id", 0) }
        viewModel.mActivity?.runOnUiThread(ClearQuizRunnable(this))
    }

    /**
     * Only the poll flags change; question and option flags stay as they were.
     */
    private fun closePoll() {
        viewModel.mClosePoll = true
        viewModel.mShowPoll = false
        viewModel.mQState = QQState.CLOSE_POLL
        viewModel.mActivity
                ?.let { PreferencesUtils.getInstance(it).setIntPreference("option_id", 0) }
        viewModel.mActivity?.runOnUiThread(ClosePollRunnable(this))
    }

    /**
     * Clears every show and received flag plus mQuizTemp. Because mEndSession was already reset by
     * message(), no QuizUpdateRunnable follows an erase.
     */
    private fun eraseBoard() {
        // isCurrentErase is set here and never cleared anywhere in this callback.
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
        viewModel.mQState = QQState.ERASE_BOARD
        viewModel.mActivity
                ?.let { PreferencesUtils.getInstance(it).setIntPreference("option_id", 0) }
        viewModel.mActivity?.runOnUiThread(EraseBoardRunnable(this))
    }

    /**
     * Ends the current question by clearing the question and option flags and mQuizTemp, so a
     * later poll cannot reuse its text.
     */
    private fun closeQuestion() {
        viewModel.mCloseQuestion = true
        viewModel.mOnlyQuestionReceive = false
        viewModel.mSendOptionReceived = false
        viewModel.mOptionReceived = false
        viewModel.isAnswerSubmitted = false
        viewModel.mQuizTemp = null
        viewModel.mShowPoll = false
        viewModel.mQState = QQState.CLOSE_QUESTION
        viewModel.mActivity
                ?.let { PreferencesUtils.getInstance(it).setIntPreference("option_id", 0) }
        viewModel.mActivity?.runOnUiThread(CloseQuestionRunnable(this))
        // The live data clear is posted to the main thread after the runnable is queued, so
        // CloseQuestionRunnable normally runs before this value becomes null.
        viewModel.mQuizLiveData?.postValue(null)
    }

    /**
     * Also resets the answered flag, so the next question starts unanswered.
     */
    private fun closeOverAllScore() {
        viewModel.mCloseOverallScore = true
        viewModel.mShowOverAllScore = false
        viewModel.isAnswerSubmitted = false
        viewModel.mQState = QQState.CLOSE_OVER_ALL_SCORE
        viewModel.mActivity
                ?.let { PreferencesUtils.getInstance(it).setIntPreference("option_id", 0) }
        viewModel.mActivity?.runOnUiThread(CloseOverAllScoreRunnable(this))
    }

    /**
     * Presence, signal, object metadata, message action and file events are accepted but ignored;
     * none of them changes state.
     */
    override fun presence(pubnub: PubNub, pnPresenceEventResult: PNPresenceEventResult) {

    }

    override fun signal(pubnub: PubNub, pnSignalResult: PNSignalResult) {

    }

    override fun uuid(pubnub: PubNub, pnUUIDMetadataResult: PNUUIDMetadataResult) {

    }

    override fun channel(pubnub: PubNub, pnChannelMetadataResult: PNChannelMetadataResult) {

    }

    override fun membership(pubnub: PubNub, pnMembershipResult: PNMembershipResult) {

    }

    override fun messageAction(pubnub: PubNub, pnMessageActionResult: PNMessageActionResult) {

    }

    override fun file(pubnub: PubNub, pnFileEventResult: PNFileEventResult) {

    }
}
