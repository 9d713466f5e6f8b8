/*
 * Shows a small feedback popup beside a tapped calendar class, reflecting whether the student and
 * the teacher have left feedback for it. showFeedbackDailog inflates the popup layout, uses
 * locateView to get the anchor's screen position, and picks icon, texts, colours and visibility
 * from the class's student and teacher feedback lists. When both lists are present it hands that
 * styling to updateDialogUI. Taps in the popup dismiss it and forward an EventFeedbackItem to
 * FeedbackCalendarListener, converting SDK feedback records with getFeedbackList or
 * getStudentFeedbackList.
 */
package com.evvero.master.ui.screens.feedback

import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.evvero.master.R
import com.evvero.master.data.bean.EventFeedbackItem
import com.evvero.master.interfaces.FeedbackCalendarListener
import com.caldevio.sdk.model.classes.Classes
import com.caldevio.sdk.model.classes.FeedbackX
import com.caldevio.sdk.model.classes.QuestionAnswer

object FeedbackEventUtil {

    // Screen position of the anchor view, used to place the popup
    fun locateView(v: View, pop: View): Rect? {
        // getLocationOnScreen fills a two-element array: index 0 is x and index 1 is y, in screen
        // pixels.
        val loc_int = IntArray(2)
        try {
            v.getLocationOnScreen(loc_int)
        } catch (e: NullPointerException) {
            // A null result makes showFeedbackDailog fall back to placing the popup at screen
            // origin (0, 0).
            return null
        }
        val location = Rect()
        location.left = loc_int[0]
        location.top = loc_int[1]
        location.right = location.left + v.width
        // The bottom edge is the anchor's top plus its height, so it lines up with the anchor's
        // lower edge.
        location.bottom = location.top + v.height
        return location
    }

