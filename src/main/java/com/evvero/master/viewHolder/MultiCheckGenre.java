/*
 * Expandable group whose children can each be checked on their own, built either from string items
 * with an icon resource id or from FilterItem children with a single-check flag; getIconResId
 * returns the stored icon id.
 */
package com.evvero.master.viewHolder;

import com.thoughtbot.expandablecheckrecyclerview.models.MultiCheckExpandableGroup;
import com.evvero.master.data.bean.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class MultiCheckGenre extends MultiCheckExpandableGroup {

    private int iconResId;
    private boolean singleCheck;


    public MultiCheckGenre(String title, List<String> items, int iconResId) {
        super(title, items);
        this.iconResId = iconResId;
    }

    public MultiCheckGenre(String courseName, List<FilterItem> ChildsList, boolean isSingleCheck) {
        super(courseName, ChildsList);
        this.iconResId = iconResId;
        this.singleCheck = isSingleCheck;
    }


    public int getIconResId() {
        return iconResId;
    }
}
