/*
 * Drives the reschedule walkthrough as a chain of dialog fragments. start shows step one, and each
 * step dialog either calls onNext with the step it wants or calls onSkip to end the tour. No step
 * state is kept here: the fragment manager holds the shown dialogs, and preferences hold the shown
 * flag and the skip count.
 */
package com.evvero.master.ui.screens.reschedule.walkthrough

import android.app.Activity

import androidx.fragment.app.FragmentManager

import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.utils.AppLog

class RescheduleWalkThrough(
    var fragmentManager: FragmentManager,
    var onClose: () -> Unit
) : WalkThroughRespondListener {

    fun start(){
        WalkThrough1DialogFragment.getInstance(this)
            .show(fragmentManager, WalkThrough1DialogFragment.tag)
    }

    /**
     * With a null activity nothing is saved and onClose is not called. The count grows by one per
     * skip; for example, a stored 2 is logged as earlier 2 and saved as 3. Step one reads this
     * count to decide whether to offer Skip.
     */
    override fun onSkip(activity: Activity?) {
        activity?.let {
            PreferencesUtils.getInstance(activity)
                .setBooleanPreference("Preferences_walkthrough_shown", true)
            onClose.invoke()
        }
        var count = activity?.let {
            PreferencesUtils.getInstance(it)
                .getIntPreference("Preferences_walkthrough_count")
        } ?: 0
        AppLog.e("walkthrough Count","earlier "+count)
        count++
        activity?.let {
            PreferencesUtils.getInstance(it)
                .setIntPreference("Preferences_walkthrough_count",count)
        }
    }

    override fun onNext(toWalkThroughId: Int) {
        // Steps 5 and 6 share one fragment, which receives the id; any other id shows nothing.
        when (toWalkThroughId) {
            2 -> {
                WalkThrough2DialogFragment.getInstance(this)
                    .show(fragmentManager, WalkThrough2DialogFragment.tag)
            }
            3 -> {
                WalkThrough3DialogFragment.getInstance(this)
                    .show(fragmentManager, WalkThrough3DialogFragment.tag)
            }
            4 -> {
                WalkThrough4DialogFragment.getInstance(this)
                    .show(fragmentManager, WalkThrough4DialogFragment.tag)
            }
            5,6 -> {
                WalkThrough5DialogFragment.getInstance(this,toWalkThroughId)
                    .show(fragmentManager, WalkThrough5DialogFragment.tag)
            }
        }


    }

}
