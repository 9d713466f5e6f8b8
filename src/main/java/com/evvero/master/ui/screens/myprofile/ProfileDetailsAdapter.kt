/*
 * Renders a list of ProfileItem rows as label/value pairs in a RecyclerView, and lets callers
 * decorate two kinds of rows with clickable status spans. Callers assign list first, which rebinds
 * everything. setGradeStatus then rewrites the value of the row at position 1, and
 * showVerifyStatusTextView rewrites the label of the row at position 2 or 3. Each mutates the
 * shared ProfileItem and requests a single-row rebind. onBindViewHolder reads the flags those
 * methods set (showIcon, addLinkMovement, titleSpan) to decide colours, icons, link handling and
 * whether the row forwards taps to onItemClicked.
 */
package com.evvero.master.ui.screens.myprofile

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evvero.master.R
import com.evvero.master.utils.log
import com.evvero.master.utils.CenteredImageSpanSubclass

/**
 * onItemClicked receives the bound position and item, but only for rows whose showIcon is true;
 * the default does nothing.
 */
class ProfileDetailsAdapter(val onItemClicked: (position: Int, profileItem: ProfileItem)-> Unit = { _, _ -> }) : RecyclerView.Adapter<ProfileDetailsAdapter.ProfileDetailsViewHolder>() {

    // Called from the grade status span with the isRejected value captured when setGradeStatus
    // built it.
    var onGradeStatusClicked: (isRejected: Boolean)-> Unit = { _ ->

    }

    // Called from the Verify Now span with the title that was passed to showVerifyStatusTextView.
    var onVerifyNowClicked: (field: String)-> Unit = { _value ->

    }

    val gray = Color.parseColor("#818181")
    val dark = Color.parseColor("#1a1a1a")

