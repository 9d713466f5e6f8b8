// Stand-in for thoughtbot's expandable check RecyclerView library: told by a CheckableChildViewHolder that
// its row was clicked and its Checkable toggled.
package com.thoughtbot.expandablecheckrecyclerview.listeners;

import android.view.View;

public interface OnChildCheckChangedListener {
    /** flatPos is the row's position in the adapter. */
    void onChildCheckChanged(View view, boolean checked, int flatPos);
}
