// Stand-in for the Sendbird UIKit v3 (not served): a tap on an item of a list.
package com.sendbird.uikit.interfaces

import android.view.View

fun interface OnItemClickListener<T> {
    fun onItemClick(view: View, position: Int, data: T)
}
