/*
 * Child row holder that finds one CheckedTextView, supplies it to the library's base class through
 * getCheckable for checked-state handling, and sets its text through setArtistName; unlike the
 * multi-check holder, the view field stays private.
 */
package com.evvero.master.viewHolder;

import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;

import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import com.evvero.master.R;

public class SingleCheckArtistViewHolder extends CheckableChildViewHolder {

    private CheckedTextView childCheckedTextView;

    public SingleCheckArtistViewHolder(View itemView) {
    super(itemView);
        childCheckedTextView =
                (CheckedTextView) itemView.findViewById(R.id.list_item_singlecheck_artist_name);
}

    @Override
    public Checkable getCheckable() {
        return childCheckedTextView;
    }

    public void setArtistName(String name) {
        childCheckedTextView.setText(name);
    }

}
