// Stand-in for thoughtbot's expandable RecyclerView library (no usable version served): a titled group of
// child items that MultiTypeExpandableRecyclerViewAdapter shows as one header row plus, when expanded, a
// row per item.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

public class ExpandableGroup<T> {
    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
