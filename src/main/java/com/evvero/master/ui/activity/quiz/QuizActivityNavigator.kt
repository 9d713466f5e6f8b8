/*
 * Contract through which the quiz view model drives QuizActivity's screens, with open and close
 * calls for each screen plus quizDraw, which redraws the current quiz using the invalidate and
 * question flags.
 */
package com.evvero.master.ui.activity.quiz

import android.os.Bundle

interface QuizActivityNavigator {

    fun openQDetailsFragment(bundle: Bundle)

    fun closeQDetailsFragment()

    fun openQListFragment(bundle: Bundle)

    fun closeQListFragment()

    fun openQQuestionFragment(bundle: Bundle)

    fun closeQQuestionFragment()

    fun openQLeaderBoardFragment(bundle: Bundle, launch: Boolean)

    fun closeLeaderBoard()

    fun showLeaderBoard()

    fun openWaitFragment(bundle: Bundle)

    fun closeWaitFragment()

    fun quizDraw(needToInvalidate: Boolean, needToQuestion: Boolean)

}
