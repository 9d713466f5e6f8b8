/*
 * Collects a 1–5 star rating and optional remarks for a session in a bottom sheet, sends them
 * through the SDK application manager, and hands the result back to the calling fragment. show()
 * registers a result listener on the caller under FeedbackRequestKey, then shows the sheet on the
 * same fragment manager so the result reaches that listener. Star taps store currentRating and
 * redraw the stars. Send builds a FeedbackReq and passes it to feedback(), which toggles the
 * progress bar around the call. Only on success does the sheet post the rating and remarks and
 * dismiss.
 */
package com.evvero.master.ui.screens.asktutor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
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
import com.caldevio.sdk.model.asktutor.FeedbackReq

class SessionFeedbackBottomSheet : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRedStroke)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
         return inflater.inflate(
            R.layout.bottom_sheet_feedback_session,
            container,
            false
        )
    }

    companion object {
        /**
         * Fragment tag the sheet is shown under.
         */
        val Tag = SessionFeedbackBottomSheet::class.java.simpleName
        /**
         * Shared by the listener in show() and setFragmentResult in onViewCreated; both must match
         * for the caller to receive the result.
         */
        val FeedbackRequestKey = "feedbackRequestKey"
        val FeedbackRatingKey = "feedbackRatingKey"
        val FeedbackRemarksKey = "feedbackRemarksKey"
        val SessionId = "sessionId"

        /**
         * sessionId, if passed, is sent along with the feedback request
         */
        fun show(
            fragment: Fragment,
            sessionId: Int?,
            onResult: (rating: Int, remarks: String?) -> Unit
        ) {
            val infoBsDF = SessionFeedbackBottomSheet()
            // Stored in arguments so onViewCreated can read it back and put it in the request.
            infoBsDF.arguments = bundleOf(SessionId to sessionId)

            fragment.setFragmentResultListener(
                FeedbackRequestKey
            ) { requestKey, bundle ->
                val rating = bundle.getInt(FeedbackRatingKey)
                val feedback = bundle.getString(FeedbackRemarksKey)
                onResult(rating, feedback)
            }

            // The caller's parentFragmentManager is used so that this sheet's setFragmentResult
            // and the listener registered on the caller go through the same manager.
            infoBsDF.show(fragment.parentFragmentManager, Tag)
        }
    }

    var progressBar: ProgressBar?=null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read back from the bundle built in show().
        val sessionId = arguments?.get(SessionId) as? Int

        progressBar = view.findViewById(R.id.pb)


        starIVList = arrayListOf(
            view.findViewById(R.id.star1IV),
            view.findViewById(R.id.star2IV),
            view.findViewById(R.id.star3IV),
            view.findViewById(R.id.star4IV),
            view.findViewById(R.id.star5IV),
        )
        val feedbackET = view.findViewById<EditText>(R.id.feedbackET)
        val sendBtn = view.findViewById<ImageView>(R.id.sendBtn)

        // Star at index i sets rating i + 1, so the five stars give ratings 1 to 5.
        starIVList.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                updateStart(index + 1)
            }
        }

        sendBtn.setOnClickListener {
            var remarks: String? = feedbackET.text.toString()
            // Empty text becomes null so that remarks stay optional; text of only spaces is not
            // empty and is sent as is.
            if (remarks.isNullOrEmpty()) {
                remarks = null
            }
            // A rating of 0 means no star was tapped yet, so a tap on send does nothing until a
            // star is picked.
            if (currentRating in 1..5) {

                feedback(
                    FeedbackReq(
                        true,
                        currentRating,
                        remarks,
                        sessionId
                    )
                ){ isSuccess->
                    if(isSuccess){
                        // Runs only on success; after a failure the sheet stays open so the user
                        // can send again.
                        setFragmentResult(
                            FeedbackRequestKey,
                            bundleOf(
                                FeedbackRatingKey to currentRating,
                                FeedbackRemarksKey to remarks
                            )
                        )
                        this.dismiss()
                    }
                }

            }
        }
    }

    fun showProgress(isShow:Boolean){
        progressBar?.visibility = if(isShow){
            View.VISIBLE
        }else{
            View.GONE
        }
    }


    fun appMan(): AppManager {
        return CaldeVioSDK.getNewInstance(context).applicationManager
    }

    /**
     * Shows the progress bar, then calls feedbackExpertSession; the first lambda gives
     * onResult(true) and the second onResult(false), each showing a toast with the returned
     * message and hiding the progress bar.
     */
    fun feedback(feedbackReq: FeedbackReq,onResult:(isSuccess:Boolean)->Unit) {

        showProgress(true)
        appMan().feedbackExpertSession(
            feedbackReq,
            Util.getAppCallback({
                UiUtils.showPlainToast(context, it)
                onResult(true)
                showProgress(false)
            }, {
                UiUtils.showPlainToast(context, it?.message)
                onResult(false)
                showProgress(false)
            })
        )


    }

    /**
     * Filled in onViewCreated with exactly five stars in order, which updateStart relies on.
     */
    var starIVList = ArrayList<ImageView>()

    /**
     * Stays 0 until a star is tapped.
     */
    var currentRating = 0
    /**
     * Expects position 1..5. For position 3, indices 0–2 show the filled icon and indices 3–4 the
     * outline icon.
     */
    fun updateStart(position: Int) {
        currentRating = position

        (0..<position).forEach { index ->
            starIVList[index].setImageResource(R.drawable.icon_star_filled)
        }
        (position..<5).forEach { index ->
            starIVList[index].setImageResource(R.drawable.icon_star_not_filled_stroke)
        }
    }
}
