package com.evvero.master.quiz

import androidx.fragment.app.FragmentActivity
import com.evvero.master.ui.screens.quiz.list.QuizListFragment
import host.Start
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Quizzes and scholarship events, reached from the drawer's Quiz entry after sign-in. */
@RunWith(Start.Host::class)
class QuizTest {

    /** Launches the app and does the steps of a steps file, as ./start does. */
    private fun run(host: Start, steps: String) {
        host.launch()
        java.io.File(steps).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { host.step(it) }
    }

    private fun shown(text: String, host: Start): Boolean {
        val found = ArrayList<android.view.View>()
        host.activity().window.decorView.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        return found.any { it.isShown }
    }

    @Test
    fun drawerQuizEntryListsTheEventsOfTheUsersGrade() {
        val host = Start()
        run(host, "steps/quiz/browse.txt")
        val shown = (host.activity() as FragmentActivity).supportFragmentManager.fragments
        assertTrue(shown.any { it is QuizListFragment })
        assertTrue(shown("Science Scholarship Test", host))
        assertTrue(shown("Monthly Maths Scholarship Quiz", host))
    }
}
