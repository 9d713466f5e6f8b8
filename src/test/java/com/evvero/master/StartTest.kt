/*
 * Launches the app from a cold start through Start and checks that a user with no session lands on
 * HelperActivity, showing the sign-up-or-sign-in fragment with its Sign In button.
 */
package com.evvero.master

import androidx.fragment.app.FragmentActivity
import com.evvero.master.ui.activity.helper.HelperActivity
import com.evvero.master.ui.screens.signupsign.SignUpSignFragment
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The app's start: Application, SplashActivity, the SDK's startup chain against the backend stand-in. */
@RunWith(Start.Host::class)
class StartTest {

    @Test
    fun newUserIsRoutedToSignUpOrSignIn() {
        val host = Start()
        val activity = host.launch()
        assertTrue(activity is HelperActivity)
        // Collects the classes of the attached fragments, so a failed check on the next line
        // prints what was shown instead.
        val shown: List<Class<*>> = (activity as FragmentActivity).supportFragmentManager.fragments.map { it.javaClass }
        assertTrue(shown.toString(), SignUpSignFragment::class.java in shown)
        assertEquals("Sign In", host.text("btnLogin"))
    }
}
