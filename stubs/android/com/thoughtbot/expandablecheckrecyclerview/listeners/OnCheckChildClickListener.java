// Stand-in for thoughtbot's expandable check RecyclerView library: told by CheckableChildRecyclerViewAdapter
// which child of which group the user checked or unchecked.
package com.thoughtbot.expandablecheckrecyclerview.listeners;

import android.view.View;

import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;

public interface OnCheckChildClickListener {
    void onCheckChildClick(View v, boolean checked, CheckedExpandableGroup group, int childIndex);
}
