// Stand-in for the Sendbird UIKit v3 (not served): the list's own row for a message: a bubble with the text (the file name of a
// file message), own messages to the right, others' to the left under the sender's nickname.
package com.sendbird.uikit.activities.viewholder

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.model.MessageUIConfig

/**
 * Sendbird UIKit draws own and others' text messages with separate view holder classes built from
 * layouts; this stub uses one class built in code, choosing the side with mine.
 */
internal class TextMessageViewHolder private constructor(
    root: LinearLayout,
    private val mine: Boolean,
    private val config: MessageUIConfig
) : GroupChannelMessageViewHolder(root) {
    private val senderView = TextView(root.context).apply { textSize = 12f; setTextColor(Color.DKGRAY) }
    private val textView = TextView(root.context).apply { textSize = 15f; setTextColor(Color.BLACK) }

    init {
        root.orientation = LinearLayout.VERTICAL
        root.gravity = if (mine) Gravity.END else Gravity.START
        val pad = dp(root.context, 8)
        root.setPadding(pad, pad / 2, pad, pad / 2)
        textView.setPadding(pad, pad, pad, pad)
        root.addView(senderView)
        root.addView(textView)
    }

    override fun bind(channel: BaseChannel, message: BaseMessage, params: MessageListUIParams) {
        senderView.visibility = if (!mine && params.useMessageGroupUI) TextView.VISIBLE else TextView.GONE
        senderView.text = message.sender?.nickname
        textView.text = message.message
        (if (mine) config.myMessageTextUIConfig else config.otherMessageTextUIConfig).applyTo(textView)
        val background = if (mine) config.myMessageBackground else config.otherMessageBackground
        if (background != null) {
            textView.background = background.constantState?.newDrawable()?.mutate() ?: background
        } else {
            textView.setBackgroundColor(if (mine) Color.rgb(220, 235, 255) else Color.rgb(238, 238, 238))
        }
    }

    companion object {
        fun create(parent: ViewGroup, mine: Boolean, config: MessageUIConfig): TextMessageViewHolder {
            val root = LinearLayout(parent.context)
            root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return TextMessageViewHolder(root, mine, config)
        }

        private fun dp(context: Context, value: Int) = (value * context.resources.displayMetrics.density).toInt()
    }
}
