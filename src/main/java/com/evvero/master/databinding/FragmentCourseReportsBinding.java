/*
 * Holds the two views of the course reports layout, a summary FrameLayout and a TabLayout, and
 * offers static inflate and bind entry points that all resolve to
 * R.layout.fragment_course_reports. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones. The object returned is the
 * concrete subclass the data binding library builds for that layout.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.evvero.master.R;

public abstract class FragmentCourseReportsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout summaryFl;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Subclasses supply views already found in the layout. The fields are final, so they stay fixed
   * for the life of the binding.
   */
  protected FragmentCourseReportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout summaryFl, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryFl = summaryFl;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentCourseReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers without a custom component get the same
    // result as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentCourseReportsBinding>inflateInternal(inflater, R.layout.fragment_course_reports, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root view gets no parent layout parameters and is left
    // unattached for the caller to place.
    return ViewDataBinding.<FragmentCourseReportsBinding>inflateInternal(inflater, R.layout.fragment_course_reports, null, false, component);
  }

  public static FragmentCourseReportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseReportsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view; the cast assumes that class
    // is this one.
    return (FragmentCourseReportsBinding)bind(component, view, R.layout.fragment_course_reports);
  }
}
