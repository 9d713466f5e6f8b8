/*
 * Holds one CourseStreamItem for a list row, exposes its title as an observable description for
 * data binding, and passes row clicks with that item on to a listener.
 */
package com.evvero.master.ui.screens.select.stream

import androidx.databinding.ObservableField

import com.caldevio.sdk.model.defaultcourse.CourseStreamItem

class ItemSelectStreamViewModel internal constructor(
    streamList: CourseStreamItem,
    listener: SelectStreamItemViewListener?
) {
    var mStreamList: CourseStreamItem
    val mDescription: ObservableField<String?> = ObservableField()
    var mListener: SelectStreamItemViewListener? = null
    /**
     * Sends the item given at construction; nothing happens when the listener is null.
     */
    fun onItemClick() {
        mListener?.onItemClick(mStreamList)
    }

    val description: ObservableField<String?>
        get() = mDescription

    interface SelectStreamItemViewListener {
        fun onItemClick(item: CourseStreamItem)
    }

    /**
     * Runs after the property initializers, so mDescription already exists when the title is set
     * into it.
     */
    init {
        mStreamList = streamList
        mListener = listener
        mDescription.set(streamList.title)
    }
}
