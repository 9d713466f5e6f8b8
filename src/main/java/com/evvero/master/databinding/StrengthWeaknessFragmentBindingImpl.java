/*
 * Supplies the concrete views for the strength and weakness screen. It maps 17 view slots, passes
 * them up in field order and stores the view model without binding any expressions from it.
 * Construction maps the views, clears binding tags, registers on the root, and then invalidateAll
 * schedules a pass. executeBindings only resets the dirty flags.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.strengthsnWeakness.StrengthWeaknessViewModel;

public class StrengthWeaknessFragmentBindingImpl extends StrengthWeaknessFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array filled by mapBindings. Slot 0 is the root FrameLayout. Slot
        // 1, llSubjects, has no entry here, so it is located by its binding tag instead of an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(com.caldevio.R.id.tool_bar, 3);
        sViewsWithIds.put(com.caldevio.R.id.subjects, 4);
        sViewsWithIds.put(com.caldevio.R.id.mainView, 5);
        sViewsWithIds.put(R.id.cvStrong, 6);
        sViewsWithIds.put(R.id.tvStrong, 7);
        sViewsWithIds.put(R.id.cvWeak, 8);
        sViewsWithIds.put(R.id.tvWeak, 9);
        sViewsWithIds.put(R.id.appreciation_message, 10);
        sViewsWithIds.put(R.id.rvStregths, 11);
        sViewsWithIds.put(com.caldevio.R.id.llNoData, 12);
        sViewsWithIds.put(R.id.ivNoData, 13);
        sViewsWithIds.put(R.id.tvNoData, 14);
        sViewsWithIds.put(R.id.no_reports_message, 15);
        sViewsWithIds.put(com.caldevio.R.id.progressBar, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public StrengthWeaknessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private StrengthWeaknessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter list, not slot order;
        // appreciationMessage, for example, is the second view yet comes from slot 10.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag that located llSubjects during mapping, as is done for the root below.
        this.llSubjects.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate-all bit, which is 0x2 in this class; any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        // Example: setVariable(5, vm) stores vm and returns true, while any other id leaves state
        // unchanged and returns false. A non-null variable of another type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 5 is the generated id of the viewModel variable
        if (5 == variableId) {
            setViewModel((StrengthWeaknessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested, since
     * executeBindings reads nothing from it.
     */
    public void setViewModel(@Nullable StrengthWeaknessViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count passed up is 0, so no
        // field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags only; no view values are computed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
