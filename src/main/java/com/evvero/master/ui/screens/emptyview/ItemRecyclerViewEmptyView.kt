/*
 * Forwards retry taps from an empty-list view to an optional listener; with a null listener a tap
 * does nothing.
 */
package com.evvero.master.ui.screens.emptyview

class ItemRecyclerViewEmptyView(listener: ItemRecyclerEmptyItemViewModelListener?) {

  private var mListener: ItemRecyclerEmptyItemViewModelListener? = null

  init {
    mListener = listener
  }

  fun onRetryClick() {
    mListener?.onRetryClick()
  }


  interface ItemRecyclerEmptyItemViewModelListener {

    fun onRetryClick()
  }
}
