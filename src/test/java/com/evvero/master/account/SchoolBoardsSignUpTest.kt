/*
 * Signs up a new user from a cold launch through the OTP, password, profile, grade and stream
 * screens. It then checks the course offered for Class 10 with School Boards, and that confirming
 * it reaches home.
 */
package com.evvero.master.account

import com.evvero.master.ui.activity.main.BottomNavigation
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Sign-up picking the School Boards stream gets that stream's free default course. */
@RunWith(Start.Host::class)
class SchoolBoardsSignUpTest {

    @Test
    fun schoolBoardsGetsItsDefaultCourse() {
        val host = Start()
        host.launch()
        for (s in listOf("tap btnSignup", "type userEmailMobileEdittext neil@example.com", "tap sign_in_button",
                "type otp_view {otp}", "tap btn_continue", "type newpasswordEditText Neil@1234",
                "type confirmPwdEditText Neil@1234", "tap sign_in_button", "type nameEditText Neil Shah",
                "type phoneEditText 9000000001", "tap sign_in_button", "tap Class 10", "tap sign_in_button",
                "tap School Boards", "tap action_nextButton")) host.step(s)
        // The offered course is checked before confirming, since confirm_button moves on to
        // BottomNavigation.
        assertEquals("Class 10 Boards Starter", host.text("courseNameTV"))
        host.step("tap confirm_button")
        assertTrue(host.activity() is BottomNavigation)
    }
}
