/*
 * Answers a tap on a horizontal package card's renew button with a short toast carrying the
 * renew-on-web message; no dialog or navigation follows.
 */
package com.evvero.master.ui.screens.profile.courses

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R

internal class HorizontalLoginClickListener(private val holder: RecyclerView.ViewHolder) :
        View.OnClickListener {
    override fun onClick(view: View) {
        Toast.makeText(
                holder.itemView.context,
                holder.itemView.context.resources.getString(R.string.login_to_web_renew),
                Toast.LENGTH_SHORT
        ).show();

    }
}
