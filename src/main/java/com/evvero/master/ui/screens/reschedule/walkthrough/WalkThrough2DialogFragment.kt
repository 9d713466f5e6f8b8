/*
 * Shows the second walkthrough step as a full-screen, undimmed, transparent dialog and outlines
 * two of its views on InfoView1. onCreateDialog builds the window and has setUpWalkThrough queue
 * the outline calculation. It then wires next to report step 3 and close to dismiss and report a
 * skip with the host activity.
 */
package com.evvero.master.ui.screens.reschedule.walkthrough

import android.app.Dialog
import android.graphics.RectF
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.evvero.master.R
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils

class WalkThrough2DialogFragment : DialogFragment() {

    /**
     * Set only through getInstance and not stored in arguments, so a copy recreated by the
     * framework has it null, and the safe calls below then skip the callback.
     */
    var walkThroughRespondListener: WalkThroughRespondListener? = null

    companion object {
        val tag = WalkThrough2DialogFragment::class.simpleName

        fun getInstance(walkThroughRespondListener: WalkThroughRespondListener): WalkThrough2DialogFragment {
            return WalkThrough2DialogFragment().apply {
                this.walkThroughRespondListener = walkThroughRespondListener
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Dialog).apply {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.reschedule_walkthrough_2)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawableResource(R.color.transparent)
        }

        setUpWalkThrough(dialog)

        val nextBtn = dialog.findViewById<Button>(R.id.next_btn)
        nextBtn.setOnClickListener {
            walkThroughRespondListener?.onNext(3)
            dismiss()
        }

        val closeBtn = dialog.findViewById<Button>(R.id.close_btn)
        closeBtn.setOnClickListener {
            dismiss()
            walkThroughRespondListener?.onSkip(activity)
        }

        // Blocks back press and outside taps, so the two buttons are the only exits.
        this.isCancelable = false
        return dialog
    }

    fun setUpWalkThrough(dialog: Dialog) {
        val infoView1: InfoView1 = dialog.findViewById(R.id.info_view_1)
        val descriptionTv: TextView = dialog.findViewById(com.caldevio.R.id.description_tv)
        val rescheduleBtn: Button = dialog.findViewById(R.id.reschedule_btn)
        val dialogCl: ConstraintLayout = dialog.findViewById(R.id.dialog_cl)

        // pxFromDp scales by screen density; at density 3, 10dp gives 30px and 5dp gives 15px.
        val cornerRadius: Float = SimpleTooltipUtils.pxFromDp(10f)
        val shapePadding = SimpleTooltipUtils.pxFromDp(5f)

        // Highlight areas are computed once the views have been laid out
        infoView1.post {
            infoView1.rect1 = RectF().apply {
                // Child left and top are relative to dialogCl, so adding dialogCl's offset puts
                // the rectangle in its parent's coordinates. For example, dialogCl.left 0,
                // descriptionTv.left 48 and a 30px radius give left 18. This rectangle widens by
                // cornerRadius but grows vertically only by shapePadding.
                this.left = dialogCl.left + descriptionTv.left - cornerRadius
                this.top = dialogCl.top + descriptionTv.top - shapePadding
                this.right = dialogCl.left + descriptionTv.right + cornerRadius
                this.bottom = dialogCl.top + descriptionTv.bottom + shapePadding
            }

            infoView1.rect2 = RectF().apply {
                // Unlike the first rectangle, the button's outline grows by cornerRadius on all
                // four sides.
                this.left = dialogCl.left + rescheduleBtn.left - cornerRadius
                this.top = dialogCl.top + rescheduleBtn.top - cornerRadius
                this.right = dialogCl.left + rescheduleBtn.right + cornerRadius
                this.bottom = dialogCl.top + rescheduleBtn.bottom + cornerRadius
            }

            // Forces a redraw so both new rectangles appear.
            infoView1.invalidate()
        }
    }
}
