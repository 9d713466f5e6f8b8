/*
 * Shows text messages that begin with a stream or subject label as header cards instead of chat
 * bubbles, on top of the Sendbird UIKit message list. getItemViewType sorts each item by its text
 * prefix, onCreateViewHolder inflates one header layout for both custom types, and
 * CustomMessageViewHolder.bind styles that card from the text after the prefix. Every other
 * message goes to the base adapter, but only after onBindViewHolder has written font, colour and
 * backgrounds into the shared message UI config.
 */
package com.evvero.master.ui.screens.asktutor.chat.components

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.Reaction
import com.sendbird.uikit.activities.adapter.MessageListAdapter
import com.sendbird.uikit.activities.viewholder.GroupChannelMessageViewHolder
import com.sendbird.uikit.activities.viewholder.MessageViewHolder
import com.sendbird.uikit.consts.ClickableViewIdentifier
import com.sendbird.uikit.interfaces.OnItemClickListener
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.TextUIConfig
import com.evvero.master.R
import com.evvero.master.ui.screens.classes.ClassUtil
import com.evvero.master.utils.UiUtils
import com.evvero.master.utils.log

class CustomMessageListAdapter(val context: Context, val channel: GroupChannel?, useGroupUI: Boolean) :
    MessageListAdapter(channel, useGroupUI) {
    // View types for the stream and subject header messages
    val COURSE_NAME_ITEM = 3289
    /**
     * These values must differ from each other and from every view type the base adapter returns,
     * because onCreateViewHolder checks them before delegating.
     */
    val SUBJECT_NAME_ITEM = 8392

    /**
     * Built once from the constructor's context and used for both sent and received text.
     */
    val myMessageTextConfig: TextUIConfig =
        TextUIConfig.Builder().setTextColor(context.resources.getColor(R.color.text_color_dark))
            .setCustomFontRes(R.font.poppins).build()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // Both header types use the same layout; bind alone tells stream from subject, so neither
        // branch here needs its own view holder.
        if (COURSE_NAME_ITEM == viewType) {
            val itemView: View = LayoutInflater.from(parent.context).inflate(
                R.layout.chat_course_name, parent, false
            )
            return CustomMessageViewHolder(itemView)
        }

        if (SUBJECT_NAME_ITEM == viewType) {
            val itemView: View = LayoutInflater.from(parent.context).inflate(
                R.layout.chat_course_name, parent, false
            )
            return CustomMessageViewHolder(itemView)
        }

        return super.onCreateViewHolder(parent, viewType)

    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        log(this, "onbindViewModel:pos" + position + " message:" + items[position].message)
        if (getItemViewType(position) != COURSE_NAME_ITEM && getItemViewType(position) != SUBJECT_NAME_ITEM) {
            // messageUIConfig belongs to the adapter, so these writes reach every later bind. Each
            // call writes the same values, so bind order does not change the result.
            val uIConfig = messageUIConfig
            uIConfig?.myMessageTextUIConfig?.apply(myMessageTextConfig)
            uIConfig?.otherMessageTextUIConfig?.apply(myMessageTextConfig)
            // If a drawable cannot be loaded, the background already in the config stays as it is.
            context.getDrawable(R.drawable.ask_tutor_me_message_bg)?.let { uIConfig?.myMessageBackground = it }
            context.getDrawable(R.drawable.ask_tutor_other_message_bg)?.let { uIConfig?.otherMessageBackground = it }
        }
        super.onBindViewHolder(holder, position)

    }


    override fun getItemViewType(position: Int): Int {
        // The prefix test is case-sensitive, so "Stream Name :Maths" matches but "stream name :
        // Maths" does not.
        val message = getItem(position).message

        if (message.startsWith("Stream Name :")) {
            return COURSE_NAME_ITEM
        }
        if (message.startsWith("Subject Name :")) {
            return SUBJECT_NAME_ITEM
        }
        return super.getItemViewType(position)
    }


    /**
     * Declared inner so that bind can call the adapter's getItem.
     */
    inner class CustomMessageViewHolder(itemView: View) :
        GroupChannelMessageViewHolder(itemView) {
        val messageTv: TextView = itemView.findViewById(R.id.messageTV)
        val rootView: ConstraintLayout = itemView.findViewById(R.id.root_view_bg)
        val subIcon: ImageView = itemView.findViewById(R.id.sub_icon)

        /**
         * Only the message text is registered for clicks, under the Chat identifier.
         */
        override fun getClickableViewMap(): Map<String, View> {
            return object : HashMap<String, View>() {
                init {
                    put(ClickableViewIdentifier.Chat.name, messageTv)
                }
            }
        }

        override fun bind(
            channel: BaseChannel,
            message: BaseMessage,
            params: MessageListUIParams
        ) {
            // The text is read through the adapter at this holder's position, not from the message
            // argument.
            val message = getItem(position).message
            log(this, "CustomMessageViewHolder:" + message)
            // "Stream Name : Maths" loses the prefix "Stream Name : " and shows as "MATHS" through
            // isAllCaps. For "Stream Name :Maths" the check passes but removePrefix finds no
            // match, so the whole text shows.
            if (message.startsWith("Stream Name :"))
                StringBuilder().apply {
                    append(message.removePrefix("Stream Name : "))
                }.run {
                    rootView.background.apply {
                        UiUtils.tintChange(this, Color.parseColor("#a2a2a2"))
                    }
                    subIcon.alpha = 1f
                    subIcon.background = subIcon.resources.getDrawable(R.drawable.course_opacity)
                    messageTv.isAllCaps = true
                    messageTv.text = this.toString()
                }

            // A holder can be reused for either header type, so each branch sets the icon alpha,
            // the icon background and isAllCaps itself. Otherwise the styling of the last row
            // would carry over.
            if (message.startsWith("Subject Name :"))
                StringBuilder().apply {
                    append(message.removePrefix("Subject Name : "))
                }.run {
                    rootView.background.apply {
                        // The card colour and the icon both come from the subject text: "Subject
                        // Name : physics" gives "physics", which is displayed as "Physics".
                        UiUtils.tintChange(this, ClassUtil.getColorOfSubject(this@run.toString()))
                    }
                    subIcon.alpha = 0.4f
                    subIcon.background = subIcon.resources.getDrawable(UiUtils.getDrawableForSubject(this.toString()))
                    messageTv.isAllCaps = false
                    messageTv.text = this.toString().capitalize()
                }
        }

        /**
         * Returns without touching the view, so header rows never show a reaction bar.
         */
        override fun setEmojiReaction(
            reactionList: MutableList<Reaction>,
            emojiReactionClickListener: OnItemClickListener<String>?,
            emojiReactionLongClickListener: OnItemLongClickListener<String>?,
            moreButtonClickListener: View.OnClickListener?
        ): Unit = Unit

    }
    
    
}
