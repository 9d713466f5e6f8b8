/*
 * Base fragment for report summaries filtered by a date choice from a spinner. Subclasses call
 * setUpSpinner with the display strings and receive the chosen one through onSpinnerItemSelected.
 */
package com.evvero.master.ui.screens.reports

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.fragment.app.Fragment

abstract class SummaryFragment : Fragment() {
    lateinit var dateSpinnerAdapter: DateSpinnerAdapter

    private val spinnerSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            adapterView: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // This reads the lateinit adapter, so setUpSpinner must have run before any selection
            // reaches this listener.
            onSpinnerItemSelected(dateSpinnerAdapter.array[position])
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {}

    }

    fun setUpSpinner(spinner: Spinner, array: Array<String>) {
        dateSpinnerAdapter = DateSpinnerAdapter(requireContext(), array)
        spinner.adapter = dateSpinnerAdapter
        spinner.onItemSelectedListener = spinnerSelectedListener
    }

    abstract fun onSpinnerItemSelected(displayName: String)
}
