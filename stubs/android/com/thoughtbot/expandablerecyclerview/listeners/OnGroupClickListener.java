// Stand-in for thoughtbot's expandable RecyclerView library: told of a click on a group header before the
// group expands or collapses.
package com.thoughtbot.expandablerecyclerview.listeners;

public interface OnGroupClickListener {
    /** Returns true to keep the group as it is (no expand or collapse). */
    boolean onGroupClick(int flatPos);
}
