// Stand-in for thoughtbot's expandable check RecyclerView library: a group in which any number of children
// may be checked, each on its own.
package com.thoughtbot.expandablecheckrecyclerview.models;

import java.util.List;

public class MultiCheckExpandableGroup extends CheckedExpandableGroup {
    public MultiCheckExpandableGroup(String title, List items) {
        super(title, items);
    }

    @Override
    public void onChildClicked(int childIndex, boolean checked) {
        selectedChildren[childIndex] = checked;
    }
}
