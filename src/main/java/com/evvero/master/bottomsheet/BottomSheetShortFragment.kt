/*
 * Shows a bottom sheet with an expandable list of two groups of options, "Order By" and "Filter
 * By", built from string-array resources, and reports the chosen values when the apply button is
 * tapped. newInstance must be called first: it puts the listener and the earlier selections in
 * companion fields that every instance shares. setupDialog builds the list data and passes those
 * saved selections to the adapter. On apply, the adapter's selections are merged into map, sent
 * through listener.itemClicked, and the sheet is dismissed.
 */
package com.evvero.master.bottomsheet

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ExpandableListView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvero.master.R
import com.evvero.master.data.adapters.FilterExpandableAdapter
import com.evvero.master.data.bean.FilterItem
import com.evvero.master.data.bean.FilterTitleHeader
import com.evvero.master.interfaces.DialogDataListener

open class BottomSheetShortFragment : BottomSheetDialogFragment() {
    var listAdapter: FilterExpandableAdapter? = null
    var listDataHeader: ArrayList<FilterTitleHeader> = java.util.ArrayList()

    var listDataChild: HashMap<String, List<FilterItem>> = HashMap()
    /**
     * Keeps its contents across apply taps, because putAll overwrites keys that are already
     * present and leaves the other keys in place.
     */
    var map: HashMap<String, Any> = HashMap()
    /**
     * Records the listener this instance registered, so onDestroy can tell whether the shared
     * listener still belongs to it.
     */
    private var ownListener: DialogDataListener? = null

    override fun onDestroy() {
        super.onDestroy()
        // This is an identity check, because a later newInstance call may already have replaced
        // the shared listener, and that newer listener must stay.
        if (listener === ownListener) listener = null
        ownListener = null
    }

    companion object {
        /**
         * Shared by all instances, so the most recent newInstance call decides which listener
         * receives results.
         */
        private var listener: DialogDataListener? = null
        private var savedMapData = HashMap<String, Any>()
        @JvmStatic
        fun newInstance(
                bundle: Bundle?,
                savedMapData1: HashMap<String, Any>,
                mListener: DialogDataListener?
        ): BottomSheetShortFragment {
            val fragment = BottomSheetShortFragment()
            listener = mListener
            fragment.ownListener = mListener
            savedMapData = savedMapData1
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = LayoutInflater.from(context).inflate(
                R.layout.fragment_bottom_sheet_short,
                null
        )

        Log.e("savedMapData", "+++++++++" + savedMapData)

        val listView = contentView.findViewById<View>(R.id.expandablelistview_filter) as ExpandableListView
        val btn_apply = contentView.findViewById<View>(R.id.applyFiltersBtn) as Button

        dialog.setContentView(contentView)

        // preparing list data
        prepareList()

        listAdapter = FilterExpandableAdapter(
                activity as Activity?,
                listDataHeader, listDataChild, savedMapData
        )

        listView.setAdapter(listAdapter)
        btn_apply.setOnClickListener {
            Log.e("map ", "values : " + listAdapter?.selectedMapData.toString() + "")
            // Merges only when the adapter reports a selection map, so map keeps its old entries
            // otherwise.
            if (listAdapter?.selectedMapData != null) map.putAll(listAdapter?.selectedMapData!!)
            Log.e("merged ", "values : " + map.toString() + "")
            listener?.itemClicked(true, map, null)
            dismiss()
        }
    }

    /*
	 * Preparing the list data
	 */
    fun prepareList() {
        // Starting from a new list means repeated calls do not duplicate headers, and the keys in
        // listDataChild are simply overwritten.
        listDataHeader = java.util.ArrayList()

        listDataHeader.add(FilterTitleHeader("Order By", "Select", true))
        listDataHeader.add(FilterTitleHeader("Filter By", "Select", true))

        val recentChild: MutableList<FilterItem> = ArrayList()
        val filterChild: MutableList<FilterItem> = ArrayList()
        val filterBy = (activity?.resources?.getStringArray(R.array.subjectfilterBy_filters) as Array<String>).toList()
        val orderBy = (activity?.resources?.getStringArray(R.array.orderBy_filters) as Array<String>).toList()

        for (child in filterBy) {
            val filterItem = FilterItem(filterBy = child, value = child)
            recentChild.add(filterItem)
        }
        for (child in orderBy) {
            val filterItem = FilterItem(filterBy = child, value = child)
            filterChild.add(filterItem)
        }

        // "Order By" gets the order options, "Filter By" the filter options
        listDataChild[listDataHeader[0].title ?: ""] = filterChild
        listDataChild[listDataHeader[1].title ?: ""] = recentChild
    }

    fun prepareChildList() {
    }

}
