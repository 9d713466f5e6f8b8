/*
 * Decides whether a class session may show a reschedule icon, then wires that icon to a popup and
 * to reschedule dialogs. Construction resolves the course once, from the explicit course id or
 * else the stored one, and fixes today's midnight and the stored course expiry.
 * shouldDisplayRescheduleIcon then checks a session against those values. Either
 * addRescheduleFeature overload sets the icon image and label from the latest reschedule status,
 * makes an icon tap show a popup just below the icon, and makes a tap on the chosen target open
 * the matching dialog.
 */
package com.evvero.master.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.pelnovia.parentapp.utils.RescheduleItem
import com.evvero.master.R
import com.evvero.master.CaldeVioApplication
import com.evvero.master.data.local.prefs.PreferencesUtils
import com.evvero.master.ui.screens.reschedule.PreRequestRescheduleDialog
import com.evvero.master.ui.screens.reschedule.WithdrawRequestRescheduleDialog
import com.caldevio.sdk.model.CoursesItem

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils

import java.util.Calendar

/**
 * When mCourseId is non-empty, it overrides the stored course id in choosing courseItem;
 * refreshData goes only to the open-request and new-request dialogs.
 */
class RescheduleAction(var context: Context,
                       var parentFragmentManager: FragmentManager,
                       val refreshData:() -> Unit,
                       val mCourseId: String? = null) {

    val _4days = 345600000
    val _11days = 950400000

    /**
     * Read once at construction; a session starting at or after this instant never gets the icon.
     */
    var courseExpiryDate: Long = PreferencesUtils.getInstance(context).getLongPreference("course_expiry_date")
    /**
     * Local midnight of the day the object was built, in epoch ms; it is not recomputed, so the
     * 30-day window stays tied to that day.
     */
    private val todayDate: Long
    private var courseId: String?
    var courseItem: CoursesItem? = null
    /**
     * 30 days: 30 * 86,400,000 = 2,592,000,000 ms.
     */
    val _30Days = daysInMillis(30)

    init {
        // Clearing the hour, minute, second and millisecond fields leaves the start of today in
        // the default time zone.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        todayDate = calendar.timeInMillis
        courseId = PreferencesUtils.getInstance(context).getStringPreference("course_id")
        for (cd in CaldeVioApplication.userCoursesList) {
            // A null or empty mCourseId falls back to the stored course_id; ids are compared as
            // strings, and the loop stops at the first match.
            if (cd.courseInfo?.id?.toString() == if (mCourseId == null || mCourseId.isNullOrEmpty()) courseId else mCourseId) {
                courseItem = cd
                break
            }
        }
    }

    /**
     * Returns true only for a not-started or cancelled non-test session of a personalized
     * one-student course that starts before the course expiry date.
     */
    fun shouldDisplayRescheduleIcon(rescheduleItem: RescheduleItem): Boolean {
        AppLog.e("rescheduleItem","+++++++$rescheduleItem")
        val currentTime = System.currentTimeMillis()
        // A missing start time becomes 0, which is always in the past, so only the
        // existing-request branch can then pass.
        val startTime = rescheduleItem.scheduledStartTime ?: 0L

        // Logging only; the isInTimeLimit value shown here plays no part in the decision.
        log("RESCHEDULE_ICON eventStatus: ${rescheduleItem.eventStatus}, is1On1: ${(courseItem?.isPersonalized == true && courseItem?.courseInfo?.info?.maxStudents == 1)}, startTime: ${ DateUtils.getFullDate(startTime)}, latestRescheduleStatus: ${rescheduleItem.latestRescheduleStatus}, isInTimeLimit: ${(startTime < todayDate && startTime > todayDate - _30Days) || (((startTime - _4hours) > currentTime) && startTime < todayDate + _30Days)}, todayDate: $todayDate")
        if (rescheduleItem.eventStatus == "not-started" || rescheduleItem.eventStatus == "cancelled") {
            // && binds tighter than ||, so the tail reads (request status present, not
            // "withdrawn", and start already past) or (start more than 4 h ahead and before
            // today's midnight + 30 days); e.g. a start of now + 5 h passes the second part, while
            // now + 3 h fails it.
            if (courseItem?.isPersonalized == true && courseItem?.courseInfo?.info?.maxStudents == 1 &&
                 rescheduleItem.eventType != "test" && startTime < courseExpiryDate &&
                ((rescheduleItem.latestRescheduleStatus != null &&
                        rescheduleItem.latestRescheduleStatus?.equals("withdrawn") != true)
                        && startTime < currentTime
                        ||
                        ((startTime - _4hours) > currentTime) && startTime < todayDate + _30Days)) {

                return true
            }
        }
        return false
    }



    /**
     * Puts the status text into the given textView and makes a tap on layout, not on the popup,
     * open the dialog.
     */
    fun addRescheduleFeature(
        rescheduleIV: ImageView,
        item: RescheduleItem,
        textView: TextView,
        layout: RelativeLayout
    ) {
        val rStatus = item.latestRescheduleStatus
        val status = item.eventStatus
        // Falls back to 12 dp converted to pixels if the dimension lookup throws.
        val marginEnd = try {
             rescheduleIV.context.resources.getDimension(R.dimen._12swdp).toInt()
        } catch (e: Exception) {
            SimpleTooltipUtils.pxFromDp(12f).toInt()
        }
        log("RESCHEDULE_ICON rStatus $rStatus")
        // Inflate the popup layout (R.layout.popup_reschedule)
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_reschedule, null)
        // Each call builds a new popup, which both listeners below capture, so every bound item
        // gets its own popup.
        val popupWindow = PopupWindow(
            popupView, // The inflated popup layout
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true // Set focusable to true
        ).apply {
            elevation =SimpleTooltipUtils. pxFromDp(6f) // Set the necessary elevation
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // Transparent background
        }
        // Dismisses the popup first so it does not stay over the dialog, then routes by status:
        // "rescheduled" does nothing, and "denied" and "expired" open the withdraw dialog in modes
        // 2 and 3 without a refresh callback.
        layout.setOnClickListener{
            popupWindow.dismiss()
            // rStatus was read when this method ran, so a later change to the item's status does
            // not reroute the tap until the method is called again.
            when(rStatus) {
                "rescheduled" -> {

                }
                "denied" -> {
                    WithdrawRequestRescheduleDialog.getInstance(
                        2, item
                    ).show(parentFragmentManager, WithdrawRequestRescheduleDialog.TAG)
                }
                "expired" -> {
                    WithdrawRequestRescheduleDialog.getInstance(
                        3, item
                    ).show(parentFragmentManager, WithdrawRequestRescheduleDialog.TAG)
                }
                "open" -> {
                    // An open request opens the withdraw dialog only when a session code exists,
                    // in mode 1 if someone other than a parent asked and mode 0 if a parent asked.
                    if(item.contentSessionCode != null) {
                        WithdrawRequestRescheduleDialog.getInstance(
                            if (item.rescheduleRequestedByRole != "parent") 1 else 0,
                            item, refreshData
                        ).show(parentFragmentManager, WithdrawRequestRescheduleDialog.TAG)
                    }
                }
                else -> {
                    // Any other status, null included, starts a new request.
                    PreRequestRescheduleDialog.getInstance(item, refreshData)
                        .show(parentFragmentManager, PreRequestRescheduleDialog.TAG)
                }
            }
        }
        log("RESCHEDULE_ICON rStatus $rStatus")
        // Sets the icon and label for the same statuses the tap handler routes.
        when(rStatus) {
            "rescheduled" -> {
                rescheduleIV.setImageResource(R.drawable.rescheduled)
                textView.text = "Rescheduled"
                log("CALENDAR rescheduled")
            }

            "denied" -> {
                rescheduleIV.setImageResource(R.drawable.reschedule_denied)
                textView.text = "Reschedule Request got denied"
            }

            "expired" -> {
                rescheduleIV.setImageResource(R.drawable.reschedule_expired)
                textView.text = "Reschedule request expired"
            }

            "open" -> {
                rescheduleIV.setImageResource(R.drawable.reschedule_requested)
                textView.text = "Requested for reschedule by ${item.rescheduleRequestedByRole}"
            }
            else -> {
                log("RESCHEDULE_ICON ELSE $status")
                // A cancelled session with no known request status leaves the icon and text as
                // they were, which matters when views are reused.
                if (status != "cancelled") {
                    rescheduleIV.setImageResource(R.drawable.reschedule_request)
                    textView.text = "Reschedule class"
                }
            }
        }

        rescheduleIV.setOnClickListener {
            val iconLocation = IntArray(2)
            rescheduleIV.getLocationInWindow(iconLocation)

            // Window-relative top of the icon; the popup is shown at that plus the measured
            // height, e.g. top 400 px with height 48 px gives y 448, and x is 2 * marginEnd in
            // from the end edge.
            val iconY = iconLocation[1]

            // Get the status bar height
            var statusBarHeight = 0
            val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
            }

            // Show the popup just below the reschedule icon

            popupWindow.showAtLocation(rescheduleIV,Gravity.TOP or Gravity.END, marginEnd*2,
                iconY + rescheduleIV.measuredHeight
            )
        }
    }

    /**
     * Same flow as the other overload, except that the popup's own info_tv serves as both status
     * label and tap target.
     */
    fun addRescheduleFeature(
        rescheduleIV: ImageView,
        item: RescheduleItem
    ) {
        val rStatus = item.latestRescheduleStatus
        val status = item.eventStatus
        val marginEnd = try {
            rescheduleIV.context.resources.getDimension(R.dimen._12swdp).toInt()
        } catch (e: Exception) {
            SimpleTooltipUtils.pxFromDp(12f).toInt()
        }
        log("RESCHEDULE_ICON rStatus $rStatus")
        // Inflate the popup layout (R.layout.popup_reschedule)
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_reschedule, null)
        val popupWindow = PopupWindow(
            popupView, // The inflated popup layout
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true // Set focusable to true
        ).apply {
            elevation = SimpleTooltipUtils.pxFromDp(6f) // Set the necessary elevation
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // Transparent background
        }
        // The view must exist in popup_reschedule, or findViewById fails here.
        val infoTV: TextView = popupView.findViewById(R.id.info_tv)
        infoTV.setOnClickListener {
            popupWindow.dismiss()
            when (rStatus) {
                "rescheduled" -> {

                }

                "denied" -> {
                    WithdrawRequestRescheduleDialog.getInstance(
                        2, item
                    ).show(parentFragmentManager, WithdrawRequestRescheduleDialog.TAG)
                }

                "expired" -> {
                    WithdrawRequestRescheduleDialog.getInstance(
                        3, item
                    ).show(parentFragmentManager, WithdrawRequestRescheduleDialog.TAG)
                }

                "open" -> {
                    if (item.contentSessionCode != null) {
                        WithdrawRequestRescheduleDialog.getInstance(
                            if (item.rescheduleRequestedByRole != "parent") 1 else 0,
                            item, refreshData
                        ).show(parentFragmentManager, WithdrawRequestRescheduleDialog.TAG)
                    }
                }

                else -> {
                    PreRequestRescheduleDialog.getInstance(item, refreshData)
                        .show(parentFragmentManager, PreRequestRescheduleDialog.TAG)
                }
            }
        }
        log("RESCHEDULE_ICON rStatus $rStatus")
        // Same labels as the other overload except for the expired wording.
        when (rStatus) {
            "rescheduled" -> {
                rescheduleIV.setImageResource(R.drawable.rescheduled)
                infoTV.text = "Rescheduled"
                log("CALENDAR rescheduled")
            }

            "denied" -> {
                rescheduleIV.setImageResource(R.drawable.reschedule_denied)
                infoTV.text = "Reschedule Request got denied"
            }

            "expired" -> {
                rescheduleIV.setImageResource(R.drawable.reschedule_expired)
                infoTV.text = "Request got expired"
            }

            "open" -> {
                rescheduleIV.setImageResource(R.drawable.reschedule_requested)
                infoTV.text = "Requested for reschedule by ${item.rescheduleRequestedByRole}"
            }

            else -> {
                log("RESCHEDULE_ICON ELSE $status")
                // Cancelled sessions with no request status keep whatever image and text the views
                // already had.
                if (status != "cancelled") {
                    rescheduleIV.setImageResource(R.drawable.reschedule_request)
                    infoTV.text = "Reschedule class"
                }
            }
        }

        // Places the popup with the same rule: window top of the icon plus its measured height,
        // end-aligned with a 2 * marginEnd offset.
        rescheduleIV.setOnClickListener {
            val iconLocation = IntArray(2)
            rescheduleIV.getLocationInWindow(iconLocation)

            val iconY = iconLocation[1]

            // Get the status bar height
            var statusBarHeight = 0
            val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
            }

            // Show the popup just below the reschedule icon

            popupWindow.showAtLocation(
                rescheduleIV,
                Gravity.TOP or Gravity.END, marginEnd * 2,
                iconY + rescheduleIV.measuredHeight
            )
        }
    }

    /**
     * days * 24 * 60 * 60 is an Int product that is widened only by * 1000L, so it stays exact up
     * to 24,855 days; 30 gives 2,592,000 * 1000 = 2,592,000,000.
     */
    fun daysInMillis(days: Int): Long {
        return days * 24 * 60 * 60 * 1000L // days in milliseconds
    }

    companion object {
        /**
         * 4 * 60 * 60 * 1000 = 14,400,000 ms; sessions starting within this lead time fail the
         * upcoming-session check.
         */
        val _4hours = 14400000
    }

}
