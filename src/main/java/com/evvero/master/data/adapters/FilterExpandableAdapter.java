/*
 * Backs an expandable filter list in which each group is a FilterTitleHeader and its rows are the
 * FilterItem list stored under that header's title. Groups marked single-select show radio buttons
 * and the others show checkboxes. Taps update childCheckedStateMap, which maps a header title to
 * the selected item codes (checkbox groups) or item names (radio groups). After each change
 * notifyDataSetChanged redraws the rows, which take their checked state from mapData and
 * childCheckedStateMap. For checkbox groups, the selected names are also joined into the header's
 * active-filter text shown beside the group title.
 */
package com.evvero.master.data.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evvero.master.R;
import com.evvero.master.data.bean.FilterItem;
import com.evvero.master.data.bean.FilterTitleHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class FilterExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Header title to item codes; a row whose code is listed here is drawn checked.
     */
    HashMap<String, List<String>> mapData = new HashMap<>();
    int selectedPosition = 0;
    HashMap<Integer, Integer> childCheckedState = new HashMap<>();
    /**
     * Header title to the current selection (codes for checkbox groups, names for radio groups);
     * this is the map handed out by getSelectedMapData.
     */
    HashMap<String, List<String>> childCheckedStateMap = new HashMap<>();
    HashMap<Integer, Integer> childCheckboxState = new HashMap<>();
    /**
     * Names of the checked items of the group last changed through a checkbox, in child-list
     * order; rebuilt on each checkbox change and joined by getCheckedStatusCombinedString.
     */
    ArrayList<String> listOfStatusFilters = new ArrayList<>();
    private Activity _context;
    private ArrayList<FilterTitleHeader> _listDataHeader; // header titles
    // child items keyed by header title
    private HashMap<String, List<FilterItem>> _listDataChild;
    List<String> updatedList = new ArrayList<>();
    ArrayList<ArrayList<Integer>> check_states = new ArrayList<ArrayList<Integer>>();

    public FilterExpandableAdapter(Activity context, ArrayList<FilterTitleHeader> listDataHeader,
                                   HashMap<String, List<FilterItem>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    /**
     * childCheckedStateMap and mapData become the same map object as savedMapData, so every later
     * selection change also shows in savedMapData and in what getSelectedMapData returns.
     */
    public FilterExpandableAdapter(Activity context, ArrayList<FilterTitleHeader> listDataHeader, HashMap<String, List<FilterItem>> listChildData, HashMap savedMapData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.mapData = savedMapData;
        Log.e("savedMapData", "++++++" + savedMapData.toString());
        this.childCheckedStateMap = mapData;


    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    /**
     * Requires every header title to have a list in _listDataChild, since the result of get is
     * dereferenced directly.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition).getTitle())
                .size();
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        updatedList.clear();

    }

    @Override
    public FilterTitleHeader getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition).getTitle())
                .get(childPosition);
    }

    /**
     * Ids are plain positions, which matches hasStableIds returning false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        String headerTitle = this.getGroup(groupPosition).getTitle();
        LayoutInflater infalInflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(infalInflater);
        // convertView is ignored and a fresh row is inflated on every call, so no state carries
        // over from a recycled view.
        convertView = infalInflater.inflate(R.layout.filter_header_layout, null);

        TextView lblListHeader = convertView
                .findViewById(R.id.lblListHeader);
        lblListHeader.setText(headerTitle);

        TextView groupNameStatus = convertView.findViewById(R.id.groupStatus);
        // Shows the comma-joined names set by performClicked for checkbox groups.
        groupNameStatus.setText(_listDataHeader.get(groupPosition).getActiveFilter());

        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {

        final FilterItem filterItem = (FilterItem) getChild(groupPosition, childPosition);
        updatedList = new ArrayList<>();
        updatedList.clear();
        final FilterTitleHeader filterHeader = getGroup(groupPosition);

        LayoutInflater infalInflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(infalInflater);
        // Because each row is newly inflated, its controls start unchecked and the code below only
        // ever needs to set them checked, never clear them.
        convertView = infalInflater.inflate(R.layout.filter_child_layout, null);

        TextView textviewFilterName = convertView.findViewById(R.id.textviewFilterName);
        textviewFilterName.setText(filterItem.getName());
        final CheckBox filterCheckBox = convertView.findViewById(R.id.filterNameCheckBox);
        final RadioButton filterRadioButton = convertView.findViewById(R.id.filterNameRadioButton);
        // The visible control marks the group's mode; the row click handler below reads the
        // checkbox's visibility to choose which path to take.
        if (filterHeader.isSingleSelect()) {
            filterCheckBox.setVisibility(View.GONE);
            filterRadioButton.setVisibility(View.VISIBLE);
        } else {
            filterCheckBox.setVisibility(View.VISIBLE);
            filterRadioButton.setVisibility(View.GONE);
        }

        // Pre-checks from mapData by item code, setting both controls even though only one is
        // visible.
        if (mapData.containsKey(filterHeader.getTitle())) {

            FilterItem filterItem1 = _listDataChild.get(filterHeader.getTitle()).get(childPosition);
            if (mapData.get(filterHeader.getTitle()).contains(filterItem1.getCode())) {
                filterCheckBox.setChecked(true);
                filterRadioButton.setChecked(true);
            }

        }

        parent.getChildAt(groupPosition);
        filterRadioButton.setTag(childPosition);

        // Restoring from childCheckedStateMap matches by item code for multi-select groups and by
        // item name for single-select groups, and only checks the control visible for this group's mode.
        if (childCheckedStateMap.size() > 0) {
            if (childCheckedStateMap.containsKey(filterHeader.getTitle())) {
                if (!filterHeader.isSingleSelect()) {
                    if (childCheckedStateMap.get(filterHeader.getTitle()).contains(filterItem.getCode())) {
                        filterCheckBox.setChecked(true);
                    }
                } else {
                    if (childCheckedStateMap.get(filterHeader.getTitle()).contains(filterItem.getName())) {
                        filterRadioButton.setChecked(true);
                    }
                }
            }
        }
        // A CheckBox has already toggled its own state when onClick runs, so performClicked sees
        // the new checked value.
        filterCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                performClicked(filterHeader, childPosition, filterCheckBox);

            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filterCheckBox.getVisibility() == View.VISIBLE) {
                    // performClick toggles the checkbox and fires its listener, so tapping the row
                    // and tapping the box share one update path.
                    filterCheckBox.performClick();
                } else {
                    // single-select group: the selection is replaced by the tapped item, or cleared if it was already checked
                    childCheckedState.put(groupPosition, (Integer) view.getTag());
                    if (_listDataChild.get(filterHeader.getTitle()) != null) {
                        Log.e("Hashmap", "++++++" + mapData);
                        ArrayList<String> arrayList = new ArrayList<>();
                        // The radio's current state is read before any redraw; an unchecked tap
                        // stores a one-name list, e.g. ["Open"], while tapping the already checked
                        // item stores an empty list and so clears the group.
                        if (!filterRadioButton.isChecked()) {
                            arrayList.add(_listDataChild.get(filterHeader.getTitle()).get(childPosition).getName());
                            childCheckedStateMap.put(filterHeader.getTitle(), arrayList);
                        } else {
                            childCheckedStateMap.put(filterHeader.getTitle(), arrayList);
                        }
                    }
                    Log.e("childCheckedStateMap","++++++"+ childCheckedStateMap);

                    // The radio is never set here directly; the redraw restores it from
                    // childCheckedStateMap by name.
                    notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }

    /**
     * Applies one checkbox toggle to the group's code list, then rebuilds the header's
     * active-filter text from the result.
     */
    private void performClicked(FilterTitleHeader filterHeader, int childPosition, CheckBox filterCheckBox) {

        Log.e("onclick", "childCheckedStateMap" + childCheckedStateMap.toString());
        Log.e("onclick", "+++++++" + String.valueOf(_listDataChild.get(filterHeader.getTitle()).get(childPosition)));

        FilterItem filterItem = _listDataChild.get(filterHeader.getTitle()).get(childPosition);
        // When the title already has an entry, updatedList becomes that very list object, so the
        // add and remove below edit the stored selection in place.
        if (childCheckedStateMap.containsKey(filterHeader.getTitle())) {
            updatedList = new ArrayList<>();
            updatedList = childCheckedStateMap.get(filterHeader.getTitle());
        } else {
            updatedList.clear();
        }

        // Adds only if newly checked and absent, and removes only if unchecked and present, so a
        // repeated state never creates duplicates; e.g. ["A"] with B checked becomes ["A","B"].
        if (!updatedList.contains(filterItem.getCode()) && filterCheckBox.isChecked()) {
            updatedList.add(filterItem.getCode().toString());
        }
        if (updatedList.contains(filterItem.getCode()) && !filterCheckBox.isChecked()) {
            updatedList.remove(filterItem.getCode());
        }

        Log.e("arrayList " + filterHeader.getTitle(), "after adding " + updatedList.size());
        // Stores the list under the title; for an existing entry this puts back the same object.
        childCheckedStateMap.put(filterHeader.getTitle(), updatedList);
        Log.e("arrayList " + filterHeader.getTitle(), "after adding " + updatedList.size());
        Log.e("childCheckedStateMap ", "after adding " + childCheckedStateMap.toString());

        // Collects names by walking the group's items in their list order, so the text follows
        // list order rather than the order of clicks.
        if (_listDataChild.get(filterHeader.getTitle()) != null) {
            listOfStatusFilters.clear();
            for (FilterItem item : _listDataChild.get(filterHeader.getTitle())) {
                if (updatedList.contains(item.getCode())) {
                    listOfStatusFilters.add(item.getName());
                }
            }
            filterHeader.setActiveFilter(getCheckedStatusCombinedString());
            Log.e("Hashmap", "++++++" + mapData);
        }
        Log.e("childCheckedStateMap","++++++"+ childCheckedStateMap);
        // Redraws both the group header, so the new active-filter text shows, and the rows.
        notifyDataSetChanged();

    }

    /**
     * Joins listOfStatusFilters with commas and no spaces: ["Open","Closed"] gives "Open,Closed",
     * one name gives just that name, and an empty list gives "".
     */
    public String getCheckedStatusCombinedString() {
        String combined = "";
        for (int index = 0; index < listOfStatusFilters.size(); index++) {
            combined += listOfStatusFilters.get(index);
            if (index != listOfStatusFilters.size() - 1) {
                combined += ",";
            }
        }
        return combined;
    }

    /**
     * Returns the adapter's own map, not a copy, so the caller sees later selection changes and
     * any change the caller makes reaches the rows on the next redraw.
     */
    public HashMap<String, List<String>> getSelectedMapData() {
        return childCheckedStateMap;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Every row is selectable, which lets the row-level click listener fire.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
