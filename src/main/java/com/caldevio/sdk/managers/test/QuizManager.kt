/*
 * Declares the asynchronous contract for taking and reviewing quizzes: callers look up a quiz or
 * its status, start or resume an attempt, move between questions, save or clear answers, persist
 * attempt state, submit, and afterwards pull reports. No method returns a value; every outcome,
 * including plain acknowledgements typed as String, comes back through the QuizCallback passed
 * last. Most in-attempt and report calls need an attempt ID together with the quiz code, while a
 * few key on the numeric quiz ID instead, so callers must keep both identifiers at hand.
 */
package com.caldevio.sdk.managers.test

import com.caldevio.sdk.model.test.QuizAttemptDetails
import com.caldevio.sdk.model.test.QuizAttemptSummary
import com.caldevio.sdk.model.test.QuizClearAnswer
import com.caldevio.sdk.model.test.QuizDetailsResponse
import com.caldevio.sdk.model.test.QuizEvaluate
import com.caldevio.sdk.model.test.QuizFlagQuestion
import com.caldevio.sdk.model.test.QuizReportQuestion
import com.caldevio.sdk.model.test.QuizSaveAnswer
import com.caldevio.sdk.model.test.QuizSaveAttemptState
import com.caldevio.sdk.model.test.QuizStatus
import com.caldevio.sdk.model.test.QuizSubmit
import com.caldevio.sdk.model.test.navigation.QuizNavigation
import com.caldevio.sdk.model.test.questiondetails.QuizQuestionDetails
import com.caldevio.sdk.model.test.reports.attemptReport.AttemptReport
import com.caldevio.sdk.model.test.reports.attemptsolutions.AttemptSolutions
import com.caldevio.sdk.model.test.reports.attempttiming.AttemptTiming
import com.caldevio.sdk.model.test.reports.chapters.Chapters
import com.caldevio.sdk.model.test.reports.quizattempts.QuizAttempts
import com.caldevio.sdk.model.test.reports.quizsubjects.QuizSubjects
import com.caldevio.sdk.model.test.reports.taxonomyreport.TaxonomyReport

import java.util.ArrayList

/**
 * Methods are grouped by phase: whole-quiz actions, attempt navigation and answers, edits to an
 * attempt, and listings and reports.
 */
interface QuizManager {
    /**
     * submit a quiz for evaluation.
     *
     * @param quizSubmit The request containing details required to submit the quiz.
     * @param callback Callback triggered with the submission result (success or failure).
     */
    fun submitQuiz(quizSubmit: QuizSubmit, callback: QuizCallback<String?>)

    /**
     * *Quiz Evaluation*
     * Requests evaluation of a quiz.
     *
     * @param quizEvaluate The evaluation configuration or related metadata.
     * @param callback Callback to handle success or failure.
     */
    fun evaluateQuiz(quizEvaluate: QuizEvaluate, callback: QuizCallback<String?>)

    /**
     * *Fetch Quiz Details*
     * Retrieves complete quiz information using quiz code.
     *
     * This method is used to get quiz metadata.
     *
     * @param quizCode The unique string identifier of the quiz.
     * @param callback Callback to handle success or failure.
     */
    fun getQuizDetails(quizCode: String, callback: QuizCallback<QuizDetailsResponse>)

    //====================================Quiz Attempts Api's ================================//

    /**
     * *Quiz Status*
     * Fetches quiz status based on quiz code.
     * This method is used to get quiz status information.
     * @param quizCode The quiz code to filter quiz status.
     * @param callback Callback to handle success or failure.
     */
    fun checkQuizStatus(quizCode: String, callback: QuizCallback<QuizStatus>)


    /**
     * Quiz Last Attempt Details
     * This method is used to get last attempt details of a quiz.
     * @param quizId The quiz ID to filter last attempt details.
     * @param callback Callback to handle success or failure.
     */
    fun getQuizLastAttemptDetails(quizId: Int, callback: QuizCallback<QuizAttemptDetails>)

    /**
     * Start a fresh quiz attempt.
     *
     * @param quizCode The quiz code to identify the quiz.
     * @param quizId The quiz ID.
     * @param callback Callback to handle success or failure.
     */
    fun startQuizAttempt(quizCode: String, quizId: Int?, callback: QuizCallback<QuizAttemptDetails>)


    /**
     * *Fetch Quiz Question Details*
     * This method is used to get question details of a quiz attempt.
     * @param quizAttemptId The quiz attempt ID to fetch question details.
     * @param quizCode The quiz code to filter questions.
     * @param questionId The question ID to filter question details.
     * @param callback Callback to handle success or failure.
     */
    fun getQuizQuestionDetails(quizCode: String, quizAttemptId: Int, questionId : Int, callback: QuizCallback<QuizQuestionDetails>)

