/*
 * Shows a yes/no confirmation that cannot be cancelled, for withdrawing, accepting or denying a
 * reschedule request. getInstance stores the type in the fragment arguments and the listener in a
 * field, and a fragment listener also as the target fragment. onCreateDialog reads the type back,
 * inflates the layout, and sets the title, text, visibility and button styling for that type. Both
 * buttons dismiss the dialog and report the choice through RequestConfirmationListener.
 */
package com.evvero.master.ui.screens.reschedule

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.evvero.master.R
import com.evvero.master.utils.log

class RequestConfirmationDialog : DialogFragment() {

    /**
     * Read from the arguments in onCreateDialog. If arguments exist but lack the key, getInt
     * returns 0, which is TypeWithdraw. Only absent arguments give null, which matches no branch
     * and leaves the layout as inflated.
     */
    var dialogType :Int ?= null


    var titleTextView:TextView? = null
    var descriptionTextView:TextView? = null
    var infoTextView:TextView? = null
    var infoLayout:LinearLayout? = null
    var noButton:Button? = null
    var yesButton:Button? = null

      /**
       * Set by getInstance and kept in a plain field rather than in the arguments; a recreated
       * dialog takes it back from its target fragment in onCreateDialog. A dialog built another
       * way calls back to nobody.
       */
      var confirmationListener: RequestConfirmationListener?=null


    /**
     * Logs whether the listener is still missing when the fragment attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        log("withdrawRequestConfirmationDialog onAttach "+(confirmationListener == null))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialogType = arguments?.getInt("type")
        if (confirmationListener == null) confirmationListener = targetFragment as? RequestConfirmationListener
        val dialog = Dialog(requireContext())
        // Back presses and outside taps are ignored, so the dialog closes only through its two
        // buttons.
        dialog.setCancelable(false)
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_withdraw_confirmation)
        titleTextView = dialog.findViewById(R.id.title_tv)
        descriptionTextView = dialog.findViewById(com.caldevio.R.id.description_tv)
        infoTextView = dialog.findViewById(R.id.info_tv)
        infoLayout = dialog.findViewById(R.id.info_layout)
        noButton = dialog.findViewById(R.id.no_btn)
        yesButton = dialog.findViewById(R.id.yes_btn)

        // Withdraw and Deny show the info block and hide the description. Accept does the reverse
        // and also restyles both buttons.
        when(dialogType){
            TypeWithdraw->{
                titleTextView?.text = "Withdraw Reschedule Request"
                descriptionTextView?.visibility = View.GONE
                infoLayout?.visibility = View.VISIBLE
                infoTextView?.text = "Are you sure you want to withdraw the request?"
            }
            TypeAccept->{
                titleTextView?.text = "Accept request"
                descriptionTextView?.visibility = View.VISIBLE
                descriptionTextView?.text = "Are you sure you want to accept the request"
                infoLayout?.visibility = View.GONE
                yesButton?.setBackgroundResource(R.drawable.button_reschedule_red_fill)
                yesButton?.setTextColor(Color.WHITE)
                noButton?.setBackgroundResource(R.drawable.button_red_stroke_feedback)
                noButton?.setTextColor(Color.BLACK)
            }
            TypeDeny->{
                titleTextView?.text = "Deny request"
                descriptionTextView?.visibility = View.GONE
                infoLayout?.visibility = View.VISIBLE
                infoTextView?.text = "Are you sure you want to deny the request?"
            }

        }

        noButton?.setOnClickListener {
            onNoClicked(it)
        }

        yesButton?.setOnClickListener {
            onYesClicked(it)
        }
        return dialog
    }

    /**
     * Notifies the listener before dismissing. onYesClicked does these two steps in the other
     * order.
     */
    private fun onNoClicked(view :View){
        confirmationListener?.onCancel()
        dismiss()
    }

    private fun onYesClicked(view :View){
        dismiss()
        confirmationListener?.onAgreed()
    }


    companion object{
        val TAG =  "WithdrawRequestConfirmationDialog"
        const val TypeWithdraw=0;
        const val TypeAccept=1;
        const val TypeDeny=2;

        /**
         * The only shown path that sets both the type and the listener. type is expected to be one
         * of the three Type constants.
         */
        fun getInstance(requestConfirmationListener: RequestConfirmationListener, type: Int):RequestConfirmationDialog{
            val requestConfirmationDialog = RequestConfirmationDialog()
            val bundle = Bundle()
            bundle.putInt("type",type)
            requestConfirmationDialog.arguments = bundle;
            requestConfirmationDialog.confirmationListener = requestConfirmationListener
            (requestConfirmationListener as? Fragment)?.let { requestConfirmationDialog.setTargetFragment(it, 0) }
            return requestConfirmationDialog
        }
    }
}
