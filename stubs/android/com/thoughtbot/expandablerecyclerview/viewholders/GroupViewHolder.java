// Stand-in for thoughtbot's expandable RecyclerView library: the holder of a group's header row; a click on
// it expands or collapses the group (the adapter listens).
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    public GroupViewHolder(View itemView) {
        super(itemView);
    }
}
