/*
 * Abstract binding for the empty-state grade item: it holds the retry button, the root
 * LinearLayout and the message text, plus the SelectGradeEmptyItemViewModel bound to them. All of
 * the static inflate and bind methods end in the library's inflateInternal or bind with layout
 * item_select_grade_empty_view, and they return the binding the library creates for that layout.
 * setViewModel is left to the subclass, which decides how view model changes reach the views.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.grade.SelectGradeEmptyItemViewModel;

public abstract class ItemSelectGradeEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final LinearLayout linearLayoutView;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Written only by subclasses in setViewModel; getViewModel returns it as is, so it is null until
   * one is set.
   */
  @Bindable
  protected SelectGradeEmptyItemViewModel mViewModel;

  /**
   * Takes views that the subclass has already looked up; _localFieldCount is how many observable
   * fields the subclass tracks.
   */
  protected ItemSelectGradeEmptyViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnRetry, LinearLayout linearLayoutView,
      AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.linearLayoutView = linearLayoutView;
    this.tvMessage = tvMessage;
  }

  public abstract void setViewModel(@Nullable SelectGradeEmptyItemViewModel viewModel);

  @Nullable
  public SelectGradeEmptyItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSelectGradeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectGradeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<ItemSelectGradeEmptyViewBinding>inflateInternal(inflater, R.layout.item_select_grade_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectGradeEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectGradeEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated view gets no layout parameters from a container.
    return ViewDataBinding.<ItemSelectGradeEmptyViewBinding>inflateInternal(inflater, R.layout.item_select_grade_empty_view, null, false, component);
  }

  @NonNull
  public static ItemSelectGradeEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectGradeEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view inflated from this layout; the library's result is cast
    // to this type.
    return (ItemSelectGradeEmptyViewBinding)bind(component, view, R.layout.item_select_grade_empty_view);
  }
}
