/*
 * Shows genre groups in an expandable RecyclerView whose child rows use two layouts. The first
 * child of each group uses the multi-check artist row, and every later child uses the single-check
 * artist row. getChildViewType picks the type from the child's index within its group.
 * onCreateChildViewHolder inflates the matching layout and, for single-check rows, registers this
 * adapter as their check listener. onBindChildViewHolder writes each item's toString() text into
 * whichever holder it gets.
 */
package com.evvero.master.data.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablecheckrecyclerview.listeners.OnChildCheckChangedListener;
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.evvero.master.R;
import com.evvero.master.viewHolder.GenreViewHolder;
import com.evvero.master.viewHolder.MultiCheckArtistViewHolder;
import com.evvero.master.viewHolder.MultiCheckGenre;
import com.evvero.master.viewHolder.SingleCheckArtistViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MultiCheckGenreAdapterTrial extends MultiTypeExpandableRecyclerViewAdapter<GenreViewHolder, CheckableChildViewHolder> implements OnChildCheckChangedListener {
    /**
     * These child view types are the only two values isChild reports as children, so
     * getChildViewType must return one of them.
     */
    public static final int TYPE_HEADER = 3;
    public static final int TYPE_ITEM = 4;

    HashMap<String, ArrayList> map = new HashMap<>();
    ArrayList<String> stringArrayList = new ArrayList<String>();

    public MultiCheckGenreAdapterTrial(List<MultiCheckGenre> groups) {
        super(groups);
    }

    @Override
    public GenreViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_genre,
                parent, false);
        return new GenreViewHolder(view);
    }

    @Override
    public CheckableChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // The default branch builds the same single-check row as TYPE_ITEM, so any other type
        // value still gets a listener-bearing holder.
        switch (viewType) {
            case TYPE_HEADER: {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_multicheck_artist, parent, false);
                return new MultiCheckArtistViewHolder(view);
            }
            case TYPE_ITEM: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_singlecheck_arist, parent, false);
                SingleCheckArtistViewHolder viewHolder = new SingleCheckArtistViewHolder(view);
                // Routes this row's check changes to onChildCheckChanged on this adapter.
                viewHolder.setOnChildCheckedListener(this);
                return viewHolder;
            }
            default:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_singlecheck_arist, parent, false);
                SingleCheckArtistViewHolder viewHolder = new SingleCheckArtistViewHolder(view);
                viewHolder.setOnChildCheckedListener(this);
                return viewHolder;
        }
    }

    @Override
    public void onBindChildViewHolder(CheckableChildViewHolder holder, int position, ExpandableGroup group, int childIndex) {
        // Both holder kinds get the item's toString() text. A holder of any other
        // CheckableChildViewHolder subtype is left unbound.
        if (holder instanceof MultiCheckArtistViewHolder) {
            ((MultiCheckArtistViewHolder) holder).setArtistName(group.getItems().get(childIndex).toString());
        } else if (holder instanceof SingleCheckArtistViewHolder) {
            ((SingleCheckArtistViewHolder) holder).setArtistName(group.getItems().get(childIndex).toString());
        }
    }

    @Override
    public void onBindGroupViewHolder(GenreViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setGenreTitle(group);
    }

    @Override
    public int getChildViewType(int position, ExpandableGroup group, int childIndex) {
        if (isPositionHeader(childIndex)) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Only index 0 counts as a header, whatever the group size.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public boolean isChild(int viewType) {
        return viewType == TYPE_HEADER || viewType == TYPE_ITEM;
    }

    @Override
    public void onChildCheckChanged(View view, boolean isChecked, int childIndex) {

    }

    void selectedItems() {

    }
}
