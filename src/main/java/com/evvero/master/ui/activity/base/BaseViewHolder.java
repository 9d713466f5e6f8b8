package com.evvero.master.ui.activity.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list rows that bind themselves: the adapter calls onBind with the row's position.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(int position);
}
