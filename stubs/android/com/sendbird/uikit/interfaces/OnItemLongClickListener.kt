// Stand-in for the Sendbird UIKit v3 (not served): a long press on an item of a list.
package com.sendbird.uikit.interfaces

import android.view.View

fun interface OnItemLongClickListener<T> {
    fun onItemLongClick(view: View, position: Int, data: T)
}
