/*
 * Binds the reward item layout, a RelativeLayout root with nine child views, to the typed view
 * fields of ItemRewardViewBinding. The static id table tells mapBindings which array slot each
 * view id fills, and the private constructor casts those slots into the fields. The layout has no
 * variables or expressions, so the dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldevio.R;

public class ItemRewardViewBindingImpl extends ItemRewardViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is mapped to its slot in the bindings array; slot 0 is kept for the root, so the
        // nine ids fill slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.descLayout, 1);
        sViewsWithIds.put(com.evvero.master.R.id.rewardRankTV, 2);
        sViewsWithIds.put(com.evvero.master.R.id.imagesLL, 3);
        sViewsWithIds.put(com.evvero.master.R.id.imageView_prize1, 4);
        sViewsWithIds.put(com.evvero.master.R.id.imageView_prize2, 5);
        sViewsWithIds.put(com.evvero.master.R.id.rewardCashPrizeTV, 6);
        sViewsWithIds.put(com.evvero.master.R.id.layout3, 7);
        sViewsWithIds.put(R.id.rewardValueTV, 8);
        sViewsWithIds.put(com.evvero.master.R.id.scholarshipImageView, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemRewardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the bindings array: the root at index 0 plus the nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRewardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the layout observes no fields; each cast must match the view type in the
        // layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.evvero.master.view.CustomTextView) bindings[6]
            , (com.evvero.master.view.CustomTextView) bindings[2]
            , (com.evvero.master.view.CustomTextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag on the root; setRootTag then attaches this binding to the same
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has; setting it marks the whole binding stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is all that is needed for hasPendingBindings
            // to report false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
