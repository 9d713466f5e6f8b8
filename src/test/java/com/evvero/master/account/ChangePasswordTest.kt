/*
 * Drives the change-password form with text steps given to Start, after signing in. change walks
 * from the profile to the form and submits the given current password, plus a fixed new one typed
 * twice. One test then signs out and back in with the new password. The other checks the
 * client-side length refusal and then the server's refusal.
 */
package com.evvero.master.account

import com.evvero.master.ui.activity.main.BottomNavigation
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** Change of password from the profile's details; the new password then signs in, a wrong current one is refused (one too
 *  short with the length rule). */
@RunWith(Start.Host::class)
class ChangePasswordTest {

    /**
     * The final wait 1 gives the server's reply time to arrive before the caller asserts.
     */
    private fun change(host: Start, current: String) {
        for (s in listOf("tap img_profile", "tap itemProfileView", "tap changePasswordTV",
                "type currentPwdEditText $current", "type newpasswordEditText Asha@5678",
                "type confirmPwdEditText Asha@5678", "tap sign_in_button", "wait 1")) host.step(s)
    }

    @Test
    fun theNewPasswordSignsIn() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        change(host, "Asha@1234")
        for (s in listOf("back", "tap Sign Out", "tap actionleftbutton", "wait 2", "tap btnLogin",
                "type userEmailMobileEdittext asha@example.com", "tap continue_button", "wait 2",
                "type newpasswordEditText Asha@5678", "tap sign_in_button", "wait 3")) host.step(s)
        assertTrue(host.activity() is BottomNavigation)
    }

    @Test
    fun aWrongCurrentPasswordIsRefused() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        change(host, "Abc")
        // The button still reading Change Password shows the form stayed open: a three-letter
        // current password fails the 4-to-32 length rule.
        assertEquals("Change Password", host.text("sign_in_button"))
        assertEquals("Password must be 4 to 32 characters.", host.text("error_not_TextView"))
        for (s in listOf("type currentPwdEditText Wrong@123", "tap sign_in_button", "wait 1")) host.step(s)
        assertEquals("Current password is incorrect", ShadowToast.getTextOfLatestToast())
        // The confirm field keeps the new password after the server refuses, which is why only the
        // current password is retyped above.
        assertEquals("Asha@5678", host.text("confirmPwdEditText"))
    }
}
