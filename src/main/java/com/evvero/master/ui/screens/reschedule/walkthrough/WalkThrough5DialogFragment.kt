/*
 * Shows one of two full-screen, transparent walkthrough overlays in a non-cancelable dialog,
 * chosen by the type set through getInstance. Type 6 shows a closing step whose button ends the
 * walkthrough through onSkip. Any other type shows step 5: its next button asks the listener for
 * step 6, and its close button appears only once a stored walkthrough count is positive. Step 5
 * then asks the dashboard fragment of the hosting BottomNavigation for the bounds of its
 * reschedule-classes view and gives InfoView3 a padded, shifted rectangle to highlight.
 */
package com.evvero.master.ui.screens.reschedule.walkthrough

import android.app.Dialog
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evvero.master.R
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.activity.main.BottomNavigation
import com.evvero.master.utils.log
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils

class WalkThrough5DialogFragment : DialogFragment() {
    /**
     * Receives next and skip events; it and type must be set before the dialog is created, as
     * getInstance does.
     */
    var walkThroughRespondListener: WalkThroughRespondListener? = null
    var type: Int = 0

    companion object {
        val tag: String? = WalkThrough5DialogFragment::class.simpleName

        fun getInstance(
            walkThroughRespondListener: WalkThroughRespondListener,
            value: Int
        ): WalkThrough5DialogFragment {
            val fragment = WalkThrough5DialogFragment()
            fragment.walkThroughRespondListener = walkThroughRespondListener
            fragment.type = value
            return fragment
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(),R.style.Dialog)

        // Type 6 selects the final step; every other value, including the default 0, falls through
        // to step 5.
        if (type == 6) {
            with(dialog) {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.reschedule_walkthrough_6)

                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                window?.setBackgroundDrawableResource(R.color.transparent)

                // Dismisses first, then reports the skip with the current host activity, which may
                // be null.
                findViewById<TextView>(R.id.okbutton).setOnClickListener {
                    this@WalkThrough5DialogFragment.dismiss()
                    walkThroughRespondListener?.onSkip(activity)
                }

            }
        }else {
            with(dialog) {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )

                setContentView(R.layout.reschedule_walkthrough_5)

                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                window?.setBackgroundDrawableResource(R.color.transparent)

                findViewById<Button>(R.id.next_btn).setOnClickListener {
                    // The listener is told to move to step 6 before this dialog is dismissed.
                    walkThroughRespondListener?.onNext(6)
                    this@WalkThrough5DialogFragment.dismiss()
                }

                // With no attached activity the count is 0, so the close button stays hidden.
                val count = activity?.let {
                    PreferencesUtils.getInstance(it)
                        .getIntPreference("Preferences_walkthrough_count")
                } ?: 0

                findViewById<Button>(R.id.close_btn).apply {
                    setOnClickListener {
                        this@WalkThrough5DialogFragment.dismiss()
                        walkThroughRespondListener?.onSkip(activity)
                    }

                    // GONE rather than INVISIBLE, so the hidden close button takes no layout
                    // space.
                    visibility = if (count > 0) View.VISIBLE
                    else View.GONE
                }


                setupWalkThrough5(dialog)
            }
        }

        // Back presses and outside touches do not close the dialog, so it ends only through its
        // buttons.
        isCancelable = false

        return dialog
    }

    /**
     * Nothing is highlighted when the host is not a BottomNavigation or has no dashboard fragment,
     * because the bounds callback is then never requested.
     */
    fun setupWalkThrough5(dialog: Dialog) {
        val view: InfoView3 = dialog.findViewById(R.id.info_view_3)
        val bottomActivity = activity as? BottomNavigation
        val dashBoardFragment = bottomActivity?.dashBoardFragment

        log(this, "view1 iDsNull " + (dashBoardFragment == null))

        val view1padding = SimpleTooltipUtils.pxFromDp(7f)

        //Vertical padding above and below view1
        val view1TopPadding = view.context.resources.getDimension(R.dimen._12swdp)

        // Vertical offset added to the reported bounds: 70 dp converted to pixels by default, or
        // the host's fragmentTop when it has one.
        var marginTop = SimpleTooltipUtils.pxFromDp(70f)
        if (bottomActivity != null && bottomActivity.fragmentTop != null) {
            marginTop = bottomActivity.fragmentTop!!.toFloat()
        }
        // The rectangle is posted to the view so it is set and redrawn on the UI thread after any
        // pending layout.
        dashBoardFragment?.getRescheduleClassesBounds { viewBound: Rect ->
            view.post {
                // Example: bounds (100, 200, 300, 260), 21 px side padding, 36 px vertical padding
                // and marginTop 210 give RectF(79, 374, 321, 506).
                view.rect1 = RectF(
                    viewBound.left - view1padding,
                    viewBound.top + marginTop - view1TopPadding,
                    viewBound.right + view1padding,
                    viewBound.bottom + marginTop + view1TopPadding
                )
                log(this, "view1 bounds " + view.rect1)
                // Requests a redraw so the new rect1 is picked up on the next draw pass rather
                // than waiting for an unrelated one.
                view.invalidate() // for draw rectangle 1
            }
        }
    }
}
