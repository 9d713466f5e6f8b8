// Stand-in for the Sendbird UIKit v3 (not served): the message input field. The stand-in suggests no mentions, so it is a plain
// EditText.
package com.sendbird.uikit.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class MentionEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)
