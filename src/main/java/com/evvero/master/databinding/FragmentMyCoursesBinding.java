/*
 * Exposes the views of fragment_my_courses and its view-model variable to fragment code. It also
 * provides the static entry points that create a binding. Every inflate and bind overload ends in
 * a ViewDataBinding helper called with R.layout.fragment_my_courses, and that helper returns the
 * concrete subclass that maps the views. After that, the view model is handed in through
 * setViewModel and read back with getViewModel.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.mycourses.MyCoursesViewModel;

public abstract class FragmentMyCoursesBinding extends ViewDataBinding {
  /**
   * The layout's root container, assigned once in the constructor; final, so it cannot be swapped
   * for another view later.
   */
  @NonNull
  public final FrameLayout coursesFrameLayout;

  /**
   * Written only by the subclass's setViewModel; it stays null until a view model is set, so
   * callers of getViewModel must handle null.
   */
  @Bindable
  protected MyCoursesViewModel mViewModel;

  protected FragmentMyCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout coursesFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coursesFrameLayout = coursesFrameLayout;
  }

  public abstract void setViewModel(@Nullable MyCoursesViewModel viewModel);

  @Nullable
  public MyCoursesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyCoursesBinding>inflateInternal(inflater, R.layout.fragment_my_courses, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached (root null, attachToRoot false), so no parent
    // layout params are applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyCoursesBinding>inflateInternal(inflater, R.layout.fragment_my_courses, null, false, component);
  }

  public static FragmentMyCoursesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCoursesBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view by layout id; the cast expects view to be the
    // root of a fragment_my_courses layout.
    return (FragmentMyCoursesBinding)bind(component, view, R.layout.fragment_my_courses);
  }
}
