/*
 * Finds the 20 identified views of fragment_punctuality_reports and the FrameLayout root in one
 * pass and hands them to the base constructor. It accepts the view model through setVariable,
 * which dispatches by variable id to setViewModel. The dirty-flag cycle is the usual one:
 * invalidateAll sets bit 0x2 and requests a rebind, hasPendingBindings reports any set bit, and
 * executeBindings clears the bits without touching any view. All flag access is synchronized on
 * the binding.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;

public class FragmentPunctualityReportsBindingImpl extends FragmentPunctualityReportsBinding  {
    /**
     * No included layouts, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot, from 1 to 20. Slot 0 is kept for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(com.caldevio.R.id.tool_bar, 2);
        sViewsWithIds.put(com.caldevio.R.id.monthSpinner, 3);
        sViewsWithIds.put(com.caldevio.R.id.totalClassesTV, 4);
        sViewsWithIds.put(com.caldevio.R.id.joinedLateTV, 5);
        sViewsWithIds.put(com.caldevio.R.id.punctualityPC, 6);
        sViewsWithIds.put(com.caldevio.R.id.slidePercentTV, 7);
        sViewsWithIds.put(com.caldevio.R.id.late2MinLL, 8);
        // late2MinLineView gets slot 9, which the constructor casts to plain View.
        sViewsWithIds.put(R.id.late2MinLineView, 9);
        sViewsWithIds.put(com.caldevio.R.id.late5MinLL, 10);
        sViewsWithIds.put(com.caldevio.R.id.late5MinLineView, 11);
        sViewsWithIds.put(com.caldevio.R.id.late10MinLL, 12);
        sViewsWithIds.put(com.caldevio.R.id.late10MinLineView, 13);
        sViewsWithIds.put(com.caldevio.R.id.late15MinLL, 14);
        sViewsWithIds.put(com.caldevio.R.id.late15MinLineView, 15);
        sViewsWithIds.put(com.caldevio.R.id.late2MinTV, 16);
        sViewsWithIds.put(com.caldevio.R.id.late5MinTV, 17);
        sViewsWithIds.put(com.caldevio.R.id.late10MinTV, 18);
        sViewsWithIds.put(com.caldevio.R.id.late15MinTV, 19);
        sViewsWithIds.put(com.caldevio.R.id.progressBar, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPunctualityReportsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at 0 plus the ids mapped to 1 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPunctualityReportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order. For example, late10MinLL is
        // the third argument and comes from slot 12.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.ProgressBar) bindings[20]
            , (com.github.mikephil.charting.charts.PieChart) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Here the root is a FrameLayout, held only in this field.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initializer has already set every flag bit. invalidateAll narrows the flags to 0x2
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true; a full invalidation sets
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so updates from other threads are seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only when the id does not match.
        boolean variableSet = true;
        // 5 is the generated id of the viewModel variable
        if (5 == variableId) {
            // The cast throws ClassCastException if something other than a
            // PunctualityReportsViewModel is passed with id 5.
            setViewModel((com.evvero.master.ui.screens.punctualityreports.PunctualityReportsViewModel) variable);
        }
        else {
            // Returns false for an unknown id, so the caller can tell the variable is not part of
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvero.master.ui.screens.punctualityreports.PunctualityReportsViewModel ViewModel) {
        // Only stores the reference for getViewModel. No flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed object is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Clearing the flags completes the pending
            // rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
