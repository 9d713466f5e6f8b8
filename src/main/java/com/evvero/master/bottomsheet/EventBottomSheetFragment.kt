/*
 * Shows one calendar event in a bottom sheet: it fills fixed layout views from the EventsItem it
 * was given and styles one action button by event type and status. onViewCreated does all the
 * binding in one pass: text fields first, then either the class panel or the test panel, then, for
 * personalized courses with one student, the reschedule and feedback sections. Several branches
 * read the listener as a CalendarFragment, both for its content progress list and to refresh and
 * dismiss after a reschedule or a feedback submit. Clicking the action button hands the item to
 * the listener at position 0 and closes the sheet.
 */
package com.evvero.master.bottomsheet

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.pelnovia.parentapp.utils.RescheduleItem
import com.evvero.master.R
import com.evvero.master.data.bean.EventFeedbackItem
import com.evvero.master.interfaces.AdapterListener
import com.evvero.master.ui.screens.calendar.CalendarFragment
import com.evvero.master.ui.screens.feedback.FeedbackCompletedFragment
import com.evvero.master.ui.screens.feedback.FeedbackListener
import com.evvero.master.ui.screens.feedback.StudentFeedbackInputFragment
import com.evvero.master.utils.DateUtils
import com.evvero.master.utils.RescheduleAction
import com.evvero.master.utils.SubjectColorUtil
import com.evvero.master.utils.log
import com.evvero.master.utils.others.CommonUtils
import com.caldevio.sdk.model.courseCalendar.EventsItem

/**
 * Holds the event to show and the listener that receives the action button click. The same
 * listener is also cast to CalendarFragment for progress data and for refreshing.
 */
