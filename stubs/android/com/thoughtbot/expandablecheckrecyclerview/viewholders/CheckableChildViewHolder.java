// Stand-in for thoughtbot's expandable check RecyclerView library: a child row holding a Checkable; a click
// on the row toggles it and tells the listener set on the holder.
package com.thoughtbot.expandablecheckrecyclerview.viewholders;

import android.view.View;
import android.widget.Checkable;

import com.thoughtbot.expandablecheckrecyclerview.listeners.OnChildCheckChangedListener;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public abstract class CheckableChildViewHolder extends ChildViewHolder {
    private OnChildCheckChangedListener listener;

    public CheckableChildViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            Checkable checkable = getCheckable();
            checkable.toggle();
            if (listener != null) {
                listener.onChildCheckChanged(v, checkable.isChecked(), getBindingAdapterPosition());
            }
        });
    }

    public abstract Checkable getCheckable();

    public void setOnChildCheckedListener(OnChildCheckChangedListener listener) {
        this.listener = listener;
    }
}
