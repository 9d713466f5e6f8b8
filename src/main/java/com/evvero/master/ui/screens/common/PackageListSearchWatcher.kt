/*
 * Sends the whole field text to the adapter's filter once each edit is done, so the shown packages
 * follow the query; the other two TextWatcher callbacks are no-ops.
 */
package com.evvero.master.ui.screens.common

import android.text.Editable
import android.text.TextWatcher

import com.evvero.master.data.adapters.ListRecyclerViewAdapter

class PackageListSearchWatcher(private val adapter: ListRecyclerViewAdapter) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(editable: Editable) {
        adapter.filter.filter(editable.toString())
    }
}
