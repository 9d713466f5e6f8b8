// Stand-in for thoughtbot's expandable RecyclerView library, on androidx RecyclerView: lists each group as a
// header row followed, while the group is expanded, by one row per child; a click on a header expands or
// collapses its group. Subclasses may give children their own view types (getChildViewType / isChild).
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * Expand state is held in a plain array that is lost when the adapter is recreated, and this
 * adapter offers no calls to toggle or query a group from code, unlike the library, which has
 * toggleGroup, isGroupExpanded and instance-state saving.
 */
public abstract class MultiTypeExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int CHILD = 1;
    private static final int GROUP = 2;

    protected final List<? extends ExpandableGroup> groups;
    private final boolean[] expanded;
    private OnGroupClickListener groupClickListener;

    public MultiTypeExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public int getChildViewType(int position, ExpandableGroup group, int childIndex) {
        return CHILD;
    }

    public boolean isChild(int viewType) {
        return viewType == CHILD;
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.groupClickListener = listener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < groups.size(); g++) {
            count += 1 + (expanded[g] ? groups.get(g).getItemCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? GROUP : getChildViewType(position, groups.get(at[0]), at[1]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isChild(viewType)) {
            return onCreateChildViewHolder(parent, viewType);
        }
        GVH holder = onCreateGroupViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> onGroupClicked(holder.getBindingAdapterPosition()));
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        ExpandableGroup group = groups.get(at[0]);
        if (at[1] < 0) {
            // The header is bound here without calling the holder's expand or collapse, unlike the
            // library, which calls one of them on each bind so the holder can show its group's
            // state.
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, at[1]);
        }
    }

    /** {group index, child index} of a flat position; the child index is -1 for the group's header. */
    protected int[] locate(int flatPosition) {
        int first = 0;
        for (int g = 0; g < groups.size(); g++) {
            int rows = 1 + (expanded[g] ? groups.get(g).getItemCount() : 0);
            if (flatPosition < first + rows) {
                return new int[] {g, flatPosition - first - 1};
            }
            first += rows;
        }
        throw new IndexOutOfBoundsException("No row at " + flatPosition);
    }

    private void onGroupClicked(int flatPosition) {
        if (flatPosition == RecyclerView.NO_POSITION
                || groupClickListener != null && groupClickListener.onGroupClick(flatPosition)) {
            return;
        }
        int g = locate(flatPosition)[0];
        int children = groups.get(g).getItemCount();
        expanded[g] = !expanded[g];
        if (expanded[g]) {
            notifyItemRangeInserted(flatPosition + 1, children);
        } else {
            notifyItemRangeRemoved(flatPosition + 1, children);
        }
    }
}
