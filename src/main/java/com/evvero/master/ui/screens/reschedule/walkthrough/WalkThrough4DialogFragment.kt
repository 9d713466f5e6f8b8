/*
 * Shows the fourth walkthrough step as a full-screen, undimmed, transparent dialog with no
 * outlined area. Next reports step 5 to the listener and closes. Close appears only when the
 * stored walkthrough count is above 0, and it dismisses and reports a skip. As in the other steps
 * the dialog cannot be cancelled, so these buttons are the only way out.
 */
package com.evvero.master.ui.screens.reschedule.walkthrough

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.evvero.master.R
import com.evvero.master.data.local.prefs.PreferencesUtils

class WalkThrough4DialogFragment : DialogFragment() {

    /**
     * Held only in memory after getInstance, so a recreated fragment has it null and both
     * callbacks are skipped.
     */
    var walkThroughRespondListener: WalkThroughRespondListener? = null

    companion object {
        val tag = WalkThrough4DialogFragment::class.simpleName

        fun getInstance(walkThroughRespondListener: WalkThroughRespondListener): WalkThrough4DialogFragment {
            return WalkThrough4DialogFragment().apply {
                this.walkThroughRespondListener = walkThroughRespondListener
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Dialog).apply {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.reschedule_walkthrough_4)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawableResource(R.color.transparent)
        }

        val nextBtn = dialog.findViewById<Button>(R.id.next_btn)
        nextBtn.setOnClickListener {
            walkThroughRespondListener?.onNext(5)
            dismiss()
        }

        // Falls back to 0 when no activity is attached, which hides close.
        val count = activity?.let {
            PreferencesUtils
                .getInstance(it)
                .getIntPreference("Preferences_walkthrough_count")
        } ?: 0

        val closeBtn = dialog.findViewById<Button>(R.id.close_btn)
        closeBtn.setOnClickListener {
            dismiss()
            walkThroughRespondListener?.onSkip(activity)
        }
        if (count > 0)
            closeBtn.visibility = View.VISIBLE
        else
            closeBtn.visibility = View.GONE
        // Back press and outside taps are ignored.
        this.isCancelable = false
        return dialog
    }
}
