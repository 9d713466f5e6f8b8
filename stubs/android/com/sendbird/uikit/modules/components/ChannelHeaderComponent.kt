// Stand-in for the Sendbird UIKit v3 (not served): the header of a channel screen, here the channel's name.
package com.sendbird.uikit.modules.components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sendbird.android.channel.GroupChannel

open class ChannelHeaderComponent {
    private var titleView: TextView? = null

    open fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        return TextView(context).apply {
            textSize = 18f
            setPadding(padding, padding, padding, padding)
            titleView = this
        }
    }

    open fun notifyChannelChanged(channel: GroupChannel) {
        titleView?.text = channel.name
    }
}
