/*
 * Concrete binding for fragment_performance. A static table assigns each view id a slot in the
 * bindings array, mapBindings fills that array from the inflated tree, and the private constructor
 * casts each slot into the base class's public fields. There are no variables, so setVariable
 * stores nothing and executeBindings only clears the dirty flag. invalidateAll and requestRebind
 * exist only to drive the pending-binding state.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.evvero.master.R;
import com.evvero.master.ui.screens.reports.HorizontalGraphLayout;
import com.evvero.master.ui.screens.reports.ReportLayout;

public class FragmentPerformanceBindingImpl extends FragmentPerformanceBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers follow the order of the ids here, from dateSpinner at 1 to
   * subject_wise_accuracy_hgl at 21. Slot 0 stays free for the root LinearLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.dateSpinner, 1);
    sViewsWithIds.put(R.id.practice_test_taken_rl, 2);
    sViewsWithIds.put(R.id.practice_test_taken_rv, 3);
    sViewsWithIds.put(R.id.subject_wise_practice_rl, 4);
    sViewsWithIds.put(R.id.subject_wise_practice_hgl, 5);
    sViewsWithIds.put(R.id.subject_wise_reports_tv, 6);
    sViewsWithIds.put(R.id.tabLayout, 7);
    sViewsWithIds.put(R.id.subject_wise_tab_layout_border_view, 8);
    sViewsWithIds.put(R.id.chapter_reports_rv, 9);
    sViewsWithIds.put(R.id.viewTestReports, 10);
    sViewsWithIds.put(R.id.mock_test_iv, 11);
    sViewsWithIds.put(R.id.mock_test_count_tv, 12);
    sViewsWithIds.put(R.id.mock_average_percentage_cpi, 13);
    sViewsWithIds.put(R.id.mock_average_percentage_tv, 14);
    sViewsWithIds.put(R.id.percent_comparison_lc, 15);
    sViewsWithIds.put(R.id.subject_wise_mock_rl, 16);
    sViewsWithIds.put(R.id.subject_wise_mock_hgl, 17);
    sViewsWithIds.put(R.id.subject_wise_attempt_rl, 18);
    sViewsWithIds.put(R.id.subject_wise_attempt_hgl, 19);
    sViewsWithIds.put(R.id.subject_wise_accuracy_rl, 20);
    sViewsWithIds.put(R.id.subject_wise_accuracy_hgl, 21);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentPerformanceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // 22 slots: the root at 0 plus the 21 mapped ids. This count must grow when an id is added
      // to the map.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FragmentPerformanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's alphabetical order, not the slot order. For example,
    // chapterReportsRv comes first but lives in slot 9, and dateSpinner (slot 1) comes second.
    super(bindingComponent, root, 0
      , (RecyclerView) bindings[9]
      , (Spinner) bindings[1]
      , (CircularProgressIndicator) bindings[13]
      , (TextView) bindings[14]
      , (TextView) bindings[12]
      , (ImageView) bindings[11]
      , (LineChart) bindings[15]
      , (ReportLayout) bindings[2]
      , (RecyclerView) bindings[3]
      , (HorizontalGraphLayout) bindings[21]
      , (ReportLayout) bindings[20]
      , (HorizontalGraphLayout) bindings[19]
      , (ReportLayout) bindings[18]
      , (HorizontalGraphLayout) bindings[17]
      , (ReportLayout) bindings[16]
      , (HorizontalGraphLayout) bindings[5]
      , (ReportLayout) bindings[4]
      , (TextView) bindings[6]
      , (View) bindings[8]
      , (TabLayout) bindings[7]
      , (TextView) bindings[10]
      );
    // The root is not in the id map, so it is held privately rather than as a public field.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so a later bind on the same view can return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending until executeBindings resets it.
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
    // Stores nothing for any id and always returns true.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change can ever trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No views are bound to expressions, so clearing the flags is all the rebind does.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
