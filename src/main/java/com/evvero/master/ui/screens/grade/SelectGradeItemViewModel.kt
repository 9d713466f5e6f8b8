/*
 * Wraps one grade item for data binding. It exposes the item's gradeName through an
 * ObservableField that is filled once at construction, and forwards clicks with the wrapped item
 * to an optional listener.
 */
package com.evvero.master.ui.screens.grade

import androidx.databinding.ObservableField

import com.caldevio.sdk.model.ListItem
import com.caldevio.sdk.model.User

class SelectGradeItemViewModel(gradeListInfo: ListItem, listener: SelectGradeItemViewListener?) {
    var mGradeListInfo: ListItem = gradeListInfo
    val mGradeName: ObservableField<String> = ObservableField()
    var mListener: SelectGradeItemViewListener? = listener
    lateinit var user: User
    fun getGradeName(): ObservableField<String> {
        return mGradeName
    }

    fun onItemClick() {
        if (mListener != null) {
            mListener!!.onItemClick(mGradeListInfo)
        }
    }

    init {
        // Set only here, so later reassigning mGradeListInfo does not change the displayed name.
        mGradeName.set(gradeListInfo.gradeName)
    }

    interface SelectGradeItemViewListener {
        fun onItemClick(item: ListItem)
    }

}
