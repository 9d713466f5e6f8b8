/*
 * Builds a bottom-sheet dialog for filtering tests. It has two lists: a recycler of multi-check
 * groups (test type, optional subjects, test status) and an expandable list of sort options.
 * Checked codes are gathered into `map`, keyed by group title, which may start from the saved map
 * given to `newInstance`. On Apply, the expandable adapter's `selectedMapData` is merged in and
 * the result goes to the listener. The listener and saved map live in the companion object, so
 * `newInstance` must run before the dialog is set up, and every instance shares them.
 */
package com.evvero.master.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evvero.master.R
import com.evvero.master.data.adapters.EcommerceFIltersExpandableAdapterNew
import com.evvero.master.data.adapters.MultiCheckGenreAdapter
import com.evvero.master.data.bean.FilterItem
import com.evvero.master.interfaces.DialogDataListener
import com.evvero.master.viewHolder.FilterHeader
import com.evvero.master.viewHolder.MultiCheckGenre
import com.caldevio.sdk.model.courseSubjects.SubjectsItem

class BottomSheetTestFiltersFragment : BottomSheetDialogFragment() {
    private var param1: String? = null
    private var param2: String? = null

    private var adapter: MultiCheckGenreAdapter? = null
    lateinit var navAcctArray: Array<String>

    /**
     * Selections keyed by group title; values are ArrayList<String> of item codes, and on Apply it
     * also takes the sort entries from the expandable adapter.
     */
    var map = HashMap<String, Any>()
    var arrayList = ArrayList<String>()
    var hashMap = HashMap<String, String>()
    var listDataHeader = ArrayList<FilterHeader>()
    var listDataChild = HashMap<String, List<String>>()
    var array: Array<String> = arrayOf("Test Type", "Subjects", "Test Status", "Sort By")
    var checkedGenreList: ArrayList<MultiCheckGenre> = ArrayList()

