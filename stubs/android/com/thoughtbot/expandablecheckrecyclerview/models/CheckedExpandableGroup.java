// Stand-in for thoughtbot's expandable check RecyclerView library: a group whose children can be checked;
// subclasses decide what checking one child does to the others.
package com.thoughtbot.expandablecheckrecyclerview.models;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public abstract class CheckedExpandableGroup extends ExpandableGroup {
    protected final boolean[] selectedChildren;

    public CheckedExpandableGroup(String title, List items) {
        super(title, items);
        selectedChildren = new boolean[getItemCount()];
    }

    public boolean isChildChecked(int childIndex) {
        return selectedChildren[childIndex];
    }

    /** Called when the user checks or unchecks the child at childIndex. */
    public abstract void onChildClicked(int childIndex, boolean checked);
}
