/*
 * Exposes the three text views of the rejected grade-transition bottom sheet as public final
 * fields: one for calling, one for mail and one for remarks. The inflate overloads all resolve to
 * inflateInternal with R.layout.bottom_sheet_grade_transition_rejected, and bind wraps a view
 * already inflated from it. The subclass resolves the views and passes them to the protected
 * constructor, which stores each one once.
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

public abstract class BottomSheetGradeTransitionRejectedBinding extends ViewDataBinding {
  @NonNull
  public final TextView callTV;

  @NonNull
  public final TextView mailTV;

  @NonNull
  public final TextView remarksTV;

  /**
   * All three arguments are TextView, so the order callTV, mailTV, remarksTV must be kept;
   * swapping any two would compile but wire the wrong view.
   */
  protected BottomSheetGradeTransitionRejectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView callTV, TextView mailTV, TextView remarksTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callTV = callTV;
    this.mailTV = mailTV;
    this.remarksTV = remarksTV;
  }

  /**
   * When attachToRoot is true the layout joins root; otherwise root, which may be null, only
   * supplies layout parameters.
   */
  @NonNull
  public static BottomSheetGradeTransitionRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGradeTransitionRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGradeTransitionRejectedBinding>inflateInternal(inflater, R.layout.bottom_sheet_grade_transition_rejected, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the returned root has no container layout parameters.
   */
  @NonNull
  public static BottomSheetGradeTransitionRejectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGradeTransitionRejectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGradeTransitionRejectedBinding>inflateInternal(inflater, R.layout.bottom_sheet_grade_transition_rejected, null, false, component);
  }

  /**
   * Reuses an already inflated view of this layout instead of inflating, with the default
   * component.
   */
  public static BottomSheetGradeTransitionRejectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view has to come from
   * bottom_sheet_grade_transition_rejected.
   */
  @Deprecated
  public static BottomSheetGradeTransitionRejectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetGradeTransitionRejectedBinding)bind(component, view, R.layout.bottom_sheet_grade_transition_rejected);
  }
}
