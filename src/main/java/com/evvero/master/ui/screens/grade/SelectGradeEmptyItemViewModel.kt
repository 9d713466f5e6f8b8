/*
 * Forwards a retry click to the listener given at construction, and does nothing when that
 * listener is null.
 */
package com.evvero.master.ui.screens.grade

class SelectGradeEmptyItemViewModel(listener: SelectGradeEmptyItemViewModelListener?) {
    private var mListener: SelectGradeEmptyItemViewModelListener? = listener
    fun onRetryClick() {
        if (mListener != null) {
            mListener!!.onRetryClick()
        }
    }

    interface SelectGradeEmptyItemViewModelListener {
        fun onRetryClick()
    }

}
