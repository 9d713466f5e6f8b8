package com.evvero.master.viewHolder;

import android.view.View;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;
import com.evvero.master.R;

/**
 * Header row of a filter group in the check lists: shows the group's title.
 */
public class GenreViewHolder extends GroupViewHolder {

    private TextView genreName;

    public GenreViewHolder(View itemView) {
        super(itemView);
        genreName = itemView.findViewById(R.id.list_item_genre_name);
    }

    public void setGenreTitle(ExpandableGroup genre) {
        genreName.setText(genre.getTitle());
    }
}
