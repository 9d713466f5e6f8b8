/*
 * Drives the OTP and password flows end to end through a Start host. Each test makes its own host,
 * launches the app and replays scripted steps in order through run, then checks the top activity,
 * the fragments on screen or a label. shown reads the classes of the current activity's fragments,
 * so checks test whether a screen is present rather than where it sits. One test also pauses and
 * resumes the activity by hand after a home-key broadcast, to check that the resend countdown
 * starts over in full.
 */
package com.evvero.master.onboard

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import com.evvero.master.ui.activity.main.BottomNavigation
import com.evvero.master.ui.screens.defaultcourse.DefaultCourseFragment
import com.evvero.master.ui.screens.grade.SelectYourGradeFragment
import host.Start
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Sign-in with an OTP, forgot/reset password, and the email check a returning user meets after sign-in. */
@RunWith(Start.Host::class)
class OtpAndPasswordTest {

    /**
     * Launches before any step, so every script starts from a freshly launched app; the steps then
     * run strictly in the given order.
     */
    private fun run(host: Start, vararg steps: String) {
        host.launch()
        for (s in steps) host.step(s)
    }

    /**
     * Casts the current activity to FragmentActivity, so it throws ClassCastException if another
     * kind of activity is on top.
     */
    private fun shown(host: Start): List<Class<*>> =
        (host.activity() as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass }

    @Test
    fun signInWithOtpOpensHome() {
        val host = Start()
        run(host, "tap btnLogin", "type userEmailMobileEdittext asha@example.com", "tap continue_button",
            "tap login_otp_button", "type otp_view {otp}", "tap btn_continue", "wait 2")
        assertTrue(host.activity() is BottomNavigation)
    }

    @Test
    fun aNewCodeAfterTheHomeKeyCountsAFullMinute() {
        val host = Start()
        // 50 s here, 1 s after the broadcast and 12 s after resuming make 63 s before Resend is
        // tapped.
        run(host, "tap btnLogin", "type userEmailMobileEdittext asha@example.com", "tap continue_button",
            "tap login_otp_button", "wait 50")
        // the home key (the system's close-system-dialogs broadcast), the app paused and back: the countdown goes on
        host.activity().sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        host.step("wait 1")
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(host.activity())
        // performResume is reached by reflection with a Boolean and a String argument;
        // ReflectionHelpers throws if no method with that signature exists.
        ReflectionHelpers.callInstanceMethod<Any>(host.activity(), "performResume",
            ClassParameter.from(Boolean::class.java, false), ClassParameter.from(String::class.java, "home"))
        host.step("wait 12")
        host.step("tap btn_resend")
        host.step("wait 1")
        val label = host.text("customTextView3")
        // The label doubles as the failure message. A prefix of "Resend (00:5" means 50 to 59
        // seconds remain one second after the new code was asked for.
        assertTrue(label, label!!.startsWith("Resend (00:5"))
    }

    @Test
    fun forgotPasswordResetsAndSignsIn() {
        val host = Start()
        run(host, "tap btnLogin", "type userEmailMobileEdittext lena@example.com", "tap continue_button",
            "tap forgotPasswordTextView", "type userEmailMobileEdittext lena@example.com", "tap btn_reset",
            "type otp_view {otp}", "tap btn_continue", "type newpasswordEditText Lena@5678",
            "type confirmPwdEditText Lena@5678", "tap sign_in_button")
        assertTrue(DefaultCourseFragment::class.java in shown(host))
    }

    @Test
    fun unverifiedEmailIsCheckedThenGradeIsAsked() {
        val host = Start()
        run(host, "tap btnLogin", "type userEmailMobileEdittext ravi@example.com", "tap continue_button",
            "type newpasswordEditText Ravi@1234", "tap sign_in_button", "type otp_view {otp}", "tap btn_continue")
        assertTrue(SelectYourGradeFragment::class.java in shown(host))
    }
}
