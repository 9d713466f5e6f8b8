/*
 * Shows the user's enrolled courses in a RecyclerView. Assigning list replaces the data and
 * redraws every row. Each bind fills one row's name, start date, tutors, academy label and icon
 * from a single Course, and a tap on the row passes that Course to onItemClick. getStartDate takes
 * the start timestamp from whichever record matches the course's enrollment mode.
 */
package com.evvero.master.ui.screens.mycourses.courselist

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.utils.DateUtils
import com.caldevio.sdk.model.mycourses.Course

class MyCoursesAdapter(
    var onItemClick: (course: Course) -> Unit
) : RecyclerView.Adapter<MyCoursesAdapter.CourseViewHolder>() {

    var bannerUrlPrefix: String? = null
    var list: List<Course> = listOf()
        set(value) {
            // Replacing the list triggers a full refresh, so every row is redrawn from the new
            // data even when only some items changed.
            field = value
            notifyDataSetChanged()
        }
    /**
     * Package types that getDurationText reports as a free trial; each is matched exactly against
     * packageType as text.
     */
    var freeTrialList = arrayOf("demo", "promo", "trail", "free")

    val greyColor = Color.parseColor("#838383")
    val redColor = Color.parseColor("#f06464")

    /**
     * Looks up the row's views once when the holder is created, so later binds reuse them.
     */
    class CourseViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        val rootCL = view.findViewById<ConstraintLayout>(R.id.rootCL)
        val mainLL = view.findViewById<LinearLayout>(R.id.mainLL)
        val iconIV = view.findViewById<ImageView>(R.id.iconIV)
        val nameTV = view.findViewById<TextView>(R.id.nameTV)
        val pelnoviaAcademyTV = view.findViewById<TextView>(R.id.pelnoviaAcademyTV)
        val courseDurationTV = view.findViewById<TextView>(R.id.courseDurationTV)
        val courseTutorTV = view.findViewById<TextView>(R.id.courseTutorTV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_my_course, parent, false)
        return CourseViewHolder(view)
    }

    @SuppressLint("DefaultLocale", "SetTextI18n")
    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val course = list[position]
        holder.nameTV.text = course?.courseInfo?.name
        course?.let {
            holder.courseDurationTV.text = "Started on: " + getStartDate(it)
            holder.courseTutorTV.text = "Tutor: " + (it.courseInfo?.info?.teachers?.joinToString(", ") { t -> t.teacherName?.toString() ?: "" } ?: "")
            // The academy label shows only for cluster courses and is set to GONE otherwise, which
            // also resets a recycled row that showed it before.
            holder.pelnoviaAcademyTV.visibility = if (it.isClusterCourse) View.VISIBLE else View.GONE
        }
        // An unknown or null mode passes 0, which clears the background, so a recycled row does
        // not keep the previous course's icon.
        holder.iconIV.setBackgroundResource(when (course?.enrollmentMode) {
            "enrollment" -> R.drawable.icon_course_red
            "package" -> R.drawable.icon_course_blue
            "personalized_package" -> R.drawable.icon_course_red
            else -> 0
        })

        // The listener is set on every bind, so a recycled row always reports the course it
        // currently shows.
        holder.rootCL.setOnClickListener {
            course?.let { clickedCourse -> onItemClick(clickedCourse) }
        }
    }

    /**
     * The checks run in order and the first match wins: enrollment mode comes before package type,
     * and a free-trial package type comes before duration. For example, packageType "demo" with
     * duration "M" gives "Free Trial", and a non-trial package with duration "30D" gives "30D
     * Days".
     */
    fun getDurationText(item: Course): String {
        return when {
            item.enrollmentMode == "enrollment" -> {
                if (item.enrollment?.tags == "payType:free") "Free Course"
                else item.enrollmentMode.toString()
            }

            freeTrialList.contains(item.packageX?.packageType.toString()) -> {
                "Free Trial"
            }

            item.packageX?.duration == "M" -> {
                "Monthly"
            }

            item.packageX?.duration == "W" -> {
                "Weekly"
            }

            item.packageX?.duration == "Y" -> {
                "Yearly"
            }

            item.packageX?.duration?.contains("D") == true -> {
                "${item.packageX?.duration} Days"
            }

            else -> {
                "Full Course"
            }
        }
    }

    /**
     * Reads startDate from enrollment, personalizedPackage or packageX according to
     * enrollmentMode, and any other mode falls back to packageX. A missing record or date counts
     * as 0 and returns an empty string instead of a formatted date.
     */
    fun getStartDate(item: Course): String {
        val ms = if (item.enrollmentMode == "enrollment") {
            item.enrollment?.startDate ?: 0
        }
        else if (item.enrollmentMode == "personalized_package") {
            item.personalizedPackage?.startDate ?: 0
        }
        else item.packageX?.startDate ?: 0
        return if (ms == 0L) ""
        else DateUtils.getFullDate(ms)
    }

    override fun getItemCount() = list.size

}
