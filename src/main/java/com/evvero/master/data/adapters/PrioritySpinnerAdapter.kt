/*
 * Feeds a spinner with a numeric priority choice per selected slot, plus one leading placeholder
 * row. Both the closed view and the dropdown rows are plain TextViews built in code with the same
 * font, size and padding. Position 0 is the placeholder, and every other position shows its own
 * number.
 */
package com.evvero.master.data.adapters

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.evvero.master.R

class PrioritySpinnerAdapter(var totalSelectedSlots: Int) : BaseAdapter() {
    override fun getCount(): Int {
        // The extra row is the placeholder at position 0, so 3 slots give 4 rows.
        return totalSelectedSlots + 1
    }

    override fun getItem(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        if (convertView != null) return convertView
        val view = TextView(parent?.context)
        view.typeface = ResourcesCompat.getFont(view.context, R.font.montserrat_medium)
        // With 3 slots the closed view reads "", "1", "2" or "3" for positions 0 to 3.
        view.text = if (position == 0) "" else position.toString()
        // Falls back to 10dp when the parent's resources are unavailable
        val padding = parent?.context?.resources?.getDimension(R.dimen._10swsp)?.toInt()
            ?: (10 * Resources.getSystem().displayMetrics.density).toInt()
        // Only left padding is applied here, which keeps the closed spinner compact.
        view.setPadding(padding, 0, 0, 0)
        view.textSize = 13F
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        if (convertView is TextView) {
            convertView.text = if (position == 0) "Select" else position.toString()
            return convertView
        }
        if (convertView != null) return convertView
        val view = TextView(parent?.context)
        view.typeface = ResourcesCompat.getFont(view.context, R.font.montserrat_medium)
        // The dropdown labels its placeholder row "Select" instead of leaving it blank.
        view.text = if (position == 0) "Select" else position.toString()
        // Falls back to 10dp when the parent's resources are unavailable
        val padding = parent?.context?.resources?.getDimension(R.dimen._10swsp)?.toInt()
            ?: (10 * Resources.getSystem().displayMetrics.density).toInt()
        // Dropdown rows get padding on all four sides, unlike the closed view.
        view.setPadding(padding, padding, padding, padding)
        view.textSize = 13F
        return view
    }

}
