package com.evvero.master.quiz

import androidx.fragment.app.FragmentActivity
import com.evvero.master.ui.screens.quiz.details.QuizDetailsFragment
import com.evvero.master.ui.screens.quiz.list.QuizListFragment
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

/** Quizzes and scholarship events, reached from the drawer's Quiz entry after sign-in. */
@RunWith(Start.Host::class)
class QuizTest {

    /** Signs in, then does the steps of the steps file that follow its sign-in lines. */
    private fun run(host: Start, steps: String) {
        host.signIn("asha@example.com", "Asha@1234")
        val signIn = File("steps/onboard/sign-in.txt").readLines().count { it.isNotBlank() && !it.startsWith("#") }
        File(steps).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
            .drop(signIn).forEach { host.step(it) }
    }

    private fun shown(text: String, host: Start): Boolean {
        val found = ArrayList<android.view.View>()
        host.activity().window.decorView.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        return found.any { it.isShown }
    }

    private fun fragments(host: Start) = (host.activity() as FragmentActivity).supportFragmentManager.fragments

    @Test
    fun drawerQuizEntryListsTheEventsOfTheUsersGrade() {
        val host = Start()
        run(host, "steps/quiz/browse.txt")
        assertTrue(fragments(host).any { it is QuizListFragment })
        assertTrue(shown("Science Scholarship Test", host))
        assertTrue(shown("Monthly Maths Scholarship Quiz", host))
    }

    @Test
    fun registeringForAnEventEnrolsTheUser() {
        val host = Start()
        run(host, "steps/quiz/register.txt")
        assertTrue(fragments(host).any { it is QuizDetailsFragment })
        assertEquals("Join Now", host.text("enrollButton"))
    }
}
