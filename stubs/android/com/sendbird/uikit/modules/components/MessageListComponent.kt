// Stand-in for the Sendbird UIKit v3 (not served): the message list of a channel screen; without an adapter of the app's it uses a
// plain MessageListAdapter.
package com.sendbird.uikit.modules.components

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.activities.adapter.MessageListAdapter

open class MessageListComponent {
    private var listAdapter: MessageListAdapter? = null
    private var recyclerView: RecyclerView? = null

    val adapter: MessageListAdapter?
        get() = listAdapter

    fun setAdapter(adapter: MessageListAdapter) {
        listAdapter = adapter
        recyclerView?.adapter = adapter
    }

    internal fun onCreateView(context: Context): View = RecyclerView(context).apply {
        id = View.generateViewId()
        layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        adapter = listAdapter
        recyclerView = this
    }

    /** Shows the messages, scrolled to the newest. */
    internal fun showMessages(channel: GroupChannel?, messages: List<BaseMessage>) {
        val adapter = listAdapter ?: MessageListAdapter(channel, true).also { setAdapter(it) }
        adapter.setItems(messages)
        if (adapter.itemCount > 0) recyclerView?.scrollToPosition(adapter.itemCount - 1)
    }
}
