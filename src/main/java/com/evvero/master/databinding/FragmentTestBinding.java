/*
 * Abstract binding for the fragment_test layout: the layout's views are final fields set once by
 * the constructor, and a bindable TestViewModel is stored by a subclass through setViewModel. The
 * inflate overloads build a new view tree from R.layout.fragment_test. The bind overloads wrap a
 * tree that already exists. Overloads without a component argument delegate using
 * DataBindingUtil's default component.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;
import com.evvero.master.ui.screens.test.TestViewModel;
import com.evvero.master.view.CustomTextView;

public abstract class FragmentTestBinding extends ViewDataBinding {
  @NonNull
  public final View errorLayout;

  @NonNull
  public final RelativeLayout errorRelativeLayout;

  @NonNull
  public final View expiredLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTest;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Null until a subclass stores a model in setViewModel; getViewModel returns it as is.
   */
  @Bindable
  protected TestViewModel mViewModel;

  /**
   * Views are passed by position and each is assigned to the field of the same name, so the
   * caller's argument order must match this list.
   */
  protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View errorLayout, RelativeLayout errorRelativeLayout, View expiredLayout,
      ProgressBar progressBar, RecyclerView rvTest, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.errorRelativeLayout = errorRelativeLayout;
    this.expiredLayout = expiredLayout;
    this.progressBar = progressBar;
    this.rvTest = rvTest;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable TestViewModel viewModel);

  @Nullable
  public TestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates a detached tree with no parent to size its layout parameters
    // against.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, null, false, component);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_test; the layout id tells the
    // superclass which binding to build.
    return (FragmentTestBinding)bind(component, view, R.layout.fragment_test);
  }
}
