/*
 * Shows MultiCheckGenre groups in an expandable, checkable RecyclerView. Each group row shows its
 * title through a GenreViewHolder, and each child row shows a FilterItem name in a
 * MultiCheckArtistViewHolder. An optional map, keyed by group title and holding item codes as
 * strings, decides which children are marked checked at bind time. Child binding only reads the
 * map and never changes it.
 */
package com.evvero.master.data.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablecheckrecyclerview.CheckableChildRecyclerViewAdapter;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.evvero.master.R;
import com.evvero.master.data.bean.FilterItem;
import com.evvero.master.viewHolder.GenreViewHolder;
import com.evvero.master.viewHolder.MultiCheckArtistViewHolder;
import com.evvero.master.viewHolder.MultiCheckGenre;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiCheckGenreAdapter extends CheckableChildRecyclerViewAdapter<GenreViewHolder, MultiCheckArtistViewHolder> {

    /**
     * Maps a group title to the codes, as strings, of the items to show checked. It stays empty
     * unless the two-argument constructor replaces it.
     */
    HashMap<String, ArrayList<String>> map = new HashMap<>();
    ArrayList<String> stringArrayList = new ArrayList<String>();

    public MultiCheckGenreAdapter(List<MultiCheckGenre> groups) {
        super(groups);
    }

    /**
     * Stores the caller's raw HashMap by reference, so later changes the caller makes to it show
     * up on the next bind. Its keys must be group titles and its values ArrayList<String> lists of
     * codes, or the lookups during child binding will not match or will fail to cast.
     */
    public MultiCheckGenreAdapter(List<MultiCheckGenre> groups, HashMap hashMap) {
        super(groups);
        this.map = hashMap;
    }

    @Override
    public MultiCheckArtistViewHolder onCreateCheckChildViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_multicheck_artist, parent, false);
        return new MultiCheckArtistViewHolder(view);
    }

    @Override
    public void onBindCheckChildViewHolder(MultiCheckArtistViewHolder holder, final int position, CheckedExpandableGroup group, int childIndex) {
        Log.e("item", "onBindCheckChildViewHolder : " + group.getItems().get(childIndex));
        // Every child item is treated as a FilterItem, and its name is copied into the row.
        FilterItem item = (FilterItem) group.getItems().get(childIndex);

        if (group.getItems().get(childIndex) instanceof FilterItem) {
            holder.setArtistName(item.getName());
        }

        // A row is checked only when its group's title has an entry whose list holds the item's
        // code as a string. For example, with {"Rock": ["12"]}, a child of group "Rock" whose
        // getCode().toString() is "12" is bound checked. A title with no entry leaves the holder
        // as it is.
        if (map.containsKey(group.getTitle())) {
            ArrayList<String> list = map.get(group.getTitle());
            if (list.contains(((FilterItem) group.getItems().get(childIndex)).getCode().toString())) {
                holder.setChecked(true);
            }
        }
    }

    @Override
    public GenreViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_genre,
                parent, false);
        return new GenreViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(GenreViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setGenreTitle(group);
    }
}
