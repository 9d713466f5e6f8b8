/*
 * Forwards a retry click from an empty list view to its listener; with no listener, nothing
 * happens.
 */
package com.evvero.master.ui.screens.calendar

class ItemRecyclerViewEmptyView(private var mListener: ItemRecyclerEmptyItemViewModelListener?) {

    fun onRetryClick() {
        if (mListener != null) {
            mListener!!.onRetryClick()
        }
    }

    interface ItemRecyclerEmptyItemViewModelListener {
        fun onRetryClick()
    }
}
