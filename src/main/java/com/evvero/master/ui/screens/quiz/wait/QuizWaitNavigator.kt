/*
 * Lets QuizWaitViewModel ask its fragment to refresh the channel title.
 */
package com.evvero.master.ui.screens.quiz.wait

interface QuizWaitNavigator {
    fun updateChannel()
}
