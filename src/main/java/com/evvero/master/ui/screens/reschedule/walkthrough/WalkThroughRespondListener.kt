/*
 * Callbacks a walkthrough step uses to advance to a numbered step or to skip the rest.
 */
package com.evvero.master.ui.screens.reschedule.walkthrough

import android.app.Activity

interface WalkThroughRespondListener {
    fun onNext(toWalkThroughId: Int)
    fun onSkip(activity: Activity?)
}
