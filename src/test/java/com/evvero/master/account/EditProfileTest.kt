package com.evvero.master.account

import host.Start
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The profile's details edited from the profile screen: name, a new email verified by OTP, stream. */
@RunWith(Start.Host::class)
class EditProfileTest {

    @Test
    fun nameEmailAndStreamChangesShowOnTheProfile() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        for (s in listOf("tap img_profile", "tap itemProfileView",
                "tap nameEditTV", "type nameEditText Asha Devi Rao", "tap sign_in_button", "wait 1",
                "tap emailEditTV", "type emailEditText asha.rao@example.com", "tap sign_in_button",
                "type otp_view {otp}", "tap btn_continue", "wait 1",
                "tap changeClassTV", "tap Class 10", "tap sign_in_button", "tap School Boards",
                "tap action_nextButton", "wait 1")) host.step(s)
        assertEquals("Asha Devi Rao", host.text("nameTextView"))
        assertEquals("asha.rao@example.com", host.text("emailIDTextView"))
        assertEquals("BOARDS", host.text("streamTextView"))
    }
}
