/*
 * Exposes the eleven views of the grade-selection layout and a SelectYourGradeViewModel slot, plus
 * static factories that inflate R.layout.fragment_select_grade_updated or bind a view that is
 * already inflated. Overloads without a component delegate to the ones that take it, passing
 * DataBindingUtil's default component. The concrete subclass provides setViewModel, which is the
 * only way mViewModel gets set.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;
import com.evvero.master.ui.screens.grade.SelectYourGradeViewModel;

public abstract class FragmentSelectGradeUpdatedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dotsViewLayout;

  @NonNull
  public final AppCompatTextView loginTitleTextView;

  @NonNull
  public final LinearLayout myButtonLayout;

  @NonNull
  public final ProgressBar progressBarNew;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton signInButton;

  @NonNull
  public final AppCompatImageView topBackImageView;

  @NonNull
  public final AppCompatImageView topHeaderImageView;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  /**
   * Null until setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  protected SelectYourGradeViewModel mViewModel;

  /**
   * Views are assigned in parameter order. view17, view18 and view19 share the type View, and the
   * two AppCompatImageView parameters share theirs, so swapping any of them still compiles but
   * binds the wrong view.
   */
  protected FragmentSelectGradeUpdatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout dotsViewLayout, AppCompatTextView loginTitleTextView,
      LinearLayout myButtonLayout, ProgressBar progressBarNew, RecyclerView recyclerView,
      AppCompatButton signInButton, AppCompatImageView topBackImageView,
      AppCompatImageView topHeaderImageView, View view17, View view18, View view19) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsViewLayout = dotsViewLayout;
    this.loginTitleTextView = loginTitleTextView;
    this.myButtonLayout = myButtonLayout;
    this.progressBarNew = progressBarNew;
    this.recyclerView = recyclerView;
    this.signInButton = signInButton;
    this.topBackImageView = topBackImageView;
    this.topHeaderImageView = topHeaderImageView;
    this.view17 = view17;
    this.view18 = view18;
    this.view19 = view19;
  }

  public abstract void setViewModel(@Nullable SelectYourGradeViewModel viewModel);

  @Nullable
  public SelectYourGradeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectGradeUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload, passing the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectGradeUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent provides layout parameters for the root; with attachToParent true, the root is also
    // added to it.
    return ViewDataBinding.<FragmentSelectGradeUpdatedBinding>inflateInternal(inflater, R.layout.fragment_select_grade_updated, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSelectGradeUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectGradeUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root is not attached and gets no layout
    // parameters derived from a parent.
    return ViewDataBinding.<FragmentSelectGradeUpdatedBinding>inflateInternal(inflater, R.layout.fragment_select_grade_updated, null, false, component);
  }

  public static FragmentSelectGradeUpdatedBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectGradeUpdatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view came from R.layout.fragment_select_grade_updated.
    return (FragmentSelectGradeUpdatedBinding)bind(component, view, R.layout.fragment_select_grade_updated);
  }
}
