/*
 * Concrete binding for calendar_view_fragment. A static table maps view ids to slots in a
 * nine-element array that mapBindings fills from the inflated tree, and the private constructor
 * casts each slot into the parent's fields. A long of dirty flags records whether a rebind is
 * pending: invalidateAll sets it and requests a rebind, and executeBindings only clears it because
 * no layout expressions are evaluated. setVariable routes variable id 5 to setViewModel, which
 * stores the model in the inherited field.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldevio.R;

public class CalendarViewFragmentBindingImpl extends CalendarViewFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its index in the bindings array. For example,
        // R.id.cal_back_iV maps to 3, and the constructor casts bindings[3] to AppCompatImageView
        // for calBackIV. Index 0 is the root, and index 1 has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.noContentLayout, 2);
        sViewsWithIds.put(R.id.cal_back_iV, 3);
        sViewsWithIds.put(R.id.calendar_view, 4);
        sViewsWithIds.put(com.evvero.master.R.id.divider_cal, 5);
        sViewsWithIds.put(R.id.cal_frag_selected_dateTV, 6);
        sViewsWithIds.put(R.id.rvListCalendar, 7);
        sViewsWithIds.put(R.id.cal_progress, 8);
    }
    // views
    @NonNull
    private final com.evvero.master.view.CustomNestedScrollView mboundView0;
    /**
     * Starts with every bit set. Any nonzero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public CalendarViewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: the root at slot 0 plus slots 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CalendarViewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (com.evvero.master.view.CalendarView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // The root is kept privately as the CustomNestedScrollView from slot 0. noDataLayout in
        // slot 1 has no id entry, so mapBindings finds it through its view tag, and that tag is
        // cleared after mapping, as is the root's.
        this.mboundView0 = (com.evvero.master.view.CustomNestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.noDataLayout.setTag(null);
        // Stores this binding on the root so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes happen under the instance lock, matching the locked read in hasPendingBindings
        // and the reset in executeBindings.
        synchronized(this) {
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
        // Only variable id 5 is accepted, and every other id returns false. A
        // non-CalendarViewModel value throws ClassCastException, while null passes the cast and
        // clears the model.
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.calendar.CalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvero.master.ui.screens.calendar.CalendarViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings false. No view is updated here.
            mDirtyFlags = 0;
        }
    }
}
