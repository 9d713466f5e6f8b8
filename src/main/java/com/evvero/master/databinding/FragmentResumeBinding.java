/*
 * Declares the resume layout's view references and its view-model slot, plus static factories that
 * either inflate R.layout.fragment_resume or wrap a view that is already inflated. Each inflate or
 * bind overload without a component argument delegates to the one that takes it, passing
 * DataBindingUtil's default component. The concrete subclass supplies setViewModel.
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
import com.evvero.master.ui.screens.resumecontent.ResumeContentViewModel;

public abstract class FragmentResumeBinding extends ViewDataBinding {
  @NonNull
  public final View errorLayout;

  @NonNull
  public final RelativeLayout errorRelativeLayout;

  @NonNull
  public final View expiredLayoutResumeF;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds whatever setViewModel stored; it is null until then, and getViewModel returns it as is.
   */
  @Bindable
  protected ResumeContentViewModel mViewModel;

  /**
   * The views are assigned in parameter order. Three parameters share the type View, so callers
   * must keep this exact order: a swap still compiles.
   */
  protected FragmentResumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View errorLayout, RelativeLayout errorRelativeLayout, View expiredLayoutResumeF,
      ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.errorRelativeLayout = errorRelativeLayout;
    this.expiredLayoutResumeF = expiredLayoutResumeF;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ResumeContentViewModel viewModel);

  @Nullable
  public ResumeContentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, with the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent provides layout parameters for the inflated root; with attachToParent true, the root
    // is also added to it.
    return ViewDataBinding.<FragmentResumeBinding>inflateInternal(inflater, R.layout.fragment_resume, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root gets no layout parameters derived from
    // a parent.
    return ViewDataBinding.<FragmentResumeBinding>inflateInternal(inflater, R.layout.fragment_resume, null, false, component);
  }

  public static FragmentResumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResumeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from R.layout.fragment_resume.
    return (FragmentResumeBinding)bind(component, view, R.layout.fragment_resume);
  }
}
