// Stand-in for thoughtbot's expandable check RecyclerView library, on androidx RecyclerView: an expandable
// list whose child rows are checkable. A child row shows its group's check state; a click records the new
// state in the group and tells the OnCheckChildClickListener.
package com.thoughtbot.expandablecheckrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablecheckrecyclerview.listeners.OnCheckChildClickListener;
import com.thoughtbot.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.thoughtbot.expandablecheckrecyclerview.viewholders.CheckableChildViewHolder;
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * Check state lives only in each group's selectedChildren, and this adapter offers no way to check
 * or clear children from code or to save the choices across a configuration change, unlike the
 * library's adapter, which has clearChoices, checkChild and instance-state saving.
 */
public abstract class CheckableChildRecyclerViewAdapter<GVH extends GroupViewHolder, CCVH extends CheckableChildViewHolder>
        extends MultiTypeExpandableRecyclerViewAdapter<GVH, CCVH> {
    private OnCheckChildClickListener childClickListener;

    public CheckableChildRecyclerViewAdapter(List<? extends CheckedExpandableGroup> groups) {
        super(groups);
    }

    public abstract CCVH onCreateCheckChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCheckChildViewHolder(CCVH holder, int flatPosition, CheckedExpandableGroup group,
            int childIndex);

    public void setChildClickListener(OnCheckChildClickListener listener) {
        this.childClickListener = listener;
    }

    @Override
    public final CCVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        CCVH holder = onCreateCheckChildViewHolder(parent, viewType);
        holder.setOnChildCheckedListener((view, checked, flatPos) -> {
            if (flatPos == RecyclerView.NO_POSITION) {
                return;
            }
            int[] at = locate(flatPos);
            CheckedExpandableGroup group = (CheckedExpandableGroup) groups.get(at[0]);
            group.onChildClicked(at[1], checked);
            if (childClickListener != null) {
                childClickListener.onCheckChildClick(view, checked, group, at[1]);
            }
        });
        return holder;
    }

    @Override
    public final void onBindChildViewHolder(CCVH holder, int flatPosition, ExpandableGroup group, int childIndex) {
        CheckedExpandableGroup checkedGroup = (CheckedExpandableGroup) group;
        holder.getCheckable().setChecked(checkedGroup.isChildChecked(childIndex));
        onBindCheckChildViewHolder(holder, flatPosition, checkedGroup, childIndex);
    }
}
