/*
 * Child row holder for a checkable expandable list: it finds one CheckedTextView and hands it to
 * the library's base class through getCheckable, and setArtistName and setChecked write to that
 * same view.
 */
package com.evvero.master.viewHolder;

import android.util.Log;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;

import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import com.evvero.master.R;

public class MultiCheckArtistViewHolder extends CheckableChildViewHolder {

    public CheckedTextView childCheckedTextView;

    public MultiCheckArtistViewHolder(View itemView) {
        super(itemView);
        childCheckedTextView =
                (CheckedTextView) itemView.findViewById(R.id.list_item_multicheck_artist_name);

        // Runs before the holder is bound to any adapter item, so the logged position is
        // RecyclerView.NO_POSITION.
        Log.e("getAdapterPosition", "++++++"+getAdapterPosition());
    }

    @Override
    public Checkable getCheckable() {
        return childCheckedTextView;
    }

    public void setArtistName(String name) {
        childCheckedTextView.setText(name);
    }
    public void setChecked(boolean isChecked) {
        childCheckedTextView.setChecked(isChecked);
    }
}