    var list = arrayListOf<ProfileItem>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setGradeStatus(context: Context?, grade: String?, isRejected: Boolean?) {
        // The grade row is taken to be at position 1; a list with fewer than two rows makes this
        // call do nothing.
        val item = this.list.getOrNull(1) ?: return

        // A null status restores the plain grade text and its edit/add icon.
        if(isRejected == null) {
            item.value = grade
            item.showIcon = true
        }
        else {
            val imageId = if(isRejected) R.drawable.icon_profile_grade_rejected else R.drawable.icon_profile_grade_pending
            val statusText = if(isRejected) "request denied" else "request pending"
            // A rejected status leaves showIcon as it was, while a pending status turns it off,
            // which also stops the row forwarding taps.
            if(!isRejected) item.showIcon = false

            // The status icon is placed inside the gap after the grade; the status text follows it
            val spannableString = SpannableString("${grade ?: ""}       $statusText")
            val gradeLen = grade?.length ?: 0
            log(this, "myProfile setGradeStatus gradeLen: $gradeLen")

            if(context != null) {
                // The icon replaces the fifth space of the gap, which is index 5 for grade "A".
                // Without a context no icon is drawn, but the gap stays.
                val imageIndex = gradeLen + 4
                log(this, "myProfile setGradeStatus imageIndex: $imageIndex")
                val unSelectedIconSize = context.resources.getDimension(R.dimen._20swdp).toInt()
                val drawable = ContextCompat.getDrawable(context, imageId)?.apply {
                    setBounds(0, 0, unSelectedIconSize, unSelectedIconSize)
                }
                spannableString.setSpan(drawable?.let { CenteredImageSpanSubclass(it) }, imageIndex, imageIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            // Colours only the status words, which start at gradeLen + 7.
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor(if(isRejected) "#ed1b36" else "#1a1a1a")), gradeLen + 7, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // This flag makes onBindViewHolder install LinkMovementMethod on the value view, so
            // taps reach the ClickableSpan.
            item.addLinkMovement = true
            // The tappable range runs from the icon to the end, so both the icon and the status
            // text fire the callback; the link underline is turned off.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(tv: View) {
                    log(this, "myProfile onGradeStatusClicked")
                    onGradeStatusClicked(isRejected)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, gradeLen + 4, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            item.value = spannableString
        }

        // Runs in both branches, so row 1 rebinds with the new value.
        notifyItemChanged(1)
    }

    fun showVerifyStatusTextView(context: Context?, title:String, showVerify: Boolean?) {
        // Only "email" and "mobile", matched case-insensitively, map to rows 2 and 3. Any other
        // title gives -1, which getOrNull turns into an early return.
        val index = if(title.equals("email", true)) 2 else if(title.equals("mobile", true)) 3 else -1

        val item = this.list.getOrNull(index) ?: return

        // A null status clears titleSpan so the plain label shows again, while the other branch
        // writes titleSpan; both leave value untouched.
        if(showVerify == null) {
            item.titleSpan = null
            item.showIcon = true
        }
        else {
            val imageId = if(showVerify) R.drawable.icon_profile_grade_rejected else 0
            val statusText = if(showVerify) "Verify Now" else ""
            if(!showVerify) item.showIcon = false

            // This uses the same seven-space layout as the grade status: the title, a gap with the
            // icon at titleLen + 4, then the label from titleLen + 7.
            val spannableString = SpannableString("$title       $statusText")
            val titleLen = title.length
            log(this, "myProfile setVerifyStatus: $titleLen")

            if(context != null && imageId != 0) {
                val imageIndex = titleLen + 4
                log(this, "myProfile setVerifyStatus imageIndex: $imageIndex")
                val unSelectedIconSize = context.resources.getDimension(R.dimen._15swdp).toInt()
                val drawable = ContextCompat.getDrawable(context, imageId)?.apply {
                    setBounds(0, 0, unSelectedIconSize, unSelectedIconSize)
                }
                spannableString.setSpan(drawable?.let { CenteredImageSpanSubclass(it) }, imageIndex, imageIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#ed1b36")), titleLen + 7, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            item.addLinkMovement = true
            // Unlike the grade span, only the label is clickable, and it is underlined.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(tv: View) {
                    log(this, "myProfile onGradeStatusClicked")
                    onVerifyNowClicked(title ?: return)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }
            }, titleLen + 7, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Stored as titleSpan, so it replaces the row's label in onBindViewHolder rather than
            // its value.
            item.titleSpan = spannableString
        }

        notifyItemChanged(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileDetailsViewHolder {
        return ProfileDetailsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_profile_info, parent, false))
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ProfileDetailsViewHolder, position: Int) {
        val item = list[position]
        holder.keyTV.text = item.title
        val hasValue = !item.value.isNullOrEmpty()
        // A non-empty titleSpan overrides the plain title and enables link taps on the label.
        if(!item.titleSpan.isNullOrEmpty()) {
            holder.keyTV.text = item.titleSpan
            holder.keyTV.movementMethod = LinkMovementMethod.getInstance()
        }

        // A row with a value shows it in dark; an empty row with showIcon shows a gray prompt,
        // such as "Add Email" for title "Email".
        if(hasValue) {
            holder.valueTV.text = item.value
            holder.valueTV.setTextColor(dark)
        }
        else if(item.showIcon) {
            holder.valueTV.text = "Add ${item.title}"
            holder.valueTV.setTextColor(gray)
        }
        else {
            holder.valueTV.text = ""
        }

        // Only rows with showIcon switch between the edit icon (has a value) and the add label
        // (empty).
        if(item.showIcon) {
            holder.editIV.visibility = if(hasValue) View.VISIBLE else View.GONE
            holder.addTV.visibility = if(hasValue) View.GONE else View.VISIBLE
        }

        // LinkMovementMethod is needed for ClickableSpan taps in the value; it is set to null for
        // rows without spans.
        holder.valueTV.movementMethod = if(item.addLinkMovement) {
            holder.valueTV.setLinksClickable(true)
            holder.valueTV.setClickable(true)
            LinkMovementMethod.getInstance()
        }
        else {
            holder.valueTV.setLinksClickable(false)
            holder.valueTV.setClickable(false)
            null
        }

        // The row forwards taps only when showIcon is true. Otherwise the listener is removed, so
        // a recycled holder does not keep a previous row's handler.
        if(item.showIcon) {
            holder.clickFL.isClickable = true
            holder.clickFL.setOnClickListener {
                onItemClicked(position, item)
            }
        }
        else {
            holder.clickFL.isClickable = false
            holder.clickFL.setOnClickListener(null)
        }
    }

    // Holds the row's views, looked up once from item_profile_info.
    class ProfileDetailsViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val keyTV: TextView = view.findViewById(R.id.keyTV)
        val valueTV: TextView = view.findViewById(R.id.valueTV)
        val clickFL: FrameLayout = view.findViewById(R.id.clickFL)
        val editIV: ImageView = view.findViewById(R.id.editIV)
        val addTV: TextView = view.findViewById(R.id.addTV)
    }
}
