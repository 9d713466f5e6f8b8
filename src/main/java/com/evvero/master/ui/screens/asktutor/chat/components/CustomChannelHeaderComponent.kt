/*
 * Draws the chat header for a Sendbird group channel: a title, a cover image, a coloured status
 * subtitle and a popup menu. When the channel changes, the title is taken from the member whose
 * "role" metadata is "expert", plus a suffix. The status is read asynchronously from the channel's
 * metadata and mapped to a label. That mapping also picks which menu the header button will
 * inflate, or hides the button. The label is passed back to the host through HeaderDataExchange,
 * and menu choices are reported through HeaderMenuClickListener.
 */
package com.evvero.master.ui.screens.asktutor.chat.components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import com.bumptech.glide.Glide
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MetaDataHandler
import com.sendbird.uikit.modules.components.ChannelHeaderComponent
import com.evvero.master.R
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.log

class CustomChannelHeaderComponent : ChannelHeaderComponent() {

    private var mRootView: View? = null
    var headerDataConnection: HeaderDataExchange? = null
    var headerMenu: View? = null
    var menuListener : HeaderMenuClickListener? = null

    /**
     * Read when the menu icon is tapped, so a status update changes only the next popup, never one
     * already open.
     */
    var selectedMenu: Int = R.menu.ask_tutor_withdraw

    interface HeaderMenuClickListener{
        fun onMarkAsResolved()
        fun onReportSessionMenu()
        fun onWithdrawQuestion()
    }


    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup,
        args: Bundle?
    ): View {
        // Inflated without a parent, so layout params from the parent do not apply to the root.
        val view = inflater.inflate(R.layout.custom_channel_header_component, null)
        mRootView = view

        headerMenu = view.findViewById<View>(R.id.header_menu_ic)
        headerMenu?.setOnClickListener {
            showPopup(it,selectedMenu)
        }
        return mRootView!!
    }




    override fun notifyChannelChanged(channel: GroupChannel) {

        // Takes the first member with role "expert"; with none, the title falls back to a fixed
        // name and no image is loaded.
        val tutor = channel.members.find { it.metaData["role"] == "expert" }
        var title: String? = tutor?.nickname
        var imgUrl: String? = channel.coverUrl

        if (title.isNullOrEmpty()){
            title = "Pelnovia"
            imgUrl = null
        }


        // For example, a tutor nickname with session id 42 becomes the nickname followed by " -
        // Session ID 42". Without an id, the channel name follows after a space.
        val contentDescription = if (headerDataConnection?.customSessionId==null){
            " ${channel.name}"
        }else{
            " - Session ID ${headerDataConnection?.customSessionId}"
        }


        title = title + contentDescription


        mRootView?.findViewById<TextView>(R.id.group_title_header)?.text = title
        // With a null URL the image view is left as it was, not cleared.
        mRootView?.findViewById<ImageView>(R.id.group_ic_header)?.let { groupIC ->
            groupIC.context?.let { iconContext ->
                if (imgUrl != null) {
                    Glide.with(iconContext)
                        .load(imgUrl)
                        .circleCrop()
                        .into(groupIC)
                }
            }
        }


        channel.getAllMetaData(object : MetaDataHandler {
            override fun onResult(metaDataMap: MutableMap<String, String>?, e: SendbirdException?) {
                log("ChannelMetaData$metaDataMap")

                val userAccept = metaDataMap?.get("accepted_by_user")
                val expertAccept = metaDataMap?.get("accepted_by_expert")

                // Works only when both acceptance keys exist. The stored text "null" counts as no
                // answer from the user, which fires onMarkAsResolved.
                if (userAccept!=null && expertAccept!=null){
                    // The expert accepted while the user has not answered yet
                    if (userAccept == "null" && expertAccept == "true"){
                        menuListener?.onMarkAsResolved()
                    }
                    val status = metaDataMap?.get("status")

                    // "not-started" and "un-attended" both show the withdraw menu and "started"
                    // shows the completed menu. Terminal statuses hide the button instead. An
                    // unknown status gives an empty label and leaves the menu unchanged.
                    val headerStatus = when (status) {
                        "not-started" -> {
                            selectedMenu = R.menu.ask_tutor_withdraw
                            "Waiting"
                        }

                        "started" -> {
                            selectedMenu = R.menu.ask_tutor_completed
                            "Active"
                        }

                        "completed" -> {
                            headerMenu?.visibility = View.GONE
                            "Resolved"
                        }

                        "reported" -> {
                            headerMenu?.visibility = View.GONE
                            "Session reported"
                        }

                        "cancelled" -> {
                            headerMenu?.visibility = View.GONE
                            "Withdrawn"
                        }

                        "un-attended" -> {
                            selectedMenu = R.menu.ask_tutor_withdraw
                            "Waiting"
                        }
                        else -> {
                            ""
                        }
                    }

                    // The header is updated before the host is told the status.
                    changeHeaderDescription(headerStatus)
                    headerDataConnection?.onStatusUpdated(headerStatus)
                }
            }
        })

    }

    /**
     * The colour follows the label text. "Resolved", an empty label and null all keep the default
     * black. The same colour tints the subtitle icon and the text.
     */
    fun changeHeaderDescription(description:String?){

        mRootView?.findViewById<TextView>(R.id.group_subtitle_header)?.text = description
        var desColor = R.color.black
        when(description){
            "Waiting"-> desColor = R.color.waiting_subtitle_color
            "Withdrawn"-> desColor = R.color.redPrimary
            "Session reported"-> desColor = R.color.redPrimary
            "Active"-> desColor = R.color.green
        }

        val subtitleIcon = mRootView?.findViewById<ImageView>(R.id.subtitleIV_header)
        mRootView?.context?.let {context->
            subtitleIcon?.drawable?.let {
                UiUtils.tintChange(context,it,desColor)
            }
            mRootView?.findViewById<TextView>(R.id.group_subtitle_header)?.setTextColor(context.resources.getColor(desColor))
        }


    }

    /**
     * The listener returns true for every item, so all clicks count as handled, including ids that
     * match no case.
     */
    fun showPopup(v: View,menu:Int) {
        val popup = PopupMenu(v.context, v)
        val inflater: MenuInflater = popup.getMenuInflater()
        inflater.inflate(menu, popup.getMenu())

        popup.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.mark_as_resolved -> menuListener?.onMarkAsResolved()
                R.id.withdraw_menu -> menuListener?.onWithdrawQuestion()
                R.id.report_session->menuListener?.onReportSessionMenu()
            }
            true
        }
        popup.show()
    }


    /**
     * The host provides the session id used in the title and receives each status label after it
     * has been mapped.
     */
    interface HeaderDataExchange {
        val customSessionId: Int?
        fun onStatusUpdated(status: String?)
    }

}
