/*
 * Keeps an optional listener and passes retry clicks from an empty-list item to it; with a null
 * listener a click does nothing.
 */
package com.evvero.master.view

class ItemRecyclerViewEmptyView(listener: ItemRecyclerEmptyItemViewModelListener?) {
    private var mListener: ItemRecyclerEmptyItemViewModelListener? = null
    fun onRetryClick() {
        mListener?.onRetryClick()
    }

    init {
        mListener = listener
    }

    interface ItemRecyclerEmptyItemViewModelListener {
        fun onRetryClick()
    }
}
