/*
 * Concrete binding for list_stream. It maps all six child views by id into slots 1 to 6, takes the
 * ConstraintLayout root from slot 0, and accepts the viewModel variable. It observes no fields and
 * binds no values, so executeBindings only resets mDirtyFlags. setViewModel stores the reference
 * that getViewModel returns.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvero.master.R;

public class ListStreamBindingImpl extends ListStreamBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every child view has an id entry; only the root in slot 0 is located by tag, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.view_select, 1);
        sViewsWithIds.put(R.id.view_unselcted, 2);
        sViewsWithIds.put(R.id.stream_radio_selected, 3);
        sViewsWithIds.put(R.id.stream_radio_unselected, 4);
        sViewsWithIds.put(R.id.stream_heading, 5);
        sViewsWithIds.put(R.id.stream_discription, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ListStreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 goes to streamDiscription, 5 to streamHeading, 3 and 4 to the selected and
        // unselected images, and 1 and 2 to viewSelect and viewUnselcted, matching the id table.
        // Zero local fields are observed.
        super(bindingComponent, root, 0
            , (com.evvero.master.view.CustomTextView) bindings[6]
            , (com.evvero.master.view.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.select.stream.ItemSelectStreamViewModel) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.select.stream.ItemSelectStreamViewModel ViewModel) {
        // Only stores the reference for getViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, the pass only clears every pending bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
