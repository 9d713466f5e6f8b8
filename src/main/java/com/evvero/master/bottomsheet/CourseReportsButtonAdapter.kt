/*
 * Binds each CourseReportButton to an inflated item_more_button view, showing its text and icon
 * and running its onClick lambda on tap. The item count and positions come straight from the list
 * passed in, so the list's order is the order on screen.
 */
package com.evvero.master.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R

class CourseReportsButtonAdapter(
    val list: ArrayList<CourseReportButton>,
) : RecyclerView.Adapter<CourseReportsButtonAdapter.CourseReportsButtonViewHolder>() {

    companion object {
        private val Tag: String = CourseReportsBottomSheet::class.java.simpleName

        fun getTag(): String {
            return Tag
        }

        fun show(fragmentManager: FragmentManager) {
            CourseReportsBottomSheet().show(fragmentManager, getTag())
        }
    }

    /**
     * Casts the inflated root to AppCompatButton, so item_more_button must have a button as its
     * root or holder creation throws ClassCastException.
     */
    class CourseReportsButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val button = view as AppCompatButton
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CourseReportsButtonViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_more_button, parent, false)
        return CourseReportsButtonViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CourseReportsButtonViewHolder, position: Int) {
        val item = list[position]

        with(holder.button) {

            text = item.text

            val iconDrawable = ContextCompat.getDrawable(context, item.iconRes)
            // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized here
            // to 60 by 60 pixels whatever its intrinsic size.
            iconDrawable?.setBounds(0, 0, 60, 60)

            setCompoundDrawables(iconDrawable, null, null, null) // Left

            // The listener is replaced on every bind, so a recycled view always runs the onClick
            // of the item it currently shows.
            setOnClickListener { item.onClick() }
        }

    }

}
