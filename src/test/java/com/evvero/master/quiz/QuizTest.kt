package com.evvero.master.quiz

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.caldevio.sdk.model.lms.testReports.Quizresponsedata
import com.evvero.master.data.adapters.EventLeaderBoardAdapter
import com.evvero.master.ui.activity.quizQuestion.QuizQuestionActivity
import com.evvero.master.ui.activity.webView.WebViewActivity
import com.evvero.master.ui.screens.quiz.details.QuizDetailsFragment
import com.evvero.master.ui.screens.quiz.leader.board.QuizLeaderBoardFragment
import com.evvero.master.ui.screens.quiz.list.QuizListFragment
import com.evvero.master.utils.AdapterViewType
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Quizzes and scholarship events, reached from the drawer's Quiz entry after sign-in; drawn as ./start draws (Start's qualifiers and graphics mode). */
@RunWith(Start.Host::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class QuizTest {

    /** Signs in, then returns the steps of the steps file that follow its sign-in lines. */
    private fun signedIn(host: Start, steps: String): List<String> {
        host.signIn("asha@example.com", "Asha@1234")
        return host.steps(steps)
    }

    private fun run(host: Start, steps: String) = signedIn(host, steps).forEach { host.step(it) }


    private fun shown(text: String, host: Start): Boolean {
        val found = ArrayList<android.view.View>()
        host.activity().window.decorView.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        return found.any { it.isShown }
    }

    private fun fragments(host: Start) = (host.activity() as FragmentActivity).supportFragmentManager.fragments

    /** The answer time shown in the leaderboard row of that name, in seconds ("4.3s" -> 4.3). */
    private fun answerSeconds(name: String, host: Start): Double {
        val found = ArrayList<android.view.View>()
        host.activity().window.decorView.findViewsWithText(found, name, android.view.View.FIND_VIEWS_WITH_TEXT)
        val row = found.first { it.isShown && it.id == com.evvero.master.R.id.textView_user_name }.parent as android.view.View
        return row.findViewById<android.widget.TextView>(com.evvero.master.R.id.text_time_taken).text.toString().removeSuffix("s").toDouble()
    }

    /** The list, then an event's details: both prizes under Cash Prize and the rule under How to play. */
    @Test
    fun drawerQuizEntryListsTheEventsOfTheUsersGrade() {
        val host = Start()
        val steps = signedIn(host, "steps/quiz/browse.txt")
        val event = steps.indexOf("tap Monthly Maths Scholarship Quiz")
        steps.take(event).forEach { host.step(it) }
        assertTrue(fragments(host).any { it is QuizListFragment })
        assertTrue(shown("Science Scholarship Test", host))
        assertTrue(shown("Monthly Maths Scholarship Quiz", host))
        steps.drop(event).forEach { host.step(it) }
        assertTrue(fragments(host).any { it is QuizDetailsFragment })
        assertTrue(shown("Rs 5000", host))
        assertTrue(shown("Rs 2000", host))
        assertTrue(shown("Answer each question before the timer runs out", host))
    }

    @Test
    fun registeringForAnEventEnrolsTheUser() {
        val host = Start()
        run(host, "steps/quiz/register.txt")
        assertTrue(fragments(host).any { it is QuizDetailsFragment })
        assertEquals("Join Now", host.text("enrollButton"))
    }

    /**
     * The first question shows the score so far (0); the right option (13 = question 1 x 10 + its place 3) is captured;
     * the question's board adds the user's own row, its time in seconds (the answer came after a 3 s wait); the overall
     * board scores it, with both prizes. Runs last (name order): its PubNub client stays subscribed.
     */
    @Test
    fun theLiveQuizQuestionIsAnsweredAndScoredOnTheOverallBoard() {
        val host = Start()
        val steps = signedIn(host, "steps/quiz/live-quiz.txt")
        val answer = steps.indexOf("tap 30")
        val end = steps.indexOfFirst { it.contains("end-session") }
        steps.take(answer).forEach { host.step(it) }
        assertEquals("0", host.text("tvScore"))
        steps.subList(answer, end).forEach { host.step(it) }
        assertTrue(shown("Lena Park", host))
        assertTrue(answerSeconds("Asha Rao", host) >= 3)
        steps.drop(end).forEach { host.step(it) }
        assertTrue(host.activity() is QuizQuestionActivity)
        assertEquals("Overall", host.text("tvName"))
        assertEquals("Asha Rao", host.text("textView_user_name"))
        assertEquals("10", host.text("textView_total_score"))
        assertTrue(shown("Rs 5000", host))
        assertTrue(shown("Rs 2000", host))
    }

    /** A clear before the first question keeps the wait screen on the first question; after a question it waits for the next. */
    @Test
    fun waitScreenCountsQuestionsNotClears() {
        val host = Start()
        val steps = signedIn(host, "steps/quiz/live-quiz.txt")
        val question = steps.indexOfFirst { it.startsWith("publish") }
        steps.take(question).forEach { host.step(it) }
        host.step("publish YMCH.QZ501 {\"message\":{\"type\":\"erase-board\"}}")
        host.step("wait 2")
        assertEquals("Please wait for the first question Maths Club", host.text("tvTitle"))
        host.step(steps[question])
        host.step("wait 2")
        host.step("publish YMCH.QZ501 {\"message\":{\"type\":\"close-question\"}}")
        host.step("wait 2")
        assertEquals("Please wait for the next question Maths Club", host.text("tvTitle"))
    }

    /** The zip code's address fills state, district and city once the field loses focus; the registration then goes through. */
    @Test
    fun registrationLooksUpTheAddressOfTheZipCode() {
        val host = Start()
        val steps = signedIn(host, "steps/quiz/zip-lookup.txt")
        val enrol = steps.indexOf("tap enrollButton")
        steps.take(enrol).forEach { host.step(it) }
        assertEquals("Karnataka", host.text("stateEditText"))
        assertEquals("Bengaluru Urban", host.text("districtEditText"))
        assertEquals("Bengaluru", host.text("cityEditText"))
        steps.drop(enrol).forEach { host.step(it) }
        assertEquals("Join Now", host.text("enrollButton"))
    }

    /** Take Test opens the test's LMS start page; the past test the user took opens its review page. */
    @Test
    fun scholarshipTestStartsOnItsLmsPageAndAPastOneShowsItsReview() {
        val host = Start()
        val steps = signedIn(host, "steps/quiz/scholarship-test.txt")
        val back = steps.indexOf("back")
        steps.take(back).forEach { host.step(it) }
        assertTrue(host.activity() is WebViewActivity)
        assertTrue(loaded(host).endsWith("/lms/mod/quiz/startattempt.php?examid=EX502"))
        steps.drop(back).forEach { host.step(it) }
        assertTrue(host.activity() is WebViewActivity)
        assertTrue(loaded(host).endsWith("/lms/mod/quiz/review.php?examid=EX504"))
    }

    private fun loaded(host: Start) = shadowOf(host.activity().findViewById<WebView>(com.evvero.master.R.id.web_view)).lastLoadedUrl

    @Test
    fun pastEventShowsItsRankedResults() {
        val host = Start()
        val steps = signedIn(host, "steps/quiz/event-results.txt")
        val back = steps.indexOf("back")
        steps.take(back).forEach { host.step(it) }
        assertTrue(fragments(host).any { it is QuizLeaderBoardFragment })
        assertEquals("Lena Park", host.text("textView_user_name"))
        assertTrue(shown("Asha Rao", host))
        // back returns to the quiz list, under the leaderboard
        val test = steps.indexOf("tap Chemistry Scholarship Test")
        steps.subList(back, test).forEach { host.step(it) }
        assertTrue(fragments(host).any { it is QuizListFragment })
        // a scholarship test with rank rewards: its LMS leaderboard, ranked by score
        steps.drop(test).forEach { host.step(it) }
        assertTrue(fragments(host).any { it is QuizLeaderBoardFragment })
        assertEquals("Lena", host.text("textView_user_name"))
        assertTrue(shown("Asha", host))
    }

    /** A board with no rows yet gets the user's own report, which has no rank: the user's row replaces the empty row, unranked. */
    @Test
    fun ownUnrankedReportOnAnEmptyBoardReplacesTheEmptyRow() {
        val host = Start()
        val steps = signedIn(host, "steps/quiz/event-results.txt")
        steps.take(steps.indexOf("back")).forEach { host.step(it) }
        val board = host.activity().findViewById<RecyclerView>(com.evvero.master.R.id.rvLeaderBoard_View)
        val adapter = EventLeaderBoardAdapter(host.activity() as FragmentActivity, ArrayList(), AdapterViewType.QUIZ_LEADER_BOARD, false, -1)
        board.adapter = adapter
        host.step("wait 1")
        adapter.addCurrentStudentData(Quizresponsedata(userid = 1, firstname = "Asha Rao", usermarks = "7/10"))
        host.step("wait 1")
        assertEquals(1, board.childCount)
        assertEquals("Asha Rao", board.getChildAt(0).findViewById<android.widget.TextView>(com.evvero.master.R.id.textView_user_name).text.toString())
        assertEquals("0", board.getChildAt(0).findViewById<android.widget.TextView>(com.evvero.master.R.id.textView_number).text.toString())
    }
}