    override fun setupDialog(dialog: Dialog, style: Int) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.fragment_bottom_sheet, null)

        val recyclerView = contentView.findViewById<RecyclerView>(R.id.rvSort)
        val recyclerViewSortTypes = contentView.findViewById<ExpandableListView>(R.id.expandablelistview_filter)
        val buttonApply = contentView.findViewById<Button>(R.id.btnApply)
        // `savedMapData` is handed to the adapter so it can render earlier selections; the groups
        // come from resources and the fragment arguments.
        adapter = MultiCheckGenreAdapter(makeMultiCheckGenres(), savedMapData)
        recyclerView.adapter = adapter

        Log.e("savedMapData", "opening first Time" + savedMapData)
        // When a non-empty saved map exists, `map` becomes that same object rather than a copy, so
        // every later edit to `map` also changes the saved map.
        if (savedMapData!=null && savedMapData!!.size>0){
            map= savedMapData!!
            Log.e("savedMapData", "opening updating Map" + map)
        }

        // Must be assigned before `prepareList`, which reads indices 3 and 4, so `tests_filters`
        // needs at least five entries.
        navAcctArray = activity?.resources?.getStringArray(R.array.tests_filters)!!
        prepareList()

        val listAdapters =
            EcommerceFIltersExpandableAdapterNew(activity, listDataHeader, listDataChild, savedMapData)

        // setting list adapter
        recyclerViewSortTypes.setAdapter(listAdapters)

        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val width = metrics.widthPixels

        // `putAll` replaces any key in `map` that also appears in `selectedMapData`; the merged
        // map is then sent to the listener and the sheet closes.
        buttonApply.setOnClickListener {
            Log.e("btn Onclick", "+++++++" + listAdapters.checkedStatusCombinedString)
            Log.e("btn Onclick", "+++++++" + listAdapters.selectedMapData)

            Log.e("map ", "values : " + map.toString())
            map.putAll(listAdapters.selectedMapData)
            Log.e("merged ", "values : " + map.toString())

            listener?.itemClicked(true, map, null)
            dismiss()

        }

        // Resets the working list on any group click; returning false leaves the group click for
        // the adapter's own handling.
        adapter?.setOnGroupClickListener { flatPos ->
            arrayList = ArrayList()
            arrayList.clear()
            false
        }

        // Toggles one code in the clicked group's list. For example, with map["Test Type"] =
        // ["A"], checking "B" gives ["A","B"], and then unchecking "A" gives ["B"].
        adapter?.setChildClickListener { holder, checked, group, childIndex ->
            Log.e("GroupName  ${group.title}", "++++++++++" + childIndex)
            Log.e("Onclick $checked", "++++++++++" + group.items[childIndex])
            val filterItem = group.items[childIndex] as FilterItem


            Log.e("Onclick $checked", "++++++++++" + arrayList.toString())
            arrayList = ArrayList()
            if (map.containsKey(group.title)) {

                // `arrayList` is now the very list stored in `map`, so the add and remove below
                // change it in place.
                map[group.title]?.let { arrayList = it as ArrayList<String> }

            }
            if (!arrayList.contains(filterItem.code) && checked)
                arrayList.add(filterItem.code.toString())

            if (arrayList.contains(filterItem.code) && !checked)
                arrayList.remove(filterItem.code)

            Log.e("arrayList ${group.title}", "after adding " + arrayList.size)


            map.put(group.title, arrayList)

            Log.e("map ", "values : " + map.toString())

            Log.e("listadapter", "+++++++" + savedMapData)



            // If the saved map already has this group, its list is updated the same way and put
            // into `map`, replacing the entry just stored. When `map` is the saved map, both lists
            // are one object, and the contains check stops a second add.
            if (savedMapData != null) {
                if (savedMapData!!.containsKey(group.title)) {
                    Log.e("savedMapData ", "group : " + savedMapData!![group.title]);
                    val itemExisting = ArrayList<String>()
                    val existingList = savedMapData!![group.title] as ArrayList<String>;

                    Log.e("checked ", "values : $checked")

                    val item = group.items[childIndex] as FilterItem

                    if (!checked)
                        existingList.remove(item.code)
                    else if (!existingList.contains(item.code))
                        item.code?.let { existingList.add(it) }
                    Log.e("Updated for ", "existing ArrayList : $existingList")
                    map.put(group.title, existingList)

                }

            }
        }


        dialog.setContentView(contentView)
    }

    /**
     * The listener is kept across configuration changes so the recreated fragment can still
     * report, and cleared only on a real destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (activity?.isChangingConfigurations != true) {
            listener = null
        }
    }

    /**
     * Converts dp to px, rounding to nearest: 10 at density 2.0 gives 20.5, which truncates to 20.
     */
    fun GetPixelFromDips(pixels: Float): Int {
        // Get the screen's density scale
        val scale: Float = resources.displayMetrics.density
        // Convert the dps to pixels, based on density scale
        return (pixels * scale + 0.5f).toInt()
    }

    /*
     * Preparing the list data
     */
     fun prepareList() {

        // Headers are rebuilt on each call, while `listDataChild` keeps its map and overwrites the
        // two keys from `sortBy_filters` and `sortOrder_filters`.
        listDataHeader = ArrayList<FilterHeader>()

        listDataHeader.add(FilterHeader(navAcctArray[3], "Select", true))
        listDataHeader.add(FilterHeader(navAcctArray[4], "Select", true))

        listDataChild.set(
            listDataHeader[0].title ?: "",
            activity?.resources?.getStringArray(R.array.sortBy_filters)!!.toList()
        )
        listDataChild.set(
            listDataHeader[1].title ?: "",
            activity?.resources?.getStringArray(R.array.sortOrder_filters)!!.toList()
        )
    }

    /*
     * Builds the check groups for test type, subjects (when passed in the arguments) and test status.
     */
    fun makeMultiCheckGenres(): List<MultiCheckGenre> {

        // Local copy that shadows the field; only indices 0 to 2 are read here.
        val navAcctArray = activity?.resources?.getStringArray(R.array.tests_filters)!!

        val tempList: ArrayList<MultiCheckGenre>

        tempList = ArrayList()


        val filterList =
            activity?.resources?.getStringArray(R.array.testType_filters)!!

        var filterListTemp: MutableList<FilterItem> = ArrayList()

        // Test type items use the same string as both name and code.
        for (f in filterList) filterListTemp.add(
            FilterItem(
                f.toString(),
                f.toString()
            )
        )

        tempList.add(MultiCheckGenre(navAcctArray[0], filterListTemp, false))
        // The subjects group is added only when the arguments carry "subjects". Group order is
        // test type, subjects, test status, or just two groups without subjects.
        if (arguments != null && arguments!!.containsKey("subjects")) {
            var filterListSubjects: MutableList<FilterItem> = ArrayList()
            if (arguments?.containsKey("subjects") == true) {
                val listItemData =
                    arguments?.getSerializable("subjects") as ArrayList<SubjectsItem>
                // Subject items show `name` and use `masterSubjectCode` as the code stored in
                // `map`.
                for (f in listItemData) filterListSubjects.add(
                    FilterItem(
                        f.name,
                        f.masterSubjectCode
                    )
                )
                tempList.add(MultiCheckGenre(navAcctArray[1], filterListSubjects, false))
            }


        }

        val filterListTestStatus =
            activity?.resources?.getStringArray(R.array.testStatus_filters)!!
        filterListTemp = ArrayList()
        for (f in filterListTestStatus) filterListTemp.add(
            FilterItem(
                f.toString(),
                f.toString()
            )
        )

        tempList.add(MultiCheckGenre(navAcctArray[2], filterListTemp, false))
        return tempList
    }

    companion object {
        /**
         * Static state shared by all instances; each `newInstance` call overwrites both fields.
         */
        private var listener: DialogDataListener? = null
        private var savedMapData: HashMap<String, Any>? = HashMap<String, Any>()

        @JvmStatic
        fun newInstance(bundle: Bundle?, savedMapData1: HashMap<String, Any>, mListener: DialogDataListener?): BottomSheetTestFiltersFragment {
            val fragment = BottomSheetTestFiltersFragment()
            listener = mListener
            // Stored by reference, so the caller's map is the one that selections may later
            // mutate.
            savedMapData = savedMapData1
            fragment.arguments = bundle
            return fragment
        }
    }
}
