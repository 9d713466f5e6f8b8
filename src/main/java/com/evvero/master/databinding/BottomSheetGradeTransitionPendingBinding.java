/*
 * Holds the two text views of the pending grade-transition bottom sheet: one for the grade being
 * left and one for the grade being requested. All inflate overloads end in inflateInternal with
 * R.layout.bottom_sheet_grade_transition_pending, and bind reuses an inflated view. The subclass
 * supplies both views once through the constructor.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;

public abstract class BottomSheetGradeTransitionPendingBinding extends ViewDataBinding {
  @NonNull
  public final TextView gradeFromTV;

  @NonNull
  public final TextView gradeToTV;

  /**
   * gradeFromTV and gradeToTV are both TextView, so passing them in the wrong order would compile
   * but swap the two grades.
   */
  protected BottomSheetGradeTransitionPendingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView gradeFromTV, TextView gradeToTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradeFromTV = gradeFromTV;
    this.gradeToTV = gradeToTV;
  }

  /**
   * attachToRoot decides whether the layout is added to root or root only lends it layout
   * parameters.
   */
  @NonNull
  public static BottomSheetGradeTransitionPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGradeTransitionPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGradeTransitionPendingBinding>inflateInternal(inflater, R.layout.bottom_sheet_grade_transition_pending, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned view is detached and has no layout parameters.
   */
  @NonNull
  public static BottomSheetGradeTransitionPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGradeTransitionPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGradeTransitionPendingBinding>inflateInternal(inflater, R.layout.bottom_sheet_grade_transition_pending, null, false, component);
  }

  /**
   * Binds to an existing view from this layout using the default component.
   */
  public static BottomSheetGradeTransitionPendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects a view inflated from bottom_sheet_grade_transition_pending.
   */
  @Deprecated
  public static BottomSheetGradeTransitionPendingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetGradeTransitionPendingBinding)bind(component, view, R.layout.bottom_sheet_grade_transition_pending);
  }
}
