/*
 * Rebuilds the quiz screen from a channel's message history, delivered as a PubNub history
 * callback. onResponse walks the returned messages from the last entry back to the first and reads
 * each JSON entry's type. It turns ask-question, send-options, show-leaderboard and show-poll
 * entries into Quiz, Options and LeaderBoard beans and hands each result, wrapped in a runnable,
 * to runOnUiThread on the view model's activity. Boolean flags on the shared view model record
 * what the walk has already met, so an entry at a higher index can block entries at lower ones.
 * Once the walk ends, a single redraw runnable is queued.
 */
package com.evvero.master.ui.activity.quizQuestion

import com.pubnub.api.callbacks.PNCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.PNHistoryResult
import com.evvero.master.data.bean.LeaderBoard
import com.evvero.master.data.bean.Options
import com.evvero.master.data.bean.Quiz
import com.evvero.master.data.bean.UserMetadata
import java.util.Date
import org.json.JSONObject

/**
 * Holds no state of its own: every flag and the map it touches belong to viewModel and are never
 * cleared here, so values left by an earlier response also apply to this one.
 */
class PubNubHistoryCallback(val viewModel: QuizQuestionActivityViewModel) : PNCallback<PNHistoryResult> {

    /**
     * An error status, a null result or a null message list does nothing, and an empty list
     * returns before the redraw, so the screen is redrawn only when at least one message came
     * back.
     */
    override fun onResponse(result: PNHistoryResult?, status: PNStatus) {
        if (!status.isError && result != null) {
            val listMessages = result.messages
            if (listMessages != null) {
                var size = listMessages.size
                if(size == 0){
                    return
                }
                // Walks from the highest index down to 0, so a flag set by a higher entry governs
                // lower ones: for [ask-question, close-question], index 1 sets mCloseQuestion
                // first and the ask-question at index 0 is skipped.
                for (i in size-1 downTo 0) {
                    // Fresh beans per message, so nothing parsed from one entry carries into the
                    // next.
                    val metadata = UserMetadata()
                    val data = Quiz()
                    val msg = listMessages[i]
                    // Entries that are not JSON objects leave msgObj null and are passed over with
                    // no effect; object entries without a type key are skipped as well.
                    val msgObj = msg?.entry?.takeIf { it.isJsonObject }?.asJsonObject
                    if (msgObj != null)
                        try {
                            if (!msgObj.has("type"))
                                continue
                            val type = msgObj["type"]?.asString
                            if (type != null) {
                                // The type is matched ignoring case and stored on data before
                                // branching; join, plain, resolution and canvas-image only set
                                // this field and do nothing else.
                                data.type = type
                                if (type.equals("join", true)) {
                                } else if (type.equals("plain", true)) {
                                } else if (type.equals("erase-board", true)) {
                                    // Once set, every ask-question, send-options, show-leaderboard
                                    // and show-poll entry met later in the walk is skipped.
                                    viewModel.mEraseClearFlag = true
                                } else if (type.equals("resolution", true)) {
                                } else if (type.equals("canvas-image", true)) {
                                } else if (type.equals("close-question", true)) {
                                    // Like mEraseClearFlag, this blocks all four displayable types
                                    // for the rest of the walk.
                                    viewModel.mCloseQuestion = true
                                } else if (type.equals("ask-question", true)) {
                                    // Only the first ask-question met in the walk is shown, and
                                    // only if no erase, close, leaderboard, poll or send-options
                                    // entry came before it in the walk.
                                    if (viewModel.mEraseClearFlag || viewModel.mCloseQuestion || viewModel.mShowLeaderBoardHistory || viewModel.mOnlyQuestionReceive || viewModel.mSendOptionReceived || viewModel.mShowPollHistory) {
                                    } else {
                                        // Set before the question is read, so even if reading it
                                        // throws, later ask-question, show-poll and
                                        // show-leaderboard entries are still blocked.
                                        viewModel.mOnlyQuestionReceive = true
                                        if (msgObj.has("question")) {
                                            data.question = msgObj["question"].asString
                                        }
                                        viewModel.mActivity?.runOnUiThread(
                                            HistoryQuestionRunnable(
                                                this,
                                                data
                                            )
                                        )
                                    }
                                } else if (type.equals("send-options", true)) {
                                    // mOnlyQuestionReceive is not checked here, so for
                                    // [send-options, ask-question] the ask-question at index 1 is
                                    // shown and the send-options at index 0 is still processed.
                                    if (viewModel.mEraseClearFlag || viewModel.mShowLeaderBoardHistory || viewModel.mCloseQuestion || viewModel.mShowPollHistory || viewModel.mShowPollHistory || viewModel.mSendOptionReceived) {
                                    } else {
                                        // Set before any field is read, so if marks, question_id
                                        // or quiz_id is not a number, the outer catch drops the
                                        // message but the flag stays set.
                                        viewModel.mSendOptionReceived = true
                                        if (msgObj.has("w_seconds")) {
                                            data.w_seconds =
                                                msgObj.get("w_seconds")?.asInt ?: 0
                                        }
                                        if (msgObj.has("question")) {
                                            data.question = msgObj["question"]?.asString
                                        }
                                        if (msgObj.has("marks")) {
                                            data.marks = msgObj["marks"].asInt
                                        }
                                        if (msgObj.has("question_id")) {
                                            data.question_id = msgObj["question_id"].asInt
                                        }
                                        if (msgObj.has("quiz_id")) {
                                            data.quiz_id = msgObj["quiz_id"].asInt
                                        }

                                        // the answer options travel in the message meta; the question is shown even if they are missing or broken
                                        try {
                                            // meta is serialised with toString and parsed again
                                            // with org.json, so any JSONException from a bad
                                            // option lands in the inner catch rather than dropping
                                            // the whole message.
                                            val frameObject = msg?.meta
                                            if (frameObject != null) {
                                                val jsonObjectOption = JSONObject(frameObject.toString())
                                                if (jsonObjectOption.has("options")) {
                                                    // Both are reset whenever meta has an options key,
                                                    // even if the array turns out to be empty.
                                                    viewModel.isAnswerSubmitted = false
                                                    viewModel.isShowPollPrevious = false
                                                    val optionArray = jsonObjectOption.getJSONArray("options")
                                                    val length = optionArray.length()
                                                    // Only a non-empty array marks the question for
                                                    // drawing; optionNeedDraw and mOptionReceived are
                                                    // set before the first option is parsed, so they
                                                    // stay true if a later option throws and
                                                    // userMetadata is never assigned.
                                                    if (length > 0) {
                                                        data.optionNeedDraw = true
                                                        viewModel.mOptionReceived = true
                                                        val list = ArrayList<Options>()
                                                        for (index in 0 until length) {
                                                            val options = Options()
                                                            // pollResult is false here and true in the show-poll
                                                            // branch, which tells the two kinds of option apart;
                                                            // each key is optional, but a key present with the
                                                            // wrong type throws and discards the whole list.
                                                            options.pollResult = false
                                                            val option = optionArray.getJSONObject(index)
                                                            if (option.has("questionoptionid"))
                                                                options.questionoptionid =
                                                                    option.getInt("questionoptionid")
                                                            if (option.has("optionimagepath"))
                                                                options.optionimagepath =
                                                                    option.getString("optionimagepath")
                                                            if (option.has("optiontext"))
                                                                options.optiontext = option.getString("optiontext")
                                                            if (option.has("isanswer"))
                                                                options.setAnswer(option.getBoolean("isanswer"))
                                                            if (option.has("orderindex"))
                                                                options.orderindex = option.getInt("orderindex")
                                                            list.add(options)
                                                        }
                                                        // The list and name are attached only after every
                                                        // option has parsed, so userMetadata gets either all
                                                        // options or none.
                                                        metadata.setList(list)
                                                        if (jsonObjectOption.has("name"))
                                                            metadata.setName(jsonObjectOption.getString("name"))
                                                        data.userMetadata = metadata
                                                        // Stores the Date.toString of the moment the options
                                                        // were parsed in the view model's shared map, under
                                                        // the same key TrackQuizRunnable writes.
                                                        viewModel.map["Click_Time"] = "" + Date(System.currentTimeMillis())

                                                    }
                                                }
                                            }
                                        } catch (e: Exception) {
                                        }
                                        // Sits outside the inner try, so it is queued whenever the
                                        // guard passed and the message fields parsed, whether or
                                        // not options were attached.
                                        viewModel.mActivity?.runOnUiThread(HistoryOptionsRunnable(this, data))
                                    }
                                } else if (type.equals("show-leaderboard", true)) {
                                    // This guard also checks mCloseLeaderBoard, which the callback
                                    // only reads; the question, options and poll flags are checked
                                    // below instead.
                                    if (viewModel.mEraseClearFlag || viewModel.mShowLeaderBoardHistory || viewModel.mCloseQuestion || viewModel.mCloseLeaderBoard) {
                                    } else {
                                        if (msgObj.has("data")) {
                                            // Only the first leaderboard met is used, and only if
                                            // no question, options or poll entry came before it in
                                            // the walk; otherwise continue skips it.
                                            if(!viewModel.mShowLeaderBoardHistory && !viewModel.mOnlyQuestionReceive && !viewModel.mSendOptionReceived && !viewModel.mShowPollHistory)
                                                // Set before data is checked to be an array, so an
                                                // empty or non-array data value still blocks every
                                                // later displayable entry.
                                                viewModel.mShowLeaderBoardHistory = true
                                            else
                                                continue
                                            // A data value that is not an array throws here and
                                            // the outer catch drops the message.
                                            val jsonArray = msgObj["data"].asJsonArray
                                            var length = jsonArray.size()
                                            val list = ArrayList<LeaderBoard>()
                                            // An empty array queues no runnable, yet the flag set
                                            // above stays set.
                                            if (length > 0) {
                                                for (j in 0 until length) {
                                                    val leaderBoard = LeaderBoard()
                                                    // Each element must be an object, or the whole
                                                    // message is dropped; absent keys leave the
                                                    // LeaderBoard field at its default.
                                                    val obj = jsonArray[j].asJsonObject
                                                    if (obj.has("studentanswerid"))
                                                        leaderBoard.studentanswerid =
                                                            obj["studentanswerid"].asInt
                                                    if (obj.has("studentcrmid"))
                                                        leaderBoard.studentcrmid =
                                                            obj["studentcrmid"].asString
                                                    if (obj.has("studentname"))
                                                        leaderBoard.studentname =
                                                            obj["studentname"].asString
                                                    if (obj.has("answeroptionid"))
                                                        leaderBoard.answeroptionid =
                                                            obj["answeroptionid"].asInt
                                                    if (obj.has("answer_in_seconds"))
                                                        leaderBoard.answer_in_seconds =
                                                            obj["answer_in_seconds"].asLong
                                                    if (obj.has("marks_total"))
                                                        leaderBoard.marks_total =
                                                            obj["marks_total"].asInt

                                                    if (obj.has("marks_scored"))
                                                        leaderBoard.marks_scored =
                                                            obj["marks_scored"].asInt
                                                    list.add(leaderBoard)
                                                }
                                                // For a leaderboard, data carries only its type; no
                                                // question text is parsed.
                                                viewModel.mActivity?.runOnUiThread(
                                                    HistoryLeaderBoardRunnable(
                                                        this,
                                                        data,
                                                        list
                                                    )
                                                )
                                            }
                                        }
                                    }
                                } else if (type.equals("show-poll", true)) {
                                    // The strictest guard: any erase, close, leaderboard, poll,
                                    // options or question flag met earlier in the walk, or
                                    // mClosePoll, skips the poll.
                                    if (viewModel.mEraseClearFlag || viewModel.mShowLeaderBoardHistory || viewModel.mClosePoll || viewModel.mCloseQuestion || viewModel.mShowPollHistory || viewModel.mSendOptionReceived || viewModel.mOnlyQuestionReceive) {
                                    } else {
                                        if (!msgObj.has("data"))
                                            continue
                                        // Set before the array is parsed, so an empty or malformed
                                        // data array still blocks later ask-question, send-options
                                        // and leaderboard entries.
                                        viewModel.mShowPollHistory = true
                                        val jsonArray = msgObj["data"].asJsonArray
                                        var length = jsonArray.size()
                                        val list = ArrayList<Options>()
                                        if (length > 0) {
                                            for (j in 0 until length) {
                                                val option = Options()
                                                option.pollResult = true
                                                val obj = jsonArray.get(j).asJsonObject
                                                // The question text comes from the first element
                                                // only; the rest contribute just their option
                                                // results.
                                                if (j == 0) {
                                                    if (obj.has("question")) {
                                                        data.question =
                                                            obj["question"].asString
                                                    }
                                                }
                                                if (obj.has("questionid"))
                                                    option.questionid =
                                                        obj["questionid"].asInt
                                                // Poll rows use the keys imagepath and questionid,
                                                // unlike the optionimagepath key in send-options
                                                // meta.
                                                if (obj.has("imagepath"))
                                                    option.optionimagepath =
                                                        obj["imagepath"].asString
                                                if (obj.has("ans_count"))
                                                    option.ans_count =
                                                        obj["ans_count"].asInt
                                                if (obj.has("tot_answered"))
                                                    option.tot_answered =
                                                        obj["tot_answered"].asInt
                                                if (obj.has("ans_percentage"))
                                                    option.ans_percentage =
                                                        obj["ans_percentage"].asDouble
                                                if (obj.has("questionoptionid"))
                                                    option.questionoptionid =
                                                        obj["questionoptionid"].asInt
                                                if (obj.has("optiontext"))
                                                    option.optiontext =
                                                        obj["optiontext"].asString
                                                if (obj.has("isanswer"))
                                                    option.setAnswer(
                                                        obj["isanswer"].asBoolean)
                                                list.add(option)
                                            }
                                            // Options are attached and HistoryPollRunnable is
                                            // queued only for a non-empty array.
                                            metadata.setList(list)
                                            data.userMetadata = metadata
                                            viewModel.mActivity?.runOnUiThread(
                                                HistoryPollRunnable(
                                                    this,
                                                    data
                                                )
                                            )
                                        }
                                    }
                                }


                            }
                        } catch (e: Exception) {
                            // a malformed message is skipped
                        }

                }
                // Queued after the walk, behind every per-message runnable passed to runOnUiThread
                // during it, so it runs after them, even when every entry was skipped.
                viewModel.mActivity?.runOnUiThread(HistoryRedrawRunnable(this))
            }
        }
    }
}
