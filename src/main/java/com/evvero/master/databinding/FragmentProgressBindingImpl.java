/*
 * Finds every identified view of fragment_progress in one pass and hands it to the base
 * constructor, then runs the usual dirty-flag cycle with nothing to bind. sViewsWithIds maps each
 * view id to a slot in an Object array. mapBindings walks the inflated tree and fills those slots
 * plus slot 0 for the root, and the private constructor casts each slot to its field type.
 * mDirtyFlags is the shared state: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it, all under a lock on the binding itself.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;

public class FragmentProgressBindingImpl extends FragmentProgressBinding  {
    /**
     * The layout has no included layouts, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 26. Slot 0 is kept for the root, which is why the array is sized 27 in
     * the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dateSpinner, 1);
        sViewsWithIds.put(R.id.punctuality_root_rl, 2);
        sViewsWithIds.put(R.id.punctuality_iv, 3);
        sViewsWithIds.put(R.id.punctuality_ll, 4);
        sViewsWithIds.put(R.id.completed_lectures_tv, 5);
        sViewsWithIds.put(R.id.joined_time_cv, 6);
        // Example: joined_2_10_ll goes to slot 7, which the private constructor casts to
        // LinearLayout and passes as joined210Ll.
        sViewsWithIds.put(R.id.joined_2_10_ll, 7);
        sViewsWithIds.put(R.id.late_by_2_min_cv, 8);
        sViewsWithIds.put(R.id.late_by_5_min_cv, 9);
        sViewsWithIds.put(R.id.late_by_10_min_cv, 10);
        sViewsWithIds.put(R.id.late_by_15_min_cv, 11);
        sViewsWithIds.put(R.id.learning_hours_tv, 12);
        sViewsWithIds.put(R.id.overall_learning_lc, 13);
        sViewsWithIds.put(R.id.lectures_all_cv, 14);
        sViewsWithIds.put(R.id.videos_all_cv, 15);
        sViewsWithIds.put(R.id.materials_all_cv, 16);
        sViewsWithIds.put(R.id.tests_all_cv, 17);
        sViewsWithIds.put(R.id.subject_wise_learning_rl, 18);
        sViewsWithIds.put(R.id.subject_wise_learning_hgl, 19);
        sViewsWithIds.put(R.id.tabLayout, 20);
        sViewsWithIds.put(R.id.content_percent_cv, 21);
        sViewsWithIds.put(R.id.lectures_cv, 22);
        sViewsWithIds.put(R.id.videos_cv, 23);
        sViewsWithIds.put(R.id.materials_cv, 24);
        sViewsWithIds.put(R.id.tests_cv, 25);
        sViewsWithIds.put(R.id.resource_rv, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 covers the root at slot 0 plus slots 1 to 26 listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. bindings[5]
        // comes first because completedLecturesTv is the first view parameter there.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.evvero.master.ui.screens.reports.TitleValueIconCardView) bindings[21]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.evvero.master.ui.screens.reports.ValueTitleCardView) bindings[6]
            , (com.evvero.master.ui.screens.reports.ValueTitleCardView) bindings[10]
            , (com.evvero.master.ui.screens.reports.ValueTitleCardView) bindings[11]
            , (com.evvero.master.ui.screens.reports.ValueTitleCardView) bindings[8]
            , (com.evvero.master.ui.screens.reports.ValueTitleCardView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.evvero.master.ui.screens.reports.TitleValueIconCardView) bindings[14]
            , (com.evvero.master.ui.screens.reports.TitleValueIconCardView) bindings[22]
            , (com.evvero.master.ui.screens.reports.TitleValueIconCardView) bindings[16]
            , (com.evvero.master.ui.screens.reports.TitleValueIconCardView) bindings[24]
            , (com.github.mikephil.charting.charts.LineChart) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (com.evvero.master.ui.screens.reports.HorizontalGraphLayout) bindings[19]
            , (com.evvero.master.ui.screens.reports.ReportLayout) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            , (com.evvero.master.ui.screens.reports.TitleValueIconCardView) bindings[17]
            , (com.evvero.master.ui.screens.reports.TitleValueIconCardView) bindings[25]
            , (com.evvero.master.ui.screens.reports.TitleValueIconCardView) bindings[15]
            , (com.evvero.master.ui.screens.reports.TitleValueIconCardView) bindings[23]
            );
        // Slot 0 holds the root LinearLayout. It has no entry in sViewsWithIds and is kept only in
        // this field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it. setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initializer sets every bit of mDirtyFlags once super returns. invalidateAll then
        // narrows it to 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several
        // invalidations before the next pass cost a single execution.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use, so a value set on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned whatever id or value is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change can ever mark
        // the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write into views. Clearing the flags is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
