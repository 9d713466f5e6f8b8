/*
 * Holds typed references to the views of fragment_quiz_zone and a bindable QuizZoneViewModel. Its
 * inflate and bind entry points all resolve to ViewDataBinding with this layout's id. The
 * protected constructor stores the views that a concrete subclass found. That subclass also
 * supplies setViewModel, while getViewModel reads mViewModel back.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evvero.master.R;
import com.evvero.master.ui.screens.quizzone.QuizZoneViewModel;

public abstract class FragmentQuizZoneBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView descriptionTv;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View errorLayout;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView quizRv;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Null until setViewModel runs.
   */
  @Bindable
  protected QuizZoneViewModel mViewModel;

  /**
   * A subclass must pass views in this parameter order, since any swap of two View-typed arguments
   * would still compile.
   */
  protected FragmentQuizZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView descriptionTv, View errorLayout, NestedScrollView nsv,
      ProgressBar progressBar, RecyclerView quizRv, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.descriptionTv = descriptionTv;
    this.errorLayout = errorLayout;
    this.nsv = nsv;
    this.progressBar = progressBar;
    this.quizRv = quizRv;
    this.toolBar = toolBar;
  }

  /**
   * Implemented by a concrete subclass.
   */
  public abstract void setViewModel(@Nullable QuizZoneViewModel viewModel);

  @Nullable
  public QuizZoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentQuizZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_quiz_zone into root, attaching it only if attachToRoot is true.
    return ViewDataBinding.<FragmentQuizZoneBinding>inflateInternal(inflater, R.layout.fragment_quiz_zone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add getRoot() to a view hierarchy.
    return ViewDataBinding.<FragmentQuizZoneBinding>inflateInternal(inflater, R.layout.fragment_quiz_zone, null, false, component);
  }

  public static FragmentQuizZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding class mapped to this layout id.
    return (FragmentQuizZoneBinding)bind(component, view, R.layout.fragment_quiz_zone);
  }
}
