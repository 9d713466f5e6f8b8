/*
 * Declares the view handles and view-model slot for the fragment_select_your_grade layout, with
 * static factories that inflate that layout or wrap an existing view tree. Overloads without a
 * component use DataBindingUtil's default component and forward to the deprecated overloads, which
 * call the ViewDataBinding helpers. The concrete subclass implements setViewModel and supplies the
 * views through the protected constructor.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;
import com.evvero.master.ui.screens.grade.SelectYourGradeViewModel;

public abstract class FragmentSelectYourGradeBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final AppCompatTextView loginTitleTextView;

  @NonNull
  public final ProgressBar progressBar;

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

  @NonNull
  public final View view20;

  /**
   * Set through the subclass setViewModel; null until then, and returned as is by getViewModel.
   */
  @Bindable
  protected SelectYourGradeViewModel mViewModel;

  /**
   * Arguments are stored in their fields in parameter order, so a subclass must pass each view in
   * the matching position.
   */
  protected FragmentSelectYourGradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline5, AppCompatTextView loginTitleTextView,
      ProgressBar progressBar, RecyclerView recyclerView, AppCompatButton signInButton,
      AppCompatImageView topBackImageView, AppCompatImageView topHeaderImageView, View view17,
      View view18, View view19, View view20) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline5 = guideline5;
    this.loginTitleTextView = loginTitleTextView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.signInButton = signInButton;
    this.topBackImageView = topBackImageView;
    this.topHeaderImageView = topHeaderImageView;
    this.view17 = view17;
    this.view18 = view18;
    this.view19 = view19;
    this.view20 = view20;
  }

  /**
   * The subclass stores the view model, marks it dirty and schedules a binding pass.
   */
  public abstract void setViewModel(@Nullable SelectYourGradeViewModel viewModel);

  @Nullable
  public SelectYourGradeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectYourGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null there is no parent to attach to, so attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectYourGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectYourGradeBinding>inflateInternal(inflater, R.layout.fragment_select_your_grade, root, attachToRoot, component);
  }

  /**
   * Creates a detached view tree with no parent.
   */
  @NonNull
  public static FragmentSelectYourGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectYourGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectYourGradeBinding>inflateInternal(inflater, R.layout.fragment_select_your_grade, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_select_your_grade.
   */
  public static FragmentSelectYourGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectYourGradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSelectYourGradeBinding)bind(component, view, R.layout.fragment_select_your_grade);
  }
}
