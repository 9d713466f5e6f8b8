/*
 * Runs one quiz attempt screen through the SDK quiz manager. It keeps the quiz code, attempt id,
 * current question details and per-section counters, and uses them to fetch, navigate, answer,
 * clear, save position, submit and evaluate. Every fetch (attempt state, next, previous, by id)
 * passes its result to updateQuestion, which recounts answered questions before publishing
 * questionDetails. Most actions return silently until quizCode and attemptId are set. Saving or
 * clearing an answer goes through afterAnswerUpdate, which records time spent and may reload the
 * question for immediate feedback.
 */
package com.evvero.master.ui.screens.testtime

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.evvero.master.R
import com.evvero.master.ui.activity.base.BaseViewModel
import com.evvero.master.utils.CTAnalytics
import com.evvero.master.utils.Resource
import com.evvero.master.utils.TestTimeUtils
import com.evvero.master.utils.Util
import com.evvero.master.utils.log
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.test.QuizCallback
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.test.QuizClearAnswer
import com.caldevio.sdk.model.test.QuizEvaluate
import com.caldevio.sdk.model.test.QuizSaveAnswer
import com.caldevio.sdk.model.test.QuizSaveAttemptState
import com.caldevio.sdk.model.test.QuizStatus
import com.caldevio.sdk.model.test.QuizSubmit
import com.caldevio.sdk.model.test.questiondetails.QuizQuestionDetails
import java.util.Date
import java.util.HashMap

class TestSharedViewModel : BaseViewModel<TestTimeNavigator>() {

  val TAG : String =  "TestSharedViewModel"
  /**
   * Replaced only by seedStart with a non-null bundle; otherwise stays an empty Bundle.
   */
  var mbundle: Bundle = Bundle()
  var quizId: Int? = null
  var attemptId: Int? = null
  var quizCode: String? = null
  /**
   * Stays 0 until the first getQuizNextQuestionDetails call with a usable id, then keeps that id;
   * this class never resets it.
   */
  var tempQId: Int = 0
  /**
   * Set only by updateQuestion; every action method reads its current question, section and
   * subject ids from here.
   */
  val questionDetails = MutableLiveData<QuizQuestionDetails>()
  /**
   * Filled with postValue from SDK callbacks, so it can be updated from a non-main thread.
   */
  val checkQuizStatusResponse = MutableLiveData<Resource<QuizStatus>>()
  var courseId: Int? = 1
  /**
   * Captured when the view model is created; updateQuestionTiming measures elapsed time from this
   * value, and this class never resets it.
   */
  var startQuestionTime = System.currentTimeMillis()

  /**
   * Compared with TestTimeUtils.IMMEDIATE_FEEDBACK in afterAnswerUpdate to decide whether to
   * reload the question.
   */
  var feedbackBehaviour: String? = null
  var mandatoryQuestionsInSection: Int = 0
  var totalQuestionsInSection: Int = 0
  /**
   * updateQuestion overwrites all three counters before it sets questionDetails, so observers of
   * questionDetails read counts that match it.
   */
  var attemptedQuestionsInSection: Int = 0

  fun seedStart(
      bundle: Bundle?,
  ) {
    if (bundle != null) {
      this.mbundle = bundle
    }
  }

  fun goBack() {
    navigator?.goBack()
  }

  /**
   * For example, if the matching section holds one answered plain question and a cloze with three
   * children, two of them answered, the count is 3; a cloze parent flagged answered would add one
   * more.
   */
  private fun updateQuestion(context: Context, quizQuestionDetails: QuizQuestionDetails) {
    // Counts the answered questions of the current section from the navigation info
    TestTimeUtils.getQuizNavInfo(context, quizCode, attemptId) { response ->
      navigator?.showLoading(false)
      var attemptedQuestions = 0;
      response?.subjects?.forEach { subject ->
        if (quizQuestionDetails.questionAttempt?.section?.quizSubjectId == (subject?.subject?.id ?: -1)) {
          subject?.sections?.forEach { section ->
            if (quizQuestionDetails.questionAttempt?.section?.id == (section?.section?.id ?: -1)) {
              section?.questions?.forEach { question ->
                question?.cloze?.childQuestions?.forEach { x ->
                  if (x.isAnswered == true) {
                    attemptedQuestions++
                  }
                }
                if(question?.question?.isAnswered == true) {
                  attemptedQuestions++
                }
              }

            }

          }

        }
      }
      // Missing section totals fall back to 0.
      mandatoryQuestionsInSection =
        quizQuestionDetails.questionAttempt?.section?.totalMandatoryQuestions ?: 0
      totalQuestionsInSection = quizQuestionDetails.questionAttempt?.section?.totalQuestions ?: 0
      attemptedQuestionsInSection = attemptedQuestions
      // Set last so that anyone observing sees the question only after the counters match it.
      questionDetails.value = quizQuestionDetails
    }

  }

