/*
 * Opens the renew-on-web info dialog when the renew button on VerticalAdapter's empty-state row is
 * tapped.
 */
package com.evvero.master.ui.screens.profile.courses

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evvero.master.R
import com.evvero.master.utils.NavigationUtils
import com.evvero.master.utils.enums.DialogType
import java.util.HashMap

internal class VerticalInfoClickListener(
    private val verticalAdapter: CoursesAdapter.VerticalAdapter,
    private val holder: RecyclerView.ViewHolder
): View.OnClickListener {
    override fun onClick(view: View) {
        val dialogdata = HashMap<String, String>()
        dialogdata["screentitle"] =
            holder.itemView.context.resources.getString(R.string.login_to_web_renew)
        // The dialog is hosted by the outer CoursesAdapter's context, reached through
        // coursesAdapter; the cast throws unless it is a FragmentActivity. The holder's context
        // only supplies the message text.
        val context: Context? = verticalAdapter.coursesAdapter.context
        NavigationUtils.showDialog(
            context as FragmentActivity, DialogType.INFO_MESSAGE_DIALOG, dialogdata, VerticalInfoDialogListener()
        )
    }
}
