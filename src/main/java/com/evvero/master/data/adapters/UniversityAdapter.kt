/*
 * Shows a user's university applications as cards, in a compact dashboard mode or a full mode
 * fixed once through forDashboard. Assigning list rebinds every row. Each bind numbers the row by
 * position and picks a status label and colour pair from the application status. In full mode
 * only, it also fills two info lines from CapUtil strings. A tap opens the CAP_PREP screen in
 * dashboard mode; in full mode a name tap opens the website link and a card tap calls onItemClick.
 */
package com.evvero.master.data.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.ui.screens.cap.CapUtil
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.ScreenType
import com.evvero.master.utils.Util
import com.evvero.master.utils.log
import com.caldevio.sdk.model.cap.University
import kotlin.math.min

class UniversityAdapter(
    val forDashboard : Boolean,
    val onItemClick : (Int, University) -> Unit
) : RecyclerView.Adapter<UniversityAdapter.UniversityViewHolder>() {

    /**
     * Text and background colours come in pairs, one pair per status label; the background colour
     * is applied as a tint, so the badge keeps its drawable shape.
     */
    val AcceptedTextColor = Color.parseColor("#4dcb5c")
    val AcceptedBGColor = Color.parseColor("#334dcb5c")

    val RequirementsTextColor = Color.parseColor("#1a1a1a")
    val RequirementsBGColor = Color.parseColor("#d1d1d1")

    val ReviewTextColor = Color.parseColor("#eabe06")
    val ReviewBGColor = Color.parseColor("#fbf2cd")

    val RejectedTextColor = Color.parseColor("#ed1b36")
    val RejectedBGColor = Color.parseColor("#33ed1b36")
    
    /**
     * There is no diffing: every assignment notifies a full data change, and all visible rows
     * rebind.
     */
    var list = emptyList<University>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversityViewHolder {
        return UniversityViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_cap_university, parent, false)
        )
    }

    // The dashboard shows at most four universities
    override fun getItemCount() = if (forDashboard) min(list.size, 4) else list.size

    override fun onBindViewHolder(holder: UniversityViewHolder, position: Int) {
        val university = list[position]
        val userUniversity = university.userUniversity
        val course = university.course
        // Position 0 with the name Foo gives "1. Foo" followed by four spaces, and a null
        // university or name leaves only "1. " and the spaces. In full mode the string goes
        // through CapUtil.withOpenDrawable instead of being set directly.
        val nameStr = "${position + 1}. ${university.university?.name?:""}    "
        holder.nameTV.text = if (forDashboard) nameStr else CapUtil.withOpenDrawable(holder.nameTV.context, nameStr  )
        // The link is read once per bind, so the click listener uses the link of the row it was
        // bound for.
        val websiteLink = university.course?.websiteLink
        holder.nameTV.setOnClickListener {
            log(this,"websiteLink $websiteLink")
            if (forDashboard){
                NavigationUtils.openScreenInHelperActivity(it.context, ScreenType.CAP_PREP)
            }else{
                // In full mode a null or empty link makes a name tap do nothing beyond logging.
                if (!websiteLink.isNullOrEmpty()) {
                    Util.openUrlOnBrowser(it.context, title = university.university?.name ?: "", websiteLink)
                }
            }
        }


        // Both info strings start empty, so a status that matches no branch leaves the info lines
        // blank in full mode.
        var info1Text = ""
        var info2Text = ""
        // Only these five status strings set the badge. Started shares the review colours.
        // Rejected and accepted show the total amount and last date instead of the application
        // number and course.
        holder.statusTV.isVisible = true
        when (userUniversity?.applicationStatus) {
            "in-review" -> {
                holder.statusTV.text = "In review"
                holder.statusTV.setTextColor(ReviewTextColor)
                holder.statusTV.backgroundTintList = ColorStateList.valueOf(ReviewBGColor)
                if (!forDashboard) {
                    info1Text = CapUtil.getApplicationNoString(userUniversity)
                    info2Text = CapUtil.getCourseString(course)
                }
            }
            "rejected" -> {
                holder.statusTV.text = "Rejected"
                holder.statusTV.setTextColor(RejectedTextColor)
                holder.statusTV.backgroundTintList = ColorStateList.valueOf(RejectedBGColor)
                if (!forDashboard) {
                    info1Text = CapUtil.getTotalAmountString(userUniversity)
                    info2Text = CapUtil.getLastDateString(userUniversity)
                }
            }
            "accepted" -> {
                holder.statusTV.text = "Accepted"
                holder.statusTV.setTextColor(AcceptedTextColor)
                holder.statusTV.backgroundTintList = ColorStateList.valueOf(AcceptedBGColor)
                if (!forDashboard) {
                    info1Text = CapUtil.getTotalAmountString(userUniversity)
                    info2Text = CapUtil.getLastDateString(userUniversity)
                }
            }
            "started" -> {
                holder.statusTV.text = "Started"
                holder.statusTV.setTextColor(ReviewTextColor)
                holder.statusTV.backgroundTintList = ColorStateList.valueOf(ReviewBGColor)
                if (!forDashboard) {
                    info1Text = CapUtil.getApplicationNoString(userUniversity)
                    info2Text = CapUtil.getCourseString(course)
                }
            }
            "documents-required" -> {
                holder.statusTV.text = "Additional requirements"
                holder.statusTV.setTextColor(RequirementsTextColor)
                holder.statusTV.backgroundTintList = ColorStateList.valueOf(RequirementsBGColor)
                if (!forDashboard) {
                    info1Text = CapUtil.getApplicationNoString(userUniversity)
                    info2Text = CapUtil.getCourseString(course)
                }
            }
            else -> holder.statusTV.isVisible = false

        }


        // Visibility is set explicitly in both modes instead of relying on the layout's default.
        if (forDashboard){
            holder.info1TV.isVisible = false
            holder.info2TV.isVisible = false
            holder.arrowIV.isVisible = false
        }else{
            holder.info1TV.isVisible = true
            holder.info2TV.isVisible = true
            holder.arrowIV.isVisible = true
            holder.info1TV.text = info1Text
            holder.info2TV.text = info2Text
        }

        // The position is captured at bind time and passed to onItemClick together with the
        // university bound at that index.
        holder.itemView.setOnClickListener{
            if (forDashboard){
                NavigationUtils.openScreenInHelperActivity(it.context, ScreenType.CAP_PREP)
            }else{
                onItemClick.invoke(position,university)
            }
        }

    }

    /**
     * Looks up the item view's children once per holder, so binds avoid repeated findViewById
     * calls.
     */
    class UniversityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val universityIV = itemView.findViewById<ImageView>(R.id.universityIV)
        val arrowIV = itemView.findViewById<ImageView>(R.id.arrowIV)
        val nameTV = itemView.findViewById<TextView>(R.id.nameTV)
        val info1TV = itemView.findViewById<TextView>(R.id.info1TV)
        val info2TV = itemView.findViewById<TextView>(R.id.info2TV)
        val statusTV = itemView.findViewById<TextView>(R.id.statusTV)
    }


}
