/*
 * Holds the views of the course_detail_fragment layout (the package name text, arrow image,
 * reports text, title list, frame container and progress bar) plus an optional CourseDetailModel.
 * The static inflate and bind methods resolve the layout id through ViewDataBinding, and a
 * concrete subclass supplies the cast views to the protected constructor. The model is stored
 * through the abstract setViewModel and read through getViewModel.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;
import com.evvero.master.ui.screens.courses.CourseDetailModel;

public abstract class CourseDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowCourseIv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView packageNameTV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTitles;

  @NonNull
  public final TextView viewReportsTV;

  /**
   * Stays null until setViewModel runs in a subclass, so getViewModel callers must handle null.
   */
  @Bindable
  protected CourseDetailModel mViewModel;

  /**
   * Views arrive already cast by the subclass. _localFieldCount sizes the base class's array of
   * observable-field listeners.
   */
  protected CourseDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowCourseIv, FrameLayout frameLayout, TextView packageNameTV,
      ProgressBar progressBar, RecyclerView rvTitles, TextView viewReportsTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowCourseIv = arrowCourseIv;
    this.frameLayout = frameLayout;
    this.packageNameTV = packageNameTV;
    this.progressBar = progressBar;
    this.rvTitles = rvTitles;
    this.viewReportsTV = viewReportsTV;
  }

  public abstract void setViewModel(@Nullable CourseDetailModel viewModel);

  @Nullable
  public CourseDetailModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. Whether the result is added to root
    // depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component. Inflation always uses
    // course_detail_fragment regardless of which overload is called.
    return ViewDataBinding.<CourseDetailFragmentBinding>inflateInternal(inflater, R.layout.course_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view comes back unattached, and the caller places it.
    return ViewDataBinding.<CourseDetailFragmentBinding>inflateInternal(inflater, R.layout.course_detail_fragment, null, false, component);
  }

  /**
   * Use this on a view already inflated from course_detail_fragment, for example one handed back
   * by a fragment, to get its binding without inflating again.
   */
  public static CourseDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseDetailFragmentBinding)bind(component, view, R.layout.course_detail_fragment);
  }
}