    /**
     * Only called from showFeedbackDailog when both the student and teacher lists are non-empty;
     * the flags say whether the first entry of each actually holds answers.
     */
    private fun updateDialogUI(
        sFeedHasElement: Boolean, tFeedHasElement: Boolean, view: View
    ) {
        // Both sides answered: the green icon, a 14sp blue teacher link, and the student's own
        // feedback shown as a link in place of the input button.
        if (sFeedHasElement && tFeedHasElement) {
            view.findViewById<ImageView>(R.id.feedback_calendar_icon).setImageResource(R.drawable.ic_feedback_green_done)
            view.findViewById<TextView>(R.id.teacher_feedback_calendar).text =
                view.context?.getString(R.string.view_teacher_apos_s_feedback)
            // Overrides the 12sp default that showFeedbackDailog sets before calling this method.
            view.findViewById<TextView>(R.id.teacher_feedback_calendar).setTextSize(TypedValue.COMPLEX_UNIT_SP,
                14f)
            view.findViewById<TextView>(R.id.teacher_feedback_calendar)
                .setTextColor(ContextCompat.getColor(view.context, R.color.feedback_blue))

            view.findViewById<TextView>(R.id.student_feedback_calendar).text =
                view.context?.getString(R.string.check_your_feedback)
            view.findViewById<TextView>(R.id.student_feedback_calendar)
                .setTextColor(ContextCompat.getColor(view.context, R.color.feedback_blue))
            view.findViewById<AppCompatButton>(R.id.student_feedback_dialog_btn).visibility = View.GONE
            view.findViewById<TextView>(R.id.student_feedback_calendar).visibility = View.VISIBLE
        } else if (sFeedHasElement) {
            view.findViewById<ImageView>(R.id.feedback_calendar_icon)
                .setImageResource(R.drawable.ic_feedback_orange_done)
            view.findViewById<TextView>(R.id.teacher_feedback_calendar).text =
                view.context?.getString(R.string.waiting_for_teacher_apos_s_feedback)
            view.findViewById<TextView>(R.id.teacher_feedback_calendar)
                .setTextColor(ContextCompat.getColor(view.context, R.color.feedback_orange))

            view.findViewById<TextView>(R.id.student_feedback_calendar).text =
                view.context?.getString(R.string.check_your_feedback)
            view.findViewById<TextView>(R.id.student_feedback_calendar)
                .setTextColor(ContextCompat.getColor(view.context, R.color.feedback_blue))
            view.findViewById<AppCompatButton>(R.id.student_feedback_dialog_btn).visibility = View.GONE
            view.findViewById<TextView>(R.id.student_feedback_calendar).visibility = View.VISIBLE
        } else {
            view.findViewById<ImageView>(R.id.feedback_calendar_icon)
                .setImageResource(R.drawable.ic_feedback_orange_wait)
            view.findViewById<TextView>(R.id.teacher_feedback_calendar).text =
                view.context?.getString(R.string.waiting_for_teacher_apos_s_feedback)
            view.findViewById<TextView>(R.id.teacher_feedback_calendar)
                .setTextColor(ContextCompat.getColor(view.context, R.color.feedback_orange))
            view.findViewById<AppCompatButton>(R.id.student_feedback_dialog_btn).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.student_feedback_calendar).visibility = View.GONE
        }


    }

    fun showFeedbackDailog(
        classes: Classes?, v: View,
        mFeedbackCalendarListener: FeedbackCalendarListener
    ) {

        // Inflated without a parent because the view becomes the PopupWindow's content rather than
        // part of the anchor's hierarchy.
        val view =
            LayoutInflater.from(v.context).inflate(R.layout.feedback_calendar_dialog, null, false)
        // Measured before the popup is built; only left and top are used, as the popup's x and y.
        val popUpRect = this.locateView(v, view)

        val feedback = classes?.feedback
        // A 12sp default for the teacher line; branches that show a clickable teacher link raise
        // it to 14sp.
        view.findViewById<TextView>(R.id.teacher_feedback_calendar)
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        val dialog: PopupWindow
        // No feedback object, or both lists null or empty, gives the waiting state: orange wait
        // icon, orange teacher message, student input button shown.
        if (feedback == null || (feedback.student.isNullOrEmpty() && feedback.teacher.isNullOrEmpty())) {
            view.findViewById<ImageView>(R.id.feedback_calendar_icon)
                .setImageResource(R.drawable.ic_feedback_orange_wait)
            view.findViewById<TextView>(R.id.teacher_feedback_calendar).text =
                v.context?.getString(R.string.waiting_for_teacher_apos_s_feedback)
            view.findViewById<TextView>(R.id.teacher_feedback_calendar)
                .setTextColor(ContextCompat.getColor(v.context, R.color.feedback_orange))
            view.findViewById<AppCompatButton>(R.id.student_feedback_dialog_btn).visibility =
                View.VISIBLE
            view.findViewById<TextView>(R.id.student_feedback_calendar).visibility = View.GONE

        } else if (feedback.student.isNullOrEmpty() && !feedback.teacher.isNullOrEmpty()) {
            // Only the first teacher entry is inspected; later entries never affect the popup.
            val hasElement = !(feedback.teacher?.get(0)?.questionAnswers.isNullOrEmpty())
            view.findViewById<ImageView>(R.id.feedback_calendar_icon)
                .setImageResource(R.drawable.ic_feedback_orange_wait)
            var tFeedText = if (hasElement) {
                v.context?.getString(R.string.view_teacher_apos_s_feedback)
            } else {
                v.context?.getString(R.string.waiting_for_teacher_apos_s_feedback)
            }
            view.findViewById<TextView>(R.id.teacher_feedback_calendar).text = tFeedText

            if (hasElement) {
                view.findViewById<TextView>(R.id.teacher_feedback_calendar)
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
            view.findViewById<TextView>(R.id.teacher_feedback_calendar)
                .setTextColor(
                    if (hasElement)
                        v.context?.resources?.getColor(R.color.feedback_blue)!!
                    else
                        v.context?.resources?.getColor(R.color.feedback_orange)!!
                )
            view.findViewById<AppCompatButton>(R.id.student_feedback_dialog_btn).visibility =
                View.VISIBLE
            view.findViewById<TextView>(R.id.student_feedback_calendar).visibility = View.GONE

        } else if (!feedback.student.isNullOrEmpty() && feedback.teacher.isNullOrEmpty()) {
            view.findViewById<ImageView>(R.id.feedback_calendar_icon)
                .setImageResource(R.drawable.ic_feedback_orange_done)
            view.findViewById<TextView>(R.id.teacher_feedback_calendar).text =
                v.context?.getString(R.string.waiting_for_teacher_apos_s_feedback)
            view.findViewById<TextView>(R.id.teacher_feedback_calendar)
                .setTextColor(ContextCompat.getColor(v.context, R.color.feedback_orange))


            view.findViewById<TextView>(R.id.student_feedback_calendar).text =
                v.context?.getString(R.string.check_your_feedback)
            view.findViewById<TextView>(R.id.student_feedback_calendar)
                .setTextColor(ContextCompat.getColor(v.context, R.color.feedback_blue))
            view.findViewById<AppCompatButton>(R.id.student_feedback_dialog_btn).visibility = View.GONE
            view.findViewById<TextView>(R.id.student_feedback_calendar).visibility = View.VISIBLE
        } else if (!feedback.student.isNullOrEmpty() && !feedback.teacher.isNullOrEmpty()) {
            val hasSFeedElement = !(classes?.feedback?.student?.get(0)?.feedback.isNullOrEmpty())
            val hasTFeedElement =
                !(classes?.feedback?.teacher?.get(0)?.questionAnswers.isNullOrEmpty())
            updateDialogUI(hasSFeedElement, hasTFeedElement, view)
        }

        // The fourth argument makes the popup focusable. Its size wraps the inflated content.
        dialog = PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        // Gravity.NO_GRAVITY makes the x and y absolute screen coordinates, taken from the
        // anchor's on-screen position.
        dialog.showAtLocation(v, Gravity.NO_GRAVITY, popUpRect?.left ?: 0, popUpRect?.top ?: 0)
        view.findViewById<AppCompatButton>(R.id.student_feedback_dialog_btn).setOnClickListener {
            dialog.dismiss()
            // The last three arguments are null: no teacher answers, no student answers and no
            // closing status are passed when asking for input.
            mFeedbackCalendarListener.inputFeedbackStudent(
                    EventFeedbackItem(
                            classes?.content?.contentId,
                            classes?.content?.type,
                            classes?.content?.teacher?.name,
                            classes?.content?.name,
                            classes?.subject?.name,
                            classes?.content?.event?.scheduledStartTime,
                            null,
                            null,
                            null
                    )
            )
        }
        // The listener is always attached, but the handler acts only when the line shows the view
        // text. That text is set only where the first teacher entry has answers, so a waiting
        // message ignores taps.
        view.findViewById<TextView>(R.id.teacher_feedback_calendar).setOnClickListener {
            if (view.findViewById<TextView>(R.id.teacher_feedback_calendar).text == v.context?.getString(
                    R.string.view_teacher_apos_s_feedback
                )
            ) {
                dialog.dismiss()
                val hasTFeedElement =
                    !(classes?.feedback?.teacher.isNullOrEmpty())
                val tfeedList = if (hasTFeedElement) {
                    classes?.feedback?.teacher?.get(0)?.questionAnswers
                } else {
                    null
                }
                // The seventh argument carries the converted teacher answers and the ninth carries
                // the first teacher entry's closingStatus, or null when there is no teacher list.
                mFeedbackCalendarListener.showFeedbackTeacher(
                        EventFeedbackItem(
                                classes?.content?.contentId,
                                classes?.content?.type,
                                classes?.content?.teacher?.name,
                                classes?.content?.name,
                                classes?.subject?.name,
                                classes?.content?.event?.scheduledStartTime,
                                getFeedbackList(tfeedList),
                                null,
                                if (classes?.feedback?.teacher.isNullOrEmpty()) {
                                    null
                                } else {
                                    classes?.feedback?.teacher?.get(0)?.closingStatus
                                }

                        )
                )
            }
        }
        // This line is visible only in the states where the student list is non-empty.
        view.findViewById<TextView>(R.id.student_feedback_calendar).setOnClickListener {
            dialog.dismiss()
            mFeedbackCalendarListener.showFeedbackStudent(
                    EventFeedbackItem(
                            classes?.content?.contentId,
                            classes?.content?.type,
                            classes?.content?.teacher?.name,
                            classes?.content?.name,
                            classes?.subject?.name,
                            classes?.content?.event?.scheduledStartTime,
                            null,
                            getStudentFeedbackList(classes?.feedback?.student.let {
                                // An empty or null student list yields null; otherwise only the
                                // first entry's feedback is converted.
                                if (it.isNullOrEmpty())
                                    null
                                else
                                    it[0]?.feedback
                            }
                            ),
                            null
                    )
            )
        }
    }

    /**
     * Copies each SDK classes FeedbackX into the course-calendar FeedbackX type, rebuilding the
     * question field by field as a QuestionX. Null input returns null, an empty list returns an
     * empty list, and order is kept, so two records in give two records out.
     */
    private fun getStudentFeedbackList(feedbackX: List<FeedbackX>?): List<com.caldevio.sdk.model.courseCalendar.FeedbackX>? {
        if (feedbackX == null) return null
        val list = ArrayList<com.caldevio.sdk.model.courseCalendar.FeedbackX>()
        for (item in feedbackX) {

            list.add(
                com.caldevio.sdk.model.courseCalendar.FeedbackX(
                    question = com.caldevio.sdk.model.feedback.QuestionX(
                        item.question?.code,
                        item.question?.id,
                        item.question?.name,
                        item.question?.questionText,
                        item.question?.questionTextFormat,
                        item.question?.seqNo,
                        item.question?.type
                    ),
                    answer = item.answer,
                    showToEverOne = item.showToEveryOne
                )
            )

        }
        return list
    }

    /**
     * Does the same conversion as getStudentFeedbackList, but from teacher QuestionAnswer records,
     * so both sides reach the listener in one shared type.
     */
    private fun getFeedbackList(questionAnswers: List<QuestionAnswer>?): List<com.caldevio.sdk.model.courseCalendar.FeedbackX>? {
        if (questionAnswers == null) return null
        val list = ArrayList<com.caldevio.sdk.model.courseCalendar.FeedbackX>()
        for (item in questionAnswers) {

            list.add(
                com.caldevio.sdk.model.courseCalendar.FeedbackX(
                    question = com.caldevio.sdk.model.feedback.QuestionX(
                        item.question?.code,
                        item.question?.id,
                        item.question?.name,
                        item.question?.questionText,
                        item.question?.questionTextFormat,
                        item.question?.seqNo,
                        item.question?.type
                    ),
                    answer = item.answer,
                    showToEverOne = item.showToEveryOne
                )
            )


        }
        // Returns a fresh list, so the EventFeedbackItem does not share the SDK's list.
        return list


    }
}
