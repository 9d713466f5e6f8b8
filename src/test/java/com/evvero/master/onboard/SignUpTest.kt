/*
 * Walks a new user through sign-up from the app's start, step by step through a Start host. signUp
 * replays the shared prefix (launch, open sign-up, enter the identifier, submit), and each test
 * continues from the screen that follows. shown lists the classes of the current activity's
 * fragments, so a screen is checked by class. Some checks read the error label instead, for a
 * short password, a registered email, or an email entered where a mobile number is wanted.
 */
package com.evvero.master.onboard

import androidx.fragment.app.FragmentActivity
import com.evvero.master.ui.screens.defaultcourse.DefaultCourseFragment
import com.evvero.master.ui.screens.personal.details.PersonalDetailsFragment
import com.evvero.master.ui.screens.set.password.SetPasswordFragment
import com.evvero.master.ui.screens.signup.SignupFragment
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A new user signs up from the app's start: identifier, OTP, password, then details, grade, stream, default course. */
@RunWith(Start.Host::class)
class SignUpTest {

    private fun shown(host: Start): List<Class<*>> =
        (host.activity() as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass }

    /**
     * Callers continue from whatever screen this submit leads to: the OTP entry for a new email,
     * or the error label for a refused one.
     */
    private fun signUp(host: Start, id: String) {
        host.launch()
        host.step("tap btnSignup")
        host.step("type userEmailMobileEdittext $id")
        host.step("tap sign_in_button")
    }

    @Test
    fun signUpWithEmailOtpAndPassword() {
        val host = Start()
        signUp(host, "neil@example.com")
        host.step("type otp_view {otp}")
        host.step("tap btn_continue")
        assertTrue(SetPasswordFragment::class.java in shown(host))
        assertEquals("Set Password", host.text("sign_in_button"))
        // "Neil@12" has 7 characters, one under the 8 the error names, so the flow stays on this
        // screen with the error shown.
        host.step("type newpasswordEditText Neil@12")
        host.step("type confirmPwdEditText Neil@12")
        host.step("tap sign_in_button")
        assertEquals("Password must be 8 to 32 characters.", host.text("error_not_TextView"))
        // "Neil@1234" has 9 characters, inside the 8 to 32 range, so the flow moves on to personal
        // details.
        host.step("type newpasswordEditText Neil@1234")
        host.step("type confirmPwdEditText Neil@1234")
        host.step("tap sign_in_button")
        assertTrue(PersonalDetailsFragment::class.java in shown(host))
    }

    @Test
    fun anEmailAlreadyRegisteredIsRefused() {
        val host = Start()
        signUp(host, "asha@example.com")
        assertEquals("Your email id already exists", host.text("error_not_TextView"))
    }

    @Test
    fun anEmailInPhoneOnlyModeIsRefusedAsAMobileNumber() {
        val host = Start()
        host.launch()
        host.step("tap btnSignup")
        val activity = host.activity() as FragmentActivity
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SignupFragment>().first()
        // Calls the sign-up view model directly rather than typing, then waits a second so the
        // error text it sets is on screen before it is read.
        fragment.viewModel.validateEmailOrPhoneNumber("+91", "neil@example.com", "2", activity, true, true)
        host.step("wait 1")
        assertEquals("Enter a valid Mobile Number", host.text("error_not_TextView"))
    }

    @Test
    fun detailsGradeAndStreamOfferTheDefaultCourse() {
        val host = Start()
        signUp(host, "neil@example.com")
        // Class 12 is tapped before Class 10, so the later tap is the grade that stands, and the
        // course then expected is a Class 10 one.
        for (s in listOf("type otp_view {otp}", "tap btn_continue", "type newpasswordEditText Neil@1234",
                "type confirmPwdEditText Neil@1234", "tap sign_in_button", "type nameEditText Neil Shah",
                "type phoneEditText 9000000001", "tap sign_in_button", "tap Class 12", "tap Class 10", "tap sign_in_button",
                "tap Foundation (Maths and Science)", "tap action_nextButton")) host.step(s)
        assertTrue(DefaultCourseFragment::class.java in shown(host))
        assertEquals("Class 10 Foundation Starter", host.text("courseNameTV"))
        host.step("tap confirm_button")
        assertTrue(host.activity() is com.evvero.master.ui.activity.main.BottomNavigation)
    }
}
