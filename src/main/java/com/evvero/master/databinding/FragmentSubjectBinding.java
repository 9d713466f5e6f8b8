/*
 * Declares the binding type for the subject layout, typed against the general BaseViewModel rather
 * than a screen-specific one. Static factories inflate R.layout.fragment_subject or bind an
 * existing view, all reaching ViewDataBinding.inflateInternal or bind with that layout id.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). The subclass implements
 * setViewModel, and getViewModel returns the stored value.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvero.master.R;
import com.evvero.master.ui.activity.base.BaseViewModel;

/*
 * Data-binding class of R.layout.fragment_subject, written in the form of the generated ones beside it.
 */
public abstract class FragmentSubjectBinding extends ViewDataBinding {
  /**
   * Accepts any BaseViewModel subtype and is null until setViewModel runs.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected FragmentSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout parameters, and the inflated view is added to it only if
    // attachToRoot is true.
    return ViewDataBinding.<FragmentSubjectBinding>inflateInternal(inflater, R.layout.fragment_subject, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentSubjectBinding>inflateInternal(inflater, R.layout.fragment_subject, null, false, component);
  }

  public static FragmentSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from R.layout.fragment_subject, the layout id given to bind.
    return (FragmentSubjectBinding)bind(component, view, R.layout.fragment_subject);
  }
}
