/*
 * Abstract binding for one selectable grade row: a course name text inside a RelativeLayout, bound
 * to a SelectGradeItemViewModel. The static inflate and bind overloads forward to the library with
 * layout item_select_grade_view. The abstract setViewModel is where a subclass records the new
 * model and schedules a rebind.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.grade.SelectGradeItemViewModel;

public abstract class ItemSelectGradeViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView courseNameTV;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Null until setViewModel is called; getViewModel returns the same reference.
   */
  @Bindable
  protected SelectGradeItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register
   * listeners on.
   */
  protected ItemSelectGradeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView courseNameTV, RelativeLayout mainLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseNameTV = courseNameTV;
    this.mainLayout = mainLayout;
  }

  public abstract void setViewModel(@Nullable SelectGradeItemViewModel viewModel);

  @Nullable
  public SelectGradeItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSelectGradeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectGradeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, also becomes the parent.
    return ViewDataBinding.<ItemSelectGradeViewBinding>inflateInternal(inflater, R.layout.item_select_grade_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectGradeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectGradeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no layout parameters are taken from a container.
    return ViewDataBinding.<ItemSelectGradeViewBinding>inflateInternal(inflater, R.layout.item_select_grade_view, null, false, component);
  }

  @NonNull
  public static ItemSelectGradeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectGradeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result; the view must come from item_select_grade_view.
    return (ItemSelectGradeViewBinding)bind(component, view, R.layout.item_select_grade_view);
  }
}
