/*
 * Shows the first walkthrough step as a full-screen, transparent, non-cancellable dialog. It reads
 * the saved walkthrough count to pick between two modes. On a first run it shows a start label and
 * no way out; otherwise it shows a Skip label and a close icon, both of which report onSkip.
 * Tapping the reschedule-class control dismisses this dialog and asks the listener for step 2.
 */
package com.evvero.master.ui.screens.reschedule.walkthrough

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.evvero.master.R
import com.evvero.master.data.local.prefs.PreferencesUtils

class WalkThrough1DialogFragment : DialogFragment() {
    companion object {
        val tag: String? = WalkThrough1DialogFragment::class.simpleName
        /**
         * The listener is assigned straight onto the new instance. Click handlers call it with ?.,
         * so if it is null, taps only dismiss the dialog.
         */
        fun getInstance(walkThroughRespondListener: WalkThroughRespondListener) =
            WalkThrough1DialogFragment().apply {
                this.walkThroughRespondListener = walkThroughRespondListener
            }
    }

    var walkThroughRespondListener: WalkThroughRespondListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = Dialog(requireContext(), R.style.Dialog)
            // The window's own dim is turned off and its background is made transparent, so only
            // the layout's content covers the screen.
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.reschedule_walkthrough_1)
        // -1 is MATCH_PARENT, so the dialog fills the screen in both directions.
        dialog.window?.setLayout(-1, -1)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
            dialog.run {
                val infoStartTv = findViewById<TextView>(R.id.info_start_tv)
                val closeIv: ImageView? = findViewById(R.id.close_iv)
                val rescheduleClassTv = findViewById<TextView>(R.id.rescheduleClassTV)
                // Inside run, activity resolves to the fragment's host activity; without one, the
                // count defaults to 0, which is the first-run case.
                var count = activity?.let {
                            PreferencesUtils.getInstance(it)
                                .getIntPreference("Preferences_walkthrough_count")
                        } ?: 0
                // Zero means onSkip has never run, so no skip path is wired and the only way on is
                // to advance.
                if (count == 0){
                    infoStartTv.text = "Let's start the walkthrough"
                    closeIv?.visibility = View.GONE
                }
                else{
                    infoStartTv.text = "Skip"
                    closeIv?.visibility = View.VISIBLE
                    closeIv?.setOnClickListener {
                        walkThroughRespondListener?.onSkip(activity)
                        this@WalkThrough1DialogFragment.dismiss()
                    }
                    infoStartTv.setOnClickListener {
                        walkThroughRespondListener?.onSkip(activity)
                        this@WalkThrough1DialogFragment.dismiss()
                    }
                }
                // Dismisses before asking for step 2, so this dialog is already gone when the next
                // one is shown.
                rescheduleClassTv.setOnClickListener {
                    this@WalkThrough1DialogFragment.dismiss()
                    walkThroughRespondListener?.onNext(2)
                }
            }
            // DialogFragment applies its own cancelable flag to the dialog when shown, so it must
            // also be false here.
            setCancelable(false)
            return dialog
    }
}