  fun getAttemptStateQuestion(context: Context) {
    // Returns before showing the spinner, so nothing is visible when ids are missing.
    if (quizCode == null || attemptId == null) return
    navigator?.showLoading(true)
    CaldeVioSDK.getNewInstance(context).quizManager?.getQuizAttemptState(
      quizCode!!, attemptId!!, TestTimeUtils.getCallback({ data ->
        updateQuestion(context, data)
      }, {
        onError(context, it)
        navigator?.showLoading(false)
      })
    )
  }

  fun getQuizNextQuestionDetails(context: Context) {
    // For a cloze question, the id sent is its last child's question id, not the parent's.
    var questionId = questionDetails.value?.questionAttempt?.question?.questionId
    if (questionDetails.value?.questionAttempt?.question?.clozeQuestionInfo != null) {
      questionId =
        questionDetails.value?.questionAttempt?.question?.clozeQuestionInfo?.questionInfos?.last()?.question?.id
    }
    if (quizCode == null || attemptId == null || questionId == null) return
    else if (tempQId == 0) tempQId = questionId!!
    navigator?.showLoading(true)
    // On success, the spinner is hidden inside updateQuestion's nav-info callback, not here.
    CaldeVioSDK.getNewInstance(context).quizManager?.getQuizNextQuestionDetails(
      quizCode!!, attemptId!!, questionId!!, TestTimeUtils.getCallback({ data ->
        updateQuestion(context, data)
      }, {
        onError(context, it)
        navigator?.showLoading(false)
      })
    )
  }

  private fun onError(context : Context,errorData: ErrorData?){
    // Every failure is logged to analytics, but a toast appears only when the message equals the
    // localized check-internet string; other errors stay silent to the user.
    CTAnalytics.getInstance().clevertapLogError("",errorData?.message)
    val error =  context.resources.getString(R.string.error_checkinternet)
    if (errorData?.message == error) {
      Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
    }
  }

  fun getQuizPreviousQuestionDetails(context: Context) {
    var questionId = questionDetails.value?.questionAttempt?.question?.questionId
    // Unlike "next", a cloze question uses its first child's id (index 0) here.
    if (questionDetails.value?.questionAttempt?.question?.clozeQuestionInfo != null) {
      questionId =
        questionDetails.value?.questionAttempt?.question?.clozeQuestionInfo?.questionInfos?.get(0)?.question?.id
    }
    if (quizCode == null || attemptId == null || questionId == null) return
    navigator?.showLoading(true)
    val quizmanager = CaldeVioSDK.getNewInstance(context).quizManager
    quizmanager?.getQuizPreviousQuestionDetails(quizCode!!,
      attemptId!!,questionId!!,
      TestTimeUtils.getCallback({ data ->
        updateQuestion(context,data)
        // Hides the spinner right after updateQuestion starts its nav-info request; updateQuestion
        // hides it again when that request returns.
        navigator?.showLoading(false)
      }, {
        onError(context,it)
        navigator?.showLoading(false)
      })
    )
  }

  fun checkQuizStatus(context: Context,quizCode:String) {
    // Uses the quizCode parameter, not the field, and posts either Success or Error with the
    // failure message.
    CaldeVioSDK.getNewInstance(context).quizManager?.checkQuizStatus(quizCode, object : QuizCallback<QuizStatus>{
      override fun onFailure(errorData: ErrorData) {
        checkQuizStatusResponse.postValue(Resource.Error(errorData?.message))
      }

      override fun onSuccess(t: QuizStatus) {
        checkQuizStatusResponse.postValue(Resource.Success(t))
      }

    })
  }

  fun getQuizQuestionDetails(context: Context,questionId: Int) {
    if (quizCode == null || attemptId == null) return
    navigator?.showLoading(true)
    CaldeVioSDK.getNewInstance(context).quizManager?.getQuizQuestionDetails(
      quizCode!!, attemptId!!, questionId, TestTimeUtils.getCallback({ data ->
        updateQuestion(context,data)

      }, {
        onError(context,it)
        navigator?.showLoading(false)
      })
    )
  }

  fun clearQuestion(context: Context?) {
    val questionId = questionDetails.value?.questionAttempt?.question?.questionId
    // Returns early when Util.isNull reports a problem with the context or any of the three ids.
    if (Util.isNull(context, quizCode, attemptId, questionId)) return
    CaldeVioSDK.getNewInstance(context).quizManager?.clearAnswer(
      QuizClearAnswer(
        quizCode!!, attemptId!!,
        questionId!!
      ), TestTimeUtils.getCallback({
        // Failure of the clear call is reported through onError.
        if (context != null) afterAnswerUpdate(context, questionId!!)
      }, {
        if (context != null) onError(context, it)
      })
    )
  }

