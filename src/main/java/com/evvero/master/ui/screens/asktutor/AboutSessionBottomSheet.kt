/*
 * Shows a confirmation bottom sheet for an ask-tutor session in one of two modes, withdrawing a
 * question or confirming a doubt is resolved, picked by an int argument. The companion show builds
 * the sheet with its mode and session id, registers a result listener on the calling fragment, and
 * shows the sheet on that fragment's parent manager, the same manager the sheet's
 * setFragmentResult posts to. A button tap sends a cancel or feedback request through the SDK's
 * AppManager and shows the progress bar during the call. A successful yes answer posts true under
 * AboutRequestKey before the sheet dismisses itself.
 */
package com.evvero.master.ui.screens.asktutor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvero.master.R
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.Util
import com.caldevio.sdk.CaldeVioSDK
import com.caldevio.sdk.managers.Application.AppManager
import com.caldevio.sdk.model.ErrorData
import com.caldevio.sdk.model.asktutor.CancelSessionReq
import com.caldevio.sdk.model.asktutor.FeedbackReq

class AboutSessionBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onViewCreated; while it is still null, showProgress does nothing.
     */
    var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRedStroke)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_about_session, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both values come from the arguments set by show; if arguments are absent, state is null,
        // matches neither branch below, and the layout's default text stays.
        val state = arguments?.getInt(QuestionState)
        val sessionId = arguments?.getInt(SessionId)
        val titleTV = view.findViewById<TextView>(R.id.titleTV)
        val descTV = view.findViewById<TextView>(R.id.descTV)
        val yesBtn = view.findViewById<Button>(R.id.yesBtn)
        val noBtn = view.findViewById<Button>(R.id.noBtn)
        progressBar = view.findViewById(R.id.pb)

        when (state) {
            StateWithdraw -> {
                titleTV.text = "Want to withdraw your question?"
                descTV.visibility = View.VISIBLE
                yesBtn.text = "Yes, withdraw question"
                noBtn.text = "No, I want to continue"
            }

            StateDoubt -> {
                titleTV.text = "Is your doubt resolved?"
                descTV.visibility = View.GONE
                yesBtn.text = "Yes, my doubt has been resolved"
                noBtn.text = "No, I still need help"
            }
        }

        yesBtn.setOnClickListener {
            // Blocks back-press and outside-tap dismissal while the request runs, so the sheet
            // closes only through the dismiss calls in the callbacks.
            isCancelable = false
            when(state) {
                StateWithdraw -> cancel(CancelSessionReq(null, sessionId)) {
                    // A result is posted only when the request succeeds; a failed request closes
                    // the sheet without notifying the caller, so the listener registered in show
                    // only ever receives true.
                    if (it) setFragmentResult(AboutRequestKey, bundleOf(AnswerKey to true))
                    dismiss()
                }
                StateDoubt -> feedback(FeedbackReq(true, null, null, sessionId)) {
                    if (it) setFragmentResult(AboutRequestKey, bundleOf(AnswerKey to true))
                    dismiss()
                }
            }
        }
        noBtn.setOnClickListener {
            isCancelable = false
            when(state) {
                // In doubt mode, "No" still sends feedback, with false as the first FeedbackReq
                // argument, before closing; in withdraw mode it only closes.
                StateDoubt -> feedback(FeedbackReq(false, null, null, sessionId)) {
                    dismiss()
                }
                else -> dismiss()
            }
        }
    }

    /**
     * Calls getNewInstance on every request instead of keeping one manager.
     */
    fun appMan(context: Context?): AppManager {
        return CaldeVioSDK.getNewInstance(context).applicationManager
    }

    fun showProgress(show: Boolean) {
        progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Shows the progress bar first. On success it toasts the returned message and reports true; on
     * error it toasts the error's message and reports false. The bar is hidden after onResult
     * runs, which may already have dismissed the sheet.
     */
    fun cancel(cancelSessionReq: CancelSessionReq, onResult: (Boolean) -> Unit) {
        showProgress(true)
        appMan(context).cancelExpertSession(
            cancelSessionReq, Util.getAppCallback(
                { message: String? ->
                    UiUtils.showPlainToast(context, message)
                    onResult(true)
                    showProgress(false)
                },
                { error: ErrorData? ->
                    UiUtils.showPlainToast(context, error?.message)
                    onResult(false)
                    showProgress(false)
                })
        )
    }

    /**
     * Same flow as cancel, but it calls feedbackExpertSession; the yes button passes true and the
     * no button passes false as the first FeedbackReq argument.
     */
    fun feedback(feedbackReq: FeedbackReq, onResult: (Boolean) -> Unit) {
        showProgress(true)
        appMan(context).feedbackExpertSession(
            feedbackReq, Util.getAppCallback(
                { message: String? ->
                    UiUtils.showPlainToast(context, message)
                    onResult(true)
                    showProgress(false)
                },
                { error: ErrorData? ->
                    UiUtils.showPlainToast(context, error?.message)
                    onResult(false)
                    showProgress(false)
                })
        )
    }

    companion object {
        val Tag: String = AboutSessionBottomSheet::class.java.simpleName
        /**
         * Mode values passed as state to show and compared again in onViewCreated and the click
         * handlers.
         */
        val StateWithdraw = 0
        val StateDoubt = 1
        val QuestionState = "questionState"
        val SessionId = "sessionId"
        val AboutRequestKey = "aboutRequestKey"
        val AnswerKey = "answerKey"

        /**
         * Example: show(this, StateDoubt, 42) { ... } shows the doubt prompt, and a successful yes
         * calls the lambda with true. Registering again under the same key replaces the earlier
         * listener.
         */
        fun show(fragment: Fragment, state: Int, sessionId: Int?, onResult: (Boolean) -> Unit) {
            val sheet = AboutSessionBottomSheet()
            val bundle = bundleOf(QuestionState to state, SessionId to sessionId)
            sheet.arguments = bundle
            fragment.setFragmentResultListener(AboutRequestKey) { _, b ->
                onResult(b.getBoolean(AnswerKey))
            }
            sheet.show(fragment.parentFragmentManager, Tag)
        }
    }
}