class EventBottomSheetFragment() :
    BottomSheetShortFragment() {

    lateinit var item: EventsItem
    lateinit var listener: AdapterListener

    constructor(item: EventsItem, listener: AdapterListener) : this() {
        this.item = item
        this.listener = listener
    }

    /**
     * Applies the sheet style here because a DialogFragment style must be set before its dialog is
     * created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNew)
        // A sheet the system recreates has lost its event and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Text fields get the raw nullable values, so a missing subject, chapter or course leaves
        // that field empty.
        requireView().findViewById<TextView>(R.id.tvSubjectName).text = item?.subject?.name
        requireView().findViewById<TextView>(R.id.tvEventName).text = item?.name
        requireView().findViewById<TextView>(R.id.tvChapterName).text = item?.chapter?.title
        requireView().findViewById<TextView>(R.id.tvCourseName).text = item?.course?.CourseName
        // Colours the subject label by subject name only while a context is attached. For test
        // events the label and colour are set again further down.
        context?.let { context ->
            val subjectName = item?.subject?.name ?: return@let
            requireView().findViewById<TextView>(R.id.tvSubjectName).setTextColor(
                ContextCompat.getColor(
                    context,
                    SubjectColorUtil.getColorForSubject(
                        context.resources, subjectName
                    )
                )
            )
        }
        // Start and end are formatted on their own and then joined as "start - end" for the time
        // row.
        val startTime = CommonUtils.timeInHHmm(item?.scheduledStartTime)
        val endTime = CommonUtils.timeInHHmm(item?.scheduledEndTime)
        // The date row uses only the scheduled start time.
        requireView().findViewById<AppCompatTextView>(R.id.tvDate).text =
            DateUtils.getDateBottomSheet(item?.scheduledStartTime!!)
        requireView().findViewById<TextView>(R.id.tvTime).text = "$startTime - $endTime"
        requireView().findViewById<TextView>(R.id.tvTeacherName).text = item?.content?.teacher?.name


        // A string template prints a null value as "null", so a missing duration shows "null
        // mins". The question count below behaves the same way.
        requireView().findViewById<AppCompatTextView>(R.id.test_duration_tv).text =
            "${item?.content?.durationInMin} mins"

        requireView().findViewById<TextView>(R.id.test_no_of_ques_tv).text =
            "${item?.content?.totalQuestions} Q's"

        // The click listener is set before the status branches on purpose. setOnClickListener
        // makes a view clickable, so the later isClickable = false calls only hold because they
        // come after it.
        requireView().findViewById<LinearLayout>(R.id.action_btn).apply {
            setOnClickListener {
                listener.onItemClick(0, item)
                dismiss()
            }
        }
        // Any event type other than "test", including a null one, is drawn as a class with the
        // class details panel.
        if (item?.eventType != "test") {
            requireView().findViewById<ConstraintLayout>(R.id.test_detail_layout)
                .visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.class_details_layout)
                .visibility =
                View.VISIBLE
            // Kotlin's String?.equals with ignoreCase returns false for a null status. An event
            // with no status matches no branch and keeps the button's layout defaults.
            if (item.status.equals("Started", ignoreCase = true)) {
                // A live class gets a white label and icon on a red button.
                requireView().findViewById<TextView>(R.id.btn_txt).text = "Join Live"
                requireView().findViewById<TextView>(R.id.btn_txt).setTextColor(
                    ContextCompat.getColor(
                        requireView().findViewById<TextView>(R.id.btn_txt).context,
                        R.color.white
                    )
                )

                requireView().findViewById<ImageView>(R.id.btn_img)
                    .setImageDrawable(resources.getDrawable(R.drawable.join_live_ic))
                requireView().findViewById<ImageView>(R.id.btn_img).tintChange(R.color.white)

                requireView().findViewById<LinearLayout>(R.id.action_btn).background.tintChange(
                    R.color.redPrimary
                )
            } else if (item.status.equals("Completed", ignoreCase = true)) {
                // The Completed branch first sets defaults: dark text, a playback icon that is
                // hidden, and a button that does not react to clicks. The recordingType result
                // below may show the icon again and make the button clickable.
                requireView().findViewById<TextView>(R.id.btn_txt).setTextColor(
                    ContextCompat.getColor(
                        requireView().findViewById<TextView>(R.id.btn_txt).context,
                        R.color.text_color_dark
                    )
                )
                requireView().findViewById<ImageView>(R.id.btn_img)
                    .setImageDrawable(resources.getDrawable(R.drawable.playback_blue))
                requireView().findViewById<ImageView>(R.id.btn_img).tintChange(R.color.blue)

                requireView().findViewById<LinearLayout>(R.id.action_btn).background.tintChange(
                    R.color.btn_lite_bg
                )
                requireView().findViewById<ImageView>(R.id.btn_img).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.action_btn).isClickable = false

                // Button label and state depend on the attendance sub-status and the catch-up recording status
                var statusText = item.status ?: ""
                // recordingType picks the button style ("replay", "recordingIsBeingPrepared",
                // "nsst", "nst" or "nss"), and statusText picks the label. One-to-one personalized
                // sessions also look at subStatus. Other classes only look at whether the catch-up
                // recording exists.
                val recordingType = if (
                    item.isPersonalized == true && item.course?.maxStudents == 1
                ) {
                    // A null, empty or "completed" catch-up status means the recording can be
                    // replayed.
                    if (item.content?.info?.catchUpStatus.isNullOrEmpty() ||
                        item.content?.info?.catchUpStatus == "completed"
                    ) {
                        // Example: subStatus "only-student-joined" gives "nst" with label "No Show
                        // from Teacher". That value reaches the final else below, so the text
                        // turns grey, the icon stays hidden and the button stays unclickable.
                        when (item.subStatus ?: "") {
                            "teacher-dropped-early" -> {
                                statusText = "Teacher Dropped Early"
                                "replay"
                            }

                            "student-dropped-early" -> {
                                statusText = "Student Dropped Early"
                                "replay"
                            }

                            "both-not-joined" -> {
                                "nsst".also {
                                    statusText = "No Show from teacher and student"
                                }
                            }

                            "only-student-joined" -> {
                                "nst".also {
                                    statusText = "No Show from Teacher"
                                }
                            }

                            "only-teacher-joined" -> {
                                "nss".also {
                                    statusText = "No Show from Student"
                                }
                            }

                            else -> {
                                statusText = "Replay"
                                "replay"
                            }
                        }
                    } else {
                        // The recording is still in progress here. No-show sub-statuses keep their
                        // own labels. Other cases become "recordingIsBeingPrepared", and an
                        // unknown subStatus keeps the raw status text, such as "Completed", as the
                        // label.
                        when (item.subStatus ?: "") {
                            "both-not-joined" -> {
                                "nsst".also {
                                    statusText = "No Show from teacher and student"
                                }
                            }

                            "only-student-joined" -> {
                                "nst".also {
                                    statusText = "No Show from Teacher"
                                }
                            }

                            "only-teacher-joined" -> {
                                "nss".also {
                                    statusText = "No Show from Student"
                                }
                            }

                            "student-dropped-early" -> {
                                statusText = "Student Dropped Early"
                                "recordingIsBeingPrepared"
                            }

                            "teacher-dropped-early" -> {
                                statusText = "Teacher Dropped Early"
                                "recordingIsBeingPrepared"
                            }

                            else -> {
                                "recordingIsBeingPrepared"
                            }
                        }
                    }

                } else {
                    // Group and non-personalized classes use only the catch-up status. For
                    // example, a status of "processing" gives the label "Recording is being
                    // generated" with the greyed style.
                    if (item.content?.info?.catchUpStatus.isNullOrEmpty() ||
                        item.content?.info?.catchUpStatus == "completed"
                    ) {
                        statusText = "Replay"
                        "replay"
                    } else {
                        statusText = "Recording is being generated"
                        "recordingIsBeingPrepared"
                    }
                }
                // The preparing state sets the disabled look again: icon hidden, button
                // unclickable, light background and grey text.
                if (recordingType == "recordingIsBeingPrepared") {
                    requireView().findViewById<ImageView>(R.id.btn_img).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.action_btn).isClickable = false
                    requireView().findViewById<LinearLayout>(R.id.action_btn).background.tintChange(
                        R.color.btn_lite_bg
                    )
                    requireView().findViewById<TextView>(R.id.btn_txt).setTextColor(
                        ContextCompat.getColor(
                            requireView().findViewById<TextView>(R.id.btn_txt).context,
                            R.color.text_lite_grey
                        )
                    )

                } else if (recordingType == "replay") {
                    requireView().findViewById<ImageView>(R.id.btn_img).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.action_btn).isClickable = true
                    requireView().findViewById<TextView>(R.id.btn_txt).setTextColor(
                        ContextCompat.getColor(
                            requireView().findViewById<TextView>(R.id.btn_txt).context,
                            R.color.text_color_dark
                        )
                    )
                    requireView().findViewById<ImageView>(R.id.btn_img)
                        .setImageDrawable(resources.getDrawable(R.drawable.playback_blue))
                    requireView().findViewById<ImageView>(R.id.btn_img).tintChange(R.color.blue)
                } else {
                    requireView().findViewById<TextView>(R.id.btn_txt).setTextColor(
                        ContextCompat.getColor(
                            requireView().findViewById<TextView>(R.id.btn_txt).context,
                            R.color.text_lite_grey
                        )
                    )
                }
                // The label is written last, after every branch has settled statusText.
                requireView().findViewById<TextView>(R.id.btn_txt).text = statusText


            } else if (item.status.equals("not-started", ignoreCase = true)) {
                // Upcoming classes get a grey label and icon on a light background. They stay
                // clickable, because nothing in this branch turns clicking off.
                requireView().findViewById<TextView>(R.id.btn_txt).text =
                    "Upcoming"
                requireView().findViewById<ImageView>(R.id.btn_img)
                    .setImageDrawable(resources.getDrawable(R.drawable.upcoming_class))
                requireView().findViewById<LinearLayout>(R.id.action_btn).background.tintChange(
                    R.color.btn_lite_bg
                )
                requireView().findViewById<TextView>(R.id.btn_txt).setTextColor(
                    ContextCompat.getColor(
                        requireView().findViewById<TextView>(R.id.btn_txt).context,
                        R.color.text_lite_grey
                    )
                )
            }
        } else {
            // Test events swap panels. The subject label becomes the test kind, which is "MOCK
            // TEST" only when testType is exactly "mock" and "PRACTICE TEST" otherwise.
            requireView().findViewById<ConstraintLayout>(R.id.test_detail_layout)
                .visibility =
                View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.class_details_layout)
                .visibility =
                View.GONE
            requireView().findViewById<TextView>(R.id.tvSubjectName).text =
                if (item.content?.testType == "mock") "MOCK TEST" else "PRACTICE TEST"
            requireView().findViewById<TextView>(R.id.tvSubjectName).setTextColor(
                ContextCompat.getColor(
                    requireView().findViewById<TextView>(R.id.tvSubjectName).context,
                    R.color.text_lite_grey
                )
            )
            // A running test starts as "Start Test" on a red button and shows its end time. The
            // progress scan below can still turn it into "View results".
            if (item.status.equals("Started", ignoreCase = true)) {
                requireView().findViewById<TextView>(R.id.btn_txt).text = "Start Test"
                requireView().findViewById<TextView>(R.id.btn_txt).setTextColor(
                    ContextCompat.getColor(
                        requireView().findViewById<TextView>(R.id.btn_txt).context,
                        R.color.white
                    )
                )

                requireView().findViewById<ImageView>(R.id.btn_img)
                    .setImageDrawable(resources.getDrawable(R.drawable.start_test_red))
                requireView().findViewById<ImageView>(R.id.btn_img).tintChange(R.color.white)

                requireView().findViewById<LinearLayout>(R.id.action_btn).background.tintChange(
                    R.color.redPrimary
                )

                requireView().findViewById<TextView>(R.id.test_startTime_tv).text =
                    "Ends on ${DateUtils.getEventTestTimeFormat(item.scheduledEndTime!!)}"

                // The content progress list is read from the listener as a CalendarFragment. If
                // the list is null the scan is skipped and "Start Test" stays.
                val calendarFragment = listener as CalendarFragment

                calendarFragment.let { fragment ->

                    if (fragment.eventContentProgressList != null) {
                        fragment.eventContentProgressList!!.forEach {

                            // A progress record matches only when it has a contentId equal to the
                            // event's contentId. It must also be of type "test" and have a status
                            // of "Completed", compared ignoring case. Every match writes the same
                            // values, so several matches give the same result as one.
                            if (it?.contentId != null && it.contentId == item.content?.contentId) {
                                if (it.contentTypeX == "test" && it.status.equals(
                                        "Completed", ignoreCase = true
                                    )
                                ) {
                                    requireView().findViewById<TextView>(R.id.btn_txt).text =
                                        "View results"
                                    requireView().findViewById<ImageView>(R.id.btn_img)
                                        .setImageDrawable(resources.getDrawable(R.drawable.view_results_ic))

                                    requireView().findViewById<TextView>(R.id.btn_txt).setTextColor(
                                        ContextCompat.getColor(
                                            requireView().findViewById<TextView>(R.id.btn_txt).context,
                                            R.color.text_color_dark
                                        )
                                    )
                                    requireView().findViewById<LinearLayout>(R.id.action_btn).background.tintChange(
                                        R.color.btn_lite_bg
                                    )
                                    requireView().findViewById<ImageView>(R.id.btn_img).tintChange(
                                        R.color.text_color_dark
                                    )
                                    // Once the test is done, the footer shows "Completed on" with
                                    // the scheduled start time, not the end time.
                                    requireView().findViewById<TextView>(R.id.test_startTime_tv).text =
                                        "Completed on ${DateUtils.getEventTestTimeFormat(item.scheduledStartTime!!)}"


                                }
                            }
                        }
                    }
                }


            } else if (item.status.equals("Completed", ignoreCase = true)) {
                // A completed event defaults to "Missed test". If the progress list has a
                // completed test record for the same content, the label becomes "View results"
                // instead.
                requireView().findViewById<TextView>(R.id.btn_txt).text =
                    "Missed test"
                requireView().findViewById<ImageView>(R.id.btn_img).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireView().findViewById<ImageView>(R.id.btn_img).context,
                        R.drawable.missed_test
                    )
                )
                val calendarFragment = listener as CalendarFragment
                calendarFragment.let { fragment ->
                    if (fragment.eventContentProgressList != null) {
                        fragment.eventContentProgressList!!.forEach {

                            if (it?.contentId != null && it.contentId == item.content?.contentId) {
                                if (it.contentTypeX == "test" && it.status.equals(
                                        "Completed", ignoreCase = true
                                    )
                                ) {
                                    requireView().findViewById<TextView>(R.id.btn_txt).text =
                                        "View results"
                                    requireView().findViewById<ImageView>(R.id.btn_img)
                                        .setImageDrawable(resources.getDrawable(R.drawable.view_results_ic))

                                    requireView().findViewById<TextView>(R.id.btn_txt).setTextColor(
                                        ContextCompat.getColor(
                                            requireView().findViewById<TextView>(R.id.btn_txt).context,
                                            R.color.text_color_dark
                                        )
                                    )


                                }
                            }
                        }
                    }
                }
                // This grey text colour and light background are applied after the scan. They
                // override the dark colour the scan sets, whichever label was chosen.
                requireView().findViewById<TextView>(R.id.btn_txt).setTextColor(
                    ContextCompat.getColor(
                        requireView().findViewById<TextView>(R.id.btn_txt).context,
                        R.color.text_lite_grey
                    )
                )
                requireView().findViewById<LinearLayout>(R.id.action_btn).background.tintChange(
                    R.color.btn_lite_bg
                )
                requireView().findViewById<TextView>(R.id.test_startTime_tv).text =
                    "Ended on ${DateUtils.getEventTestTimeFormat(item.scheduledEndTime!!)}"
            } else if (item.status.equals("not-started", ignoreCase = true)) {
                // Upcoming tests show "Starts on" with the scheduled start time and a greyed
                // upcoming button.
                requireView().findViewById<TextView>(R.id.btn_txt).text =
                    "Upcoming"
                requireView().findViewById<TextView>(R.id.btn_txt).setTextColor(
                    ContextCompat.getColor(
                        requireView().findViewById<TextView>(R.id.btn_txt).context,
                        R.color.text_lite_grey
                    )
                )
                requireView().findViewById<ImageView>(R.id.btn_img)
                    .setImageDrawable(resources.getDrawable(R.drawable.upcoming_class))
                requireView().findViewById<LinearLayout>(R.id.action_btn).background.tintChange(
                    R.color.btn_lite_bg
                )
                requireView().findViewById<TextView>(R.id.test_startTime_tv).text =
                    "Starts on ${DateUtils.getEventTestTimeFormat(item.scheduledStartTime!!)}"
            }
        }
        // Reschedule and feedback only apply to personalized courses. Anything else ends binding
        // here.
        if (item?.course?.isPersonalized != true) {
            return
        }
        // Only one-student courses get these sections. Reschedule runs first, and it may relabel
        // the action button as "Rescheduled" before the feedback frame is filled.
        if (item?.course?.maxStudents == 1) {
            checkForReschedule()
            checkForFeedback()
            return
        }
    }

    /**
     * Decides whether the feedback frame shows the student's saved feedback, a feedback form, or
     * nothing. It returns early when the status is null. Only interactive-session events are
     * considered.
     */
    private fun checkForFeedback() {
        val status = item.status ?: return
        var showFeedback = false
        if (item.eventType == "interactive-session") {
            val subStatus = item.subStatus

            // Unlike the display branches above, these status checks are case-sensitive exact
            // matches.
            val allowedStatuses = arrayListOf("completed", "cancelled")
            val allowedSubStatuses = arrayListOf(
                "both-not-joined", "only-student-joined", "cancelled", "only-teacher-joined"
            )

            // Feedback is hidden when the session both ended or was cancelled and had a no-show or
            // cancelled sub-status. It is also hidden for cancelled or rescheduled events.
            // Example: "completed" with "both-not-joined" gives false. "completed" with a null
            // subStatus gives true, because the sub-status list does not contain null.
            showFeedback = (!(allowedStatuses.contains(status) && allowedSubStatuses.contains(subStatus))
                    && status != "cancelled" && status != "rescheduled")

            // A null student feedback list shows nothing. An empty list asks for feedback, and a
            // non-empty list shows what was already given.
            val studentFeedback = item.feedback?.student
            if (studentFeedback != null && showFeedback) {
                if (studentFeedback.isNotEmpty()) {
                    showStudentFeedback()
                } else {
                    askForFeedback()
                }
                return
            }
        }
    }


    /**
     * Builds the event summary with the feedbacks of the first student entry. It then puts a
     * completed-feedback view into feedback_frame, replacing anything already there under the
     * shared tag.
     */
    fun showStudentFeedback() {
        val eventItem = EventFeedbackItem(
            item.content?.contentId,
            item.content?.type,
            item.content?.teacher?.name,
            item.content?.name,
            item.subject?.name,
            item.scheduledStartTime,
            null,
            item.feedback?.student?.firstOrNull()?.feedbacks,
            null
        )
        val feedbackCompleteFragment = FeedbackCompletedFragment(eventItem, true, true)
        childFragmentManager.beginTransaction()
            .replace(
                R.id.feedback_frame, feedbackCompleteFragment, "feedback_input_bottom_fragment"
            ).commit()
    }

    /**
     * Builds the same event summary without any feedback and puts a feedback input form into
     * feedback_frame. When the student submits, refreshData reloads the calendar and closes this
     * sheet.
     */
    fun askForFeedback() {
        val eventItem = EventFeedbackItem(
            item.content?.contentId,
            item.content?.type,
            item.content?.teacher?.name,
            item.content?.name,
            item.subject?.name,
            item.scheduledStartTime,
            null,
            null,
            null
        )
        val input = StudentFeedbackInputFragment.getNewInstance(
            eventItem, object : FeedbackListener {
                override fun multiAnswerSelectionListener(atleastOneSelected: Boolean) {

                }

                override fun onStudentSubmitFeedback() {
                    refreshData()
                }

            }, true, requireView().findViewById<LinearLayout>(R.id.action_btn)
        )
        childFragmentManager.beginTransaction()
            .replace(R.id.feedback_frame, input, "feedback_input_bottom_fragment").commit()
        // These flags are set after commit(), but commit() only schedules the transaction. The
        // fragment has not built its view yet when they change.
        input.showCancel = false
        input.showSubmit = false
    }

    /**
     * Tints the whole image in the given colour resource using SRC_IN. It does nothing when the
     * view has no context.
     */
    fun ImageView.tintChange(color: Int) {
        context?.let {
            this.setColorFilter(ContextCompat.getColor(it, color), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Tints the drawable, or its compat wrapper, with the given colour resource. requireContext()
     * throws if the fragment is no longer attached.
     */
    fun Drawable.tintChange(color: Int) {
        val drawable = this
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(requireContext(), color))
    }

    /**
     * Inflates the event layout without a parent. The dialog attaches the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_event_nav, null)
    }

    /**
     * Shows or hides the reschedule row by asking RescheduleAction whether the event qualifies.
     * The action gets refreshData as its callback and the course id as a string, or null when
     * there is none.
     */
    fun checkForReschedule() {
        val rescheduleAction = RescheduleAction(
            requireContext(),
            childFragmentManager,
            ::refreshData,
            item.course?.id?.toString()
        )

        val rescheduledItem = item?.let {
            RescheduleItem.fromEventsItem(it)
        }

        // The check is null-asserted, so it throws if no RescheduleItem was built.
        if (rescheduledItem?.let { rescheduleAction.shouldDisplayRescheduleIcon(it) }!!) {
            requireView().findViewById<RelativeLayout>(R.id.reschedule_layout).visibility =
                View.VISIBLE
            log(this, "RESCHEDULE_ICON VISIBLE")
            rescheduledItem.let {
                // addRescheduleFeature gets the icon, label and container of the reschedule row.
                // The label text it leaves behind is read next to restyle the main button.
                rescheduleAction.addRescheduleFeature(
                    requireView().findViewById<ImageView>(R.id.btn_resch),
                    it,
                    requireView().findViewById<TextView>(R.id.resched_txt),
                    requireView().findViewById(R.id.reschedule_layout)
                )
            }
            // An exact "Rescheduled" label overrides the action button set by onViewCreated with a
            // greyed "Rescheduled" state. An exact "Reschedule class" label only greys the
            // reschedule icon.
            if (requireView().findViewById<TextView>(R.id.resched_txt)?.text == "Rescheduled") {
                requireView().findViewById<TextView>(R.id.btn_txt).text =
                    "Rescheduled"
                requireView().findViewById<TextView>(R.id.btn_txt).setTextColor(
                    ContextCompat.getColor(
                        requireView().findViewById<TextView>(R.id.btn_txt).context,
                        R.color.text_lite_grey
                    )
                )
                requireView().findViewById<ImageView>(R.id.btn_img)
                    .setImageDrawable(resources.getDrawable(R.drawable.rescheduled_grey))
                requireView().findViewById<LinearLayout>(R.id.action_btn).background.tintChange(
                    R.color.btn_lite_bg
                )
            } else if (requireView().findViewById<TextView>(R.id.resched_txt)?.text == "Reschedule class") {
                requireView().findViewById<ImageView>(R.id.btn_resch).drawable.tintChange(R.color.darkGreyText)
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.reschedule_layout).visibility =
                View.GONE
        }
    }

    /**
     * Shared completion callback for reschedule and feedback submit. It asks the calendar to
     * reload, then closes the sheet.
     */
    fun refreshData() {
        (listener as CalendarFragment).refreshData()
        dismiss()
    }
}