  fun saveAttemptState(context: Context) {
    val subjectId = questionDetails.value?.questionAttempt?.section?.quizSubjectId
    val sectionId = questionDetails.value?.questionAttempt?.section?.id
    var questionId = questionDetails.value?.questionAttempt?.question?.questionId
    if (questionDetails.value?.questionAttempt?.question?.clozeQuestionInfo != null) {
      // The saved position for a cloze question is its first child's id, logged for tracing.
      questionId =
        questionDetails.value?.questionAttempt?.question?.clozeQuestionInfo?.questionInfos?.first()?.question?.id
      log(this, questionId.toString())
    }
    // Needs subject and section ids, which exist only after questionDetails has been loaded.
    if (quizCode == null || attemptId == null || subjectId == null || sectionId == null || questionId == null) return
    CaldeVioSDK.getNewInstance(context).quizManager?.saveQuizAttemptState(
      QuizSaveAttemptState(
        quizCode!!, attemptId!!,
        subjectId, sectionId, questionId
      ),
      TestTimeUtils.getCallback({
        log(this, "saveAttemptState")
      }, {
      })
    )
  }

  fun saveAnswer(context: Context, answer: String?) {
    val questionId = questionDetails.value?.questionAttempt?.question?.questionId
    // A null answer is not sent.
    if (quizCode == null ||
      attemptId == null ||
      questionId == null ||
      answer == null
    ) return
    navigator?.showLoading(true)
    CaldeVioSDK.getNewInstance(context).quizManager?.saveAnswer(
      QuizSaveAnswer(
        quizCode!!,
        attemptId!!, questionId, answer
      ),
      TestTimeUtils.getCallback({
        navigator?.showLoading(false)
        // The ! ! is backed by the null check above; the spinner is hidden before timing and
        // possible reload.
        afterAnswerUpdate(context, questionId!!)
      }, {
        navigator?.showLoading(false)
      })
    )
  }


  fun updateQuestionTiming(context: Context, questionId: Int) {
    // Elapsed time is whole seconds by integer division, e.g. 45,900 ms gives 45.
    TestTimeUtils.updateQuestionTiming(
      context, attemptId, questionId, (System.currentTimeMillis() - startQuestionTime).div(1000).toInt()
    )
  }

  fun afterAnswerUpdate(context: Context, qId: Int) {
    // Timing uses the qId passed in, but the reload check below uses whatever question is current
    // now.
    updateQuestionTiming(context, questionId = qId)
    val questionId = questionDetails.value?.questionAttempt?.question?.questionId
    log(this, "TEST_SAVE_QUESTION $questionId")
    // Reloads only under immediate feedback, and only when TestTimeUtils.isQuestionAnswered says
    // the current details are not answered yet.
    if (questionId != null && feedbackBehaviour == TestTimeUtils.IMMEDIATE_FEEDBACK
      && !TestTimeUtils.isQuestionAnswered(questionDetails.value)
    )
      getQuizQuestionDetails(context,questionId)
  }


  /**
   * The caller's map is changed in place: basic event fields first, then a timestamp key chosen by
   * isEndTestClickManually, then it is sent as End_Test.
   */
  fun submitQuiz(context: Context,map: HashMap<String,Any>,isEndTestClickManually: Boolean) {
    if (quizCode == null || attemptId == null) return
    val quizManager = CaldeVioSDK.getNewInstance(context).quizManager
    quizManager?.submitQuiz(QuizSubmit(quizCode!!,
      attemptId!!),TestTimeUtils.getCallback({
        if (isEndTestClickManually){
          navigator?.addBasicCleverTapEvents(map)
          map["Time_When_The_End_Test_Is_Clicked"] = Date(System.currentTimeMillis()).toString()
        }else{
          navigator?.addBasicCleverTapEvents(map)
          map["Time_When_The_Test_Is_Automatically_Submitted"] = Date(System.currentTimeMillis()).toString()
        }
        CTAnalytics.getInstance().trackEvents("End_Test", map)
    }, {
       navigator?.addBasicCleverTapEvents(map)
        map["Time_When_The_End_Test_Is_Error"] = Date(System.currentTimeMillis()).toString()
        // String concatenation turns a null message into the text "null".
        map["End_Test_Error_Message"] = "" + it?.message
        CTAnalytics.getInstance().trackEvents("End_Test_Error", map)
      // The error message is also shown to the user through TestTimeUtils.toast.
      TestTimeUtils.toast(context,it?.message)

     }))
  }


  fun evaluateQuiz(context: Context) {
    val caldeVio = CaldeVioSDK.getNewInstance(context)
    // A user id that cannot be parsed as an Int becomes null, and the method then returns without
    // evaluating.
    val userId = try {
      caldeVio.preferenceManager.userId.toInt()
    } catch (e: Exception) {
      null
    }
    if (quizCode == null || attemptId == null || userId == null) return
    // QuizEvaluate takes attemptId before quizCode, unlike the other request objects here.
    caldeVio.quizManager?.evaluateQuiz(QuizEvaluate(attemptId!!, quizCode!!, userId),
      TestTimeUtils.getCallback({
        //if success
      }, {
        TestTimeUtils.toast(context, it?.message)

        //if failure
      })
    )
  }



}
