/*
 * Provides the concrete binding for the dashboard reports layout, which hands 24 views with ids to
 * the parent constructor as well as the root. A static table maps each view id to a slot from 1 to
 * 24, and mapBindings fills a 25-slot array with slot 0 as the root. The private constructor casts
 * every slot to its view type in slot order. After construction, invalidateAll sets a nonzero
 * dirty value and requests a rebind. executeBindings only resets that value to 0, and setVariable
 * accepts only BR.viewModel, storing a DashboardReportsViewModel.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;

/*
 * Data-binding class of R.layout.fragment_dashboard_reports, written in the form of the generated ones beside it.
 */
public class FragmentDashboardReportsBindingImpl extends FragmentDashboardReportsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with its slot in the bindings array. The slots run from 1 to 24
        // without gaps, leaving 0 for the root, and each must match the index read for that view
        // in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ClassesTypeTV, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.attendanceCountTV, 3);
        sViewsWithIds.put(R.id.attendancePC, 4);
        sViewsWithIds.put(R.id.attendanceTV, 5);
        sViewsWithIds.put(R.id.attendanceTotalCountTV, 6);
        sViewsWithIds.put(R.id.attendanceTypeRV, 7);
        sViewsWithIds.put(R.id.attendanceTypeTV, 8);
        sViewsWithIds.put(R.id.classesCountTV, 9);
        sViewsWithIds.put(R.id.classesPC, 10);
        sViewsWithIds.put(R.id.classesTV, 11);
        sViewsWithIds.put(R.id.classesTabBorderView, 12);
        sViewsWithIds.put(R.id.classesTabRV, 13);
        sViewsWithIds.put(R.id.classesTotalCountTV, 14);
        sViewsWithIds.put(R.id.classesTypeRV, 15);
        // For example, monthCV maps to slot 16, and the constructor casts bindings[16] to CardView
        // as its sixteenth view argument.
        sViewsWithIds.put(R.id.monthCV, 16);
        sViewsWithIds.put(R.id.monthTV, 17);
        sViewsWithIds.put(R.id.overallCV, 18);
        sViewsWithIds.put(R.id.overallTV, 19);
        sViewsWithIds.put(R.id.progressBar, 20);
        sViewsWithIds.put(R.id.testHBC, 21);
        sViewsWithIds.put(R.id.tool_bar, 22);
        sViewsWithIds.put(R.id.weekCV, 23);
        sViewsWithIds.put(R.id.weekTV, 24);
    }
    // views
    @NonNull
    private final ViewGroup mboundView0;

    public FragmentDashboardReportsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one slot for the root plus the 24 ids in the table, so bindings[24], the last
        // index read below, is inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardReportsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable fields are tracked, which is why onFieldChange returns false.
        // The view arguments follow in slot order 1 to 24, each cast to its widget type, including
        // PieChart and HorizontalBarChart from the charting library. A view of another class at
        // one of these ids throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.github.mikephil.charting.charts.PieChart) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.github.mikephil.charting.charts.PieChart) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ProgressBar) bindings[20]
            , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 is the root, cast to ViewGroup; its tag is cleared after mapping, and setRootTag
        // then records this binding on root.
        this.mboundView0 = (ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty value to 0x2L and requests a rebind, so hasPendingBindings reports true
        // until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Only BR.viewModel is accepted. Other ids return false, and a value that is not a
        // DashboardReportsViewModel throws ClassCastException at the cast.
        if (com.evvero.master.BR.viewModel == variableId) {
            setViewModel((com.evvero.master.ui.screens.dashboardreports.DashboardReportsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.dashboardreports.DashboardReportsViewModel ViewModel) {
        // Only stores the reference in the inherited field; no dirty bit is set and no rebind is
        // requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole binding pass, so no view receives a value from the view
            // model.
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run after the super constructor returns and before the constructor body,
     * so invalidateAll's 0x2L replaces this all-bits value before the object is used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
