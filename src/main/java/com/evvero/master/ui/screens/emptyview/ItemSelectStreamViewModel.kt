/*
 * Wraps one ResponseItem as a selectable list row: its title is copied once into an observable
 * description at construction, and a click hands the wrapped item back to the listener, which may
 * be null.
 */
package com.evvero.master.ui.screens.emptyview

import androidx.databinding.ObservableField

import com.caldevio.sdk.model.ResponseItem

class ItemSelectStreamViewModel(streamList: ResponseItem, listener: SelectStreamItemViewListener?) {

  var mStreamList: ResponseItem? = streamList

  // Initialize ViewModel widgets
  val mDescription = ObservableField<String>()

  var mListener : SelectStreamItemViewListener?
  init {
    mListener = listener
    mDescription.set(mStreamList?.title)
  }


  fun onItemClick(){
    mListener?.onItemClick(mStreamList)
  }

  fun getDescription(): ObservableField<String> {
    return mDescription
  }



  interface SelectStreamItemViewListener {
    fun onItemClick(item: ResponseItem?)
  }
}
