/*
 * Abstract binding for the newer empty-state grade item layout: a retry button, an image, a
 * RelativeLayout root stored as linearLayoutView and a message text, plus a
 * SelectGradeEmptyItemViewModel. Its views are final fields, set once by the constructor. The
 * inflate and bind overloads all end in the library calls keyed by
 * item_select_grade_empty_view_new and return the binding the library builds for that layout,
 * while setViewModel is left abstract.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.grade.SelectGradeEmptyItemViewModel;

public abstract class ItemSelectGradeEmptyViewNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final ImageView imageView;

  /**
   * The layout's root view, held as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout linearLayoutView;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Null until setViewModel stores one; getViewModel returns it unchanged.
   */
  @Bindable
  protected SelectGradeEmptyItemViewModel mViewModel;

  /**
   * Stores each view reference passed in; no view is looked up here.
   */
  protected ItemSelectGradeEmptyViewNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnRetry, ImageView imageView,
      RelativeLayout linearLayoutView, AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.imageView = imageView;
    this.linearLayoutView = linearLayoutView;
    this.tvMessage = tvMessage;
  }

  public abstract void setViewModel(@Nullable SelectGradeEmptyItemViewModel viewModel);

  @Nullable
  public SelectGradeEmptyItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSelectGradeEmptyViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectGradeEmptyViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<ItemSelectGradeEmptyViewNewBinding>inflateInternal(inflater, R.layout.item_select_grade_empty_view_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectGradeEmptyViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectGradeEmptyViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemSelectGradeEmptyViewNewBinding>inflateInternal(inflater, R.layout.item_select_grade_empty_view_new, null, false, component);
  }

  @NonNull
  public static ItemSelectGradeEmptyViewNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectGradeEmptyViewNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails unless the view was inflated from item_select_grade_empty_view_new; the cast narrows
    // the library's result.
    return (ItemSelectGradeEmptyViewNewBinding)bind(component, view, R.layout.item_select_grade_empty_view_new);
  }
}