    /**
     *Get Question Navigation Details
     * This method is used to get the quiz Navigation details.
     * @param quizCode The quiz code to identify the quiz.
     * @param quizAttemptId The quiz attempt ID.
     * @param callback Callback to handle success or failure.
     */
    fun getQuizAttemptNavigation(quizCode: String, quizAttemptId: Int, callback: QuizCallback<QuizNavigation>)

    /**
     * This method is used to get last state of a quiz attempt.
     * @param quizCode The quiz code to identify the quiz.
     * @param quizAttemptId The quiz attempt ID to filter last attempt details.
     * @param callback Callback to handle success or failure.
     */
    fun getQuizAttemptState(quizCode: String, quizAttemptId: Int, callback: QuizCallback<QuizQuestionDetails>)

    /**
     * Save the current state of a quiz attempt.
     * This method is used to save the current state of a quiz attempt.
     * @param quizSaveAttemptState The quiz save attempt state details.
     * @param callback Callback to handle success or failure.
     */
    fun saveQuizAttemptState(quizSaveAttemptState: QuizSaveAttemptState, callback: QuizCallback<String?>)

    /**
     * Saves one answer described by QuizSaveAnswer; success carries only a String, not a parsed
     * model.
     */
    fun saveAnswer(quizSaveAnswer: QuizSaveAnswer, callback: QuizCallback<String?>)

    /**
     * Handles several saves and clears in one request; each list is nullable, and success delivers
     * an ArrayList of Booleans instead of the single String that saveAnswer and clearAnswer
     * deliver, so a caller checks the entries rather than one value.
     */
    fun saveOrClearAllAnswers(quizSaveAnswers: ArrayList<QuizSaveAnswer?>, quizClearAnswers: ArrayList<QuizClearAnswer?>, quizCallback: QuizCallback<ArrayList<Boolean?>?>)

    /**
     * Counterpart of saveAnswer for removing a response, described by QuizClearAnswer, with the
     * same String success type.
     */
    fun clearAnswer(quizClearAnswer: QuizClearAnswer, callback: QuizCallback<String?>)

    /**
     * Takes the same arguments and yields the same QuizQuestionDetails as getQuizQuestionDetails,
     * so one screen can handle direct and stepped loads alike.
     */
    fun getQuizNextQuestionDetails(quizCode: String, quizAttemptId: Int, questionId : Int, callback: QuizCallback<QuizQuestionDetails>)

    /**
     * Mirrors getQuizNextQuestionDetails in parameters and result, differing only in direction of
     * travel.
     */
    fun getQuizPreviousQuestionDetails(quizCode: String, quizAttemptId: Int, questionId : Int, callback: QuizCallback<QuizQuestionDetails>)



    /**
     * Keyed by quiz code and attempt ID like the navigation and state calls, and yields a
     * QuizAttemptSummary.
     */
    fun getQuizAttemptSummary(quizCode: String, quizAttemptId: Int, callback: QuizCallback<QuizAttemptSummary>)



    //================================Manipulation Methods======================================//
    fun updateAttemptTiming(attemptTiming: AttemptTiming, callback: QuizCallback<String?>)
    /**
     * Like the other manipulation methods, takes a single request model and reports success only
     * as a String.
     */
    fun flagQuestion(quizFlagQuestion: QuizFlagQuestion, callback: QuizCallback<String?>)
    /**
     * Same shape as flagQuestion: one request model in, a String acknowledgement out.
     */
    fun reportQuestion(quizReportQuestion: QuizReportQuestion, callback: QuizCallback<String?>)


    //================================Quiz Listing Methods======================================//
    fun getQuizAttempts(quizId: Int, callback: QuizCallback<QuizAttempts>)
    /**
     * Keyed by quiz ID alone, like getQuizAttempts, so it can be called without any attempt.
     */
    fun getQuizSubject(quizId: Int, callback: QuizCallback<QuizSubjects>)
    /**
     * Keyed by quiz code plus attempt ID, so it reports on one attempt rather than the whole quiz.
     */
    fun getTaxonomyReport(quizCode: String, quizAttemptId: Int, callback: QuizCallback<TaxonomyReport>)
    fun getAttemptSolutions(quizCode: String, quizAttemptId: Int, callback: QuizCallback<AttemptSolutions>)
    /**
     * Takes the numeric quiz ID, not the quiz code, together with the attempt ID, unlike the
     * neighbouring report calls.
     */
    fun getAttemptReport(quizId: Int, quizAttemptId: Int, callback: QuizCallback<AttemptReport>)
    /**
     * Narrows to one subject within an attempt, so it needs quizSubjectId besides the quiz code
     * and attempt ID.
     */
    fun getChapters(quizCode: String, quizSubjectId: Int, quizAttemptId: Int, callback: QuizCallback<Chapters>)
}
