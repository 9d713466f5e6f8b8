package com.evvero.master.account

import androidx.fragment.app.FragmentActivity
import com.evvero.master.ui.screens.profile.details.ProfileDetailFragment
import com.evvero.master.ui.screens.select.stream.SelectStreamFragment
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The profile's details edited from the profile screen: name, a new email verified by OTP, stream; a grade and stream
 *  with no free course (Class 9, Foundation) close the stream screen on saving, as one with a course does. */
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
        for (s in listOf("tap changeClassTV", "tap Class 9", "tap sign_in_button",
                "tap Foundation (Maths and Science)", "tap action_nextButton", "wait 1")) host.step(s)
        assertTrue((host.activity() as FragmentActivity).supportFragmentManager.fragments.any { it is ProfileDetailFragment })
        assertEquals("GR9", host.text("classTextView"))
        assertEquals("FOUNDATION", host.text("streamTextView"))
    }

    // the details' own "change stream" opens the stream screen with no grade list in its bundle
    @Test
    fun changeStreamOpensTheStreamScreen() {
        val host = Start()
        host.signIn("asha@example.com", "Asha@1234")
        for (s in listOf("tap img_profile", "tap itemProfileView", "wait 1", "tap changeStreamTV", "wait 1")) host.step(s)
        assertTrue((host.activity() as FragmentActivity).supportFragmentManager.fragments.any { it is SelectStreamFragment })
    }
}
