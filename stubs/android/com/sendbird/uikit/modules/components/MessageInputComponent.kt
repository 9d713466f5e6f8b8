// Stand-in for the Sendbird UIKit v3 (not served): the input bar of a channel screen: an attach button (left), the text field and a
// send button (right). The screen decides what the buttons do.
package com.sendbird.uikit.modules.components

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.sendbird.uikit.activities.adapter.SuggestedMentionListAdapter

open class MessageInputComponent {
    private var editText: EditText? = null
    private var leftButtonListener: View.OnClickListener? = null
    private var rightButtonListener: View.OnClickListener? = null

    open fun onCreateView(context: Context, inflater: LayoutInflater, parent: ViewGroup, args: Bundle?): View {
        val bar = LinearLayout(context)
        bar.orientation = LinearLayout.HORIZONTAL
        bar.addView(Button(context).apply {
            text = "Attach"
            setOnClickListener { onInputLeftButtonClicked(it) }
        })
        val field = EditText(context).apply { hint = "Enter message" }
        bar.addView(field, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(Button(context).apply {
            text = "Send"
            setOnClickListener { onInputRightButtonClicked(it) }
        })
        editText = field
        return bar
    }

    /** The field the message text is typed in. */
    open fun getEditTextView(): EditText? = editText

    fun setOnInputLeftButtonClickListener(listener: View.OnClickListener?) {
        leftButtonListener = listener
    }

    fun setOnInputRightButtonClickListener(listener: View.OnClickListener?) {
        rightButtonListener = listener
    }

    protected fun onInputLeftButtonClicked(view: View) {
        leftButtonListener?.onClick(view)
    }

    protected fun onInputRightButtonClicked(view: View) {
        rightButtonListener?.onClick(view)
    }

    /** The stand-in suggests no mentions, so there is no suggestion list to divide. */
    fun setUseSuggestedMentionListDivider(useDivider: Boolean) {}

    /** The stand-in suggests no mentions, so the adapter is not shown. */
    fun setSuggestedMentionListAdapter(adapter: SuggestedMentionListAdapter) {}
}
