/*
 * Backs an expandable filter list in which each group is a FilterHeader whose title keys into a
 * map of option strings, and each child row shows one option. The selection is held twice: mapData
 * maps a header title to its chosen option string, and childCheckedState maps a group position to
 * the chosen child position. getChildView reads both to set each radio button, and its click
 * listener updates both plus the header's active filter. It then calls notifyDataSetChanged so
 * every row is rebuilt from that state, and getSelectedMapData hands mapData back to the caller.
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evvero.master.R;
import com.evvero.master.viewHolder.FilterHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class EcommerceFIltersExpandableAdapterNew extends BaseExpandableListAdapter {

    private Activity _context;
    private List<FilterHeader> _listDataHeader;
    private HashMap<String, List<String>> _listDataChild;

    int selectedPosition = 0;
    /**
     * Holds at most one child position per group position, because every selection put replaces
     * the previous value for that group.
     */
    HashMap<Integer, Integer> childCheckedState = new HashMap<>();

    ArrayList<String> listOfStatusFilters = new ArrayList<>();

    ArrayList<ArrayList<Integer>> check_states = new ArrayList<>();
    /**
     * Raw map from header title to the chosen option string, read and written by getChildView and
     * its click listener.
     */
    private HashMap mapData;


    public EcommerceFIltersExpandableAdapterNew(Activity context, List<FilterHeader> listDataHeader,
                                                HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.mapData = new HashMap();
    }

    /**
     * Keeps the caller's map object itself, so selections made in the list show up in the caller's
     * map without copying.
     */
    public EcommerceFIltersExpandableAdapterNew(Activity context, List<FilterHeader> listDataHeader,
                                                HashMap<String, List<String>> listChildData, HashMap mapData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        this.mapData = mapData;
    }


    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child lists are found by the header's title, so every header title needs an entry in
        // _listDataChild for counting and lookup to work.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition).getTitle()).size();
    }

    @Override
    public FilterHeader getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition).getTitle())
                .get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids repeat across groups, since only the child position is used, which matches
        // hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        FilterHeader header = getGroup(groupPosition);
        String headerTitle = header.getTitle();
        LayoutInflater infalInflater = (LayoutInflater) this._context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = Objects.requireNonNull(infalInflater).inflate(R.layout.filter_header_layout, null);

        ImageView imageArrow = convertView
                .findViewById(R.id.list_item_genre_arrow);

        // The same drawable is used in both states, and only the expanded state rotates it 180
        // degrees; no reset is needed in the else branch because the row view was just inflated.
        if (isExpanded) {
            imageArrow.setImageResource(R.drawable.ic_arrow_down);
            imageArrow.setRotation(180);
        } else {
            imageArrow.setImageResource(R.drawable.ic_arrow_down);
        }

        TextView lblListHeader = convertView
                .findViewById(R.id.lblListHeader);
        lblListHeader.setText(headerTitle);

        //Set the group filter status

        TextView groupStatus = convertView.findViewById(R.id.groupStatus);
        // Shows the option last applied to this header by the child click listener.
        groupStatus.setText(_listDataHeader.get(groupPosition).getActiveFilter());

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final String childText = (String) getChild(groupPosition, childPosition);
        final FilterHeader headerText = getGroup(groupPosition);

        LayoutInflater infalInflater = (LayoutInflater) this._context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = Objects.requireNonNull(infalInflater).inflate(R.layout.filter_child_layout, null);
        TextView txtListChild = convertView
                .findViewById(R.id.textviewFilterName);
        // Capitalize the first letter and show underscores as spaces
        txtListChild.setText(childText.substring(0, 1).toUpperCase() + childText.substring(1).replace("_", " "));

        final CheckBox checkSingleFilter = convertView.findViewById(R.id.filterNameCheckBox);

        final RadioButton filterRadioButton = convertView.findViewById(R.id.filterNameRadioButton);

        // Single-select headers show the radio button and hide the checkbox; all other headers do
        // the reverse.
        if (headerText.isSingleSelect()) {
            checkSingleFilter.setVisibility(View.GONE);
            filterRadioButton.setVisibility(View.VISIBLE);
        } else {
            checkSingleFilter.setVisibility(View.VISIBLE);
            filterRadioButton.setVisibility(View.GONE);
        }


        Log.e("getChildView","mapData : "+mapData);
        //On View will be group get checked state
        if (mapData.containsKey(headerText.getTitle())) {
            // Records the matching child's position, so the childCheckedState check below agrees
            // with mapData. For example, with mapData {"sort" -> "price"}, the child "price" in
            // group 0 stores 0 -> its position.
            if (mapData.get(headerText.getTitle()).equals(childText)) {
                childCheckedState.put(groupPosition, childPosition);
                filterRadioButton.setChecked(true);
            } else {
                filterRadioButton.setChecked(false);
            }
        } else {
            filterRadioButton.setChecked(false);
        }


        //On Click the Child filter = update status in parent
        //For Deselect = remove status in the parent

        parent.getChildAt(groupPosition);
        try {
            // Set radiobutton checked as groups checked one
            if (childCheckedState != null && childCheckedState.size() > 0) {
                // For a group with no entry, get returns null and unboxing throws a
                // NullPointerException, which is caught below and leaves the state set from
                // mapData.
                filterRadioButton.setChecked(childPosition == childCheckedState.get(groupPosition).intValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The tag carries this row's child position, so the listener can compare it against
            // the stored position for the group.
            filterRadioButton.setTag(Integer.valueOf(childPosition));
            filterRadioButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A RadioButton stays checked when it is clicked again, so the choice between
                    // deselecting and selecting rests on childCheckedState. For example, if group
                    // 1 stores child 2, clicking child 2 deselects it, while clicking child 0
                    // selects child 0 instead.
                    if (filterRadioButton.isChecked()
                            && EcommerceFIltersExpandableAdapterNew.this.childCheckedState.containsKey(Integer.valueOf(groupPosition))
                            && EcommerceFIltersExpandableAdapterNew.this.childCheckedState.get(Integer.valueOf(groupPosition)).intValue() == ((Integer) v.getTag()).intValue()) {
                        //deselect
                        //remove status in the parent
                        EcommerceFIltersExpandableAdapterNew.this.childCheckedState.remove(Integer.valueOf(groupPosition));
                        if (EcommerceFIltersExpandableAdapterNew.this._listDataChild.get(headerText.getTitle()) != null) {
                            // Dropping the title from mapData removes this group from what
                            // getSelectedMapData returns.
                            EcommerceFIltersExpandableAdapterNew.this.mapData.remove(headerText.getTitle());
                            //update status in the parent
                            headerText.setActiveFilter("");
                            Log.e("After deselecting",
                                    "Data :");
                            Log.e("Hashmap", "++++++" + EcommerceFIltersExpandableAdapterNew.this.mapData);
                            Log.e("Hashmap", "++++++" + EcommerceFIltersExpandableAdapterNew.this.childCheckedState);

                        }


                    } else {

                        //select
                        //update status in the parent
                        EcommerceFIltersExpandableAdapterNew.this.childCheckedState.put(groupPosition, (Integer)v.getTag());
                        if (EcommerceFIltersExpandableAdapterNew.this._listDataChild.get(headerText.getTitle()) != null) {
                            // Stores the option string rather than its position, which is what the
                            // mapData check in getChildView compares against childText.
                            EcommerceFIltersExpandableAdapterNew.this.mapData.put(headerText.getTitle(), EcommerceFIltersExpandableAdapterNew.this._listDataChild.get(headerText.getTitle()).get(childPosition));
                            //update status in the parent
                            headerText.setActiveFilter(_listDataChild.get(headerText.getTitle()).get(childPosition));
                            Log.e("After selecting",
                                    "Data ");
                            Log.e("Hashmap", "++++++" + EcommerceFIltersExpandableAdapterNew.this.mapData);
                            Log.e("Hashmap", "++++++" + EcommerceFIltersExpandableAdapterNew.this.childCheckedState);
                        }
                    }


                    // Rebuilding all rows unchecks the other radio buttons in the group and
                    // refreshes the header's status text.
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e2) {
        }

        return convertView;
    }


    //Join the status filters with commas
    public String getCheckedStatusCombinedString() {
        // Builds the joined string by appending a comma after every entry except the last. For
        // example, the entries a, b and c give a,b,c.
        String mStatusString = "";
        for (int i = 0; i < listOfStatusFilters.size(); i++) {
            mStatusString += listOfStatusFilters.get(i);
            if (i != listOfStatusFilters.size() - 1) {
                mStatusString += ",";
            }
        }
        return mStatusString;
    }



    public HashMap<String, Object> getSelectedMapData() {
        // Returns the same map object the adapter edits, not a copy, so later clicks keep changing
        // it. Each selected header title maps to its option string; a caller's map passed in may
        // hold other values too.
        return mapData;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected.
        return true;
    }

}
