/*
 * Concrete binding for fragment_reschedule_classes: a static table maps each child view id to a
 * slot, the public constructor asks mapBindings to walk the inflated tree and fill a 22-element
 * array, and the private constructor casts each slot into the field the base class expects. A long
 * of dirty flags, guarded by synchronizing on this instance, records whether a rebind is pending;
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;

public class FragmentRescheduleClassesBindingImpl extends FragmentRescheduleClassesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root FrameLayout, so ids are numbered 1 to 21; for example the
        // view with id tool_bar lands in bindings[2], which the private constructor casts to
        // Toolbar and passes as toolBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(com.caldevio.R.id.tool_bar, 2);
        sViewsWithIds.put(com.caldevio.R.id.nsv, 3);
        sViewsWithIds.put(R.id.layout1, 4);
        sViewsWithIds.put(com.caldevio.R.id.monthTV, 5);
        sViewsWithIds.put(R.id.guidelineLeft, 6);
        sViewsWithIds.put(R.id.layout_2, 7);
        sViewsWithIds.put(com.caldevio.R.id.requestSpinner, 8);
        sViewsWithIds.put(R.id.layout3, 9);
        sViewsWithIds.put(com.caldevio.R.id.coursesSpinner, 10);
        sViewsWithIds.put(R.id.layout4, 11);
        sViewsWithIds.put(com.caldevio.R.id.requestStatusSpinner, 12);
        sViewsWithIds.put(R.id.layout5, 13);
        sViewsWithIds.put(com.caldevio.R.id.yearSpinner, 14);
        sViewsWithIds.put(R.id.layout6, 15);
        sViewsWithIds.put(com.caldevio.R.id.monthSpinner, 16);
        sViewsWithIds.put(com.caldevio.R.id.dataLayout, 17);
        sViewsWithIds.put(com.caldevio.R.id.classesRecyclerview, 18);
        sViewsWithIds.put(com.caldevio.R.id.bottom_dim, 19);
        sViewsWithIds.put(com.caldevio.R.id.errorTV, 20);
        sViewsWithIds.put(com.caldevio.R.id.rescheduleProgressBar, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRescheduleClassesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers slot 0 for the root plus slots 1 to 21 listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentRescheduleClassesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order; bottomDim,
        // for instance, comes second but reads bindings[19].
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.Spinner) bindings[10]
            , (com.google.android.flexbox.FlexboxLayout) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.Spinner) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag tags the root view for this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first binding pass as soon as the views are
        // wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing the all-ones starting value; any nonzero value
                // makes hasPendingBindings return true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; its value is cast to RescheduleClassViewModel, so an
        // object of another type throws ClassCastException, and any other id returns false without
        // changing anything.
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.reschedule.RescheduleClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.reschedule.RescheduleClassViewModel ViewModel) {
        // Only stores the reference; it sets no dirty flag and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the base was given a count of 0, so changes never trigger
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
