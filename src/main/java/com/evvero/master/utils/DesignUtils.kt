/*
 * Builds and shows a SimpleTooltip guide anchored to a given view, keeping it in the tooltip field
 * so each call replaces the earlier reference. Its dismiss listener stores the quiz_guide_status
 * preference as true.
 */
package com.evvero.master.utils

import android.app.Activity
import android.util.Log
import android.view.View

import com.evvero.master.data.local.prefs.PreferencesUtils

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

class DesignUtils() {

    var tooltip: SimpleTooltip? = null

    fun showGuidePopup(mcontext:Activity, screenSource: Int, mView: View, mDrawable: Int, direction: Int,layout: Int) {
        // Logs whether the tooltip from the previous call is showing; it logs null before the
        // first call.
        Log.e("tooltip","+++++"+tooltip?.isShowing())
        // Touching neither inside nor outside the tooltip dismisses it, so the arrow and overlay
        // settings here only shape its look.
        tooltip = SimpleTooltip.Builder(mcontext)
            .anchorView(mView)
            .gravity(direction)
            .arrowDrawable(mDrawable)
            .showArrow(false)
            .transparentOverlay(false)
            .animated(false)
            .dismissOnOutsideTouch(false)
            .dismissOnInsideTouch(false)
            .animationDuration(2000)
            .contentView(layout)
            .onDismissListener(object : SimpleTooltip.OnDismissListener {
                // Remember that the quiz guide has been shown
                override fun onDismiss(tooltip: SimpleTooltip?) {
                    PreferencesUtils.getInstance(mcontext).setBooleanPreference("quiz_guide_status",true)
                }

            })
            .build()

        tooltip?.show()

    }
}
