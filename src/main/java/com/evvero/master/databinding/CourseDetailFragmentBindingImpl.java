/*
 * Concrete binding for course_detail_fragment that maps six id-bearing views plus the root into a
 * seven-slot array and casts them into the parent's fields. A dirty-flag long, guarded by the
 * instance lock, marks a pending rebind; invalidateAll sets it and executeBindings resets it
 * without touching any view. Variable id 5 is routed to setViewModel, which only keeps the
 * CourseDetailModel reference.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldevio.R;

public class CourseDetailFragmentBindingImpl extends CourseDetailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps id to array slot. For example, R.id.packageNameTV goes to 1, which the constructor
        // casts to TextView for packageNameTV. Every non-root slot has an id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.packageNameTV, 1);
        sViewsWithIds.put(R.id.arrow_course_iv, 2);
        sViewsWithIds.put(R.id.viewReportsTV, 3);
        sViewsWithIds.put(R.id.rvTitles, 4);
        sViewsWithIds.put(R.id.frame_layout, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CourseDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 and the six mapped views at 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CourseDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The LinearLayout root from slot 0 stays private, and its tag is cleared once it is
        // mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough for hasPendingBindings to report true until
                // executeBindings resets it.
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
        // Accepts only variable id 5 and returns false for any other id. The cast rejects values
        // that are not a CourseDetailModel, but it lets null through.
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.courses.CourseDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvero.master.ui.screens.courses.CourseDetailModel ViewModel) {
        // Assigns the inherited field and nothing else. No flag changes and no rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this always returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Leaves the views untouched. The reset only ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
