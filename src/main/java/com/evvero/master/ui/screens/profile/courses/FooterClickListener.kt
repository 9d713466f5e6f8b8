/*
 * Opens the purchase dialog of the given VerticalAdapter when the footer's subscribe button is
 * tapped, using the holder's context for the dialog text.
 */
package com.evvero.master.ui.screens.profile.courses

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class FooterClickListener(
    private val adapter: CoursesAdapter.VerticalAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        Log.e("Onclick", "FooterViewHolder ")
        adapter.showPurchaseDialog(holder.itemView.context)
    }


}
