/*
 * Wraps an optional listener so an empty-state row can pass on retry clicks; with a null listener,
 * retry does nothing.
 */
package com.evvero.master.ui.screens.select.stream

class ItemRecyclerViewEmptyView(private var mListener: ItemRecyclerEmptyItemViewModelListener?) {
    fun onRetryClick() {
        mListener?.onRetryClick()
    }

    interface ItemRecyclerEmptyItemViewModelListener {
        fun onRetryClick()
    }
}
