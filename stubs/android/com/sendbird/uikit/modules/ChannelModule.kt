// Stand-in for the Sendbird UIKit v3 (not served): the parts of a channel screen: header, message list and input bar, laid out one
// under the other; the screen's arguments may turn the header off.
package com.sendbird.uikit.modules

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.modules.components.ChannelHeaderComponent
import com.sendbird.uikit.modules.components.MessageInputComponent
import com.sendbird.uikit.modules.components.MessageListComponent

/**
 * Only the header, the list and the input are stacked here, unlike UIKit's ChannelModule, which
 * also lays a status component over the list for the loading, empty and error states.
 */
open class ChannelModule internal constructor() {
    private var header = ChannelHeaderComponent()
    private var input = MessageInputComponent()

    val headerComponent: ChannelHeaderComponent
        get() = header
    val messageListComponent = MessageListComponent()
    val messageInputComponent: MessageInputComponent
        get() = input

    fun setHeaderComponent(component: ChannelHeaderComponent) {
        header = component
    }

    fun setInputComponent(component: MessageInputComponent) {
        input = component
    }

    internal fun onCreateView(context: Context, inflater: LayoutInflater, args: Bundle?): View {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        if (args?.getBoolean(ChannelFragment.KEY_USE_HEADER, true) != false) {
            root.addView(header.onCreateView(context, inflater, root, args), LinearLayout.LayoutParams(match, wrap))
        }
        root.addView(messageListComponent.onCreateView(context), LinearLayout.LayoutParams(match, 0, 1f))
        root.addView(input.onCreateView(context, inflater, root, args), LinearLayout.LayoutParams(match, wrap))
        return root
    }
}
