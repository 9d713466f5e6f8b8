/*
 * Declares the binding type for the fragment_reschedule_classes_test layout, which exposes no
 * views as fields, only the root and a RescheduleClassViewModel reference. Instances come from the
 * static inflate or bind methods, which hand off to ViewDataBinding with this layout's id;
 * setViewModel is left to the subclass, and getViewModel returns whatever it stored.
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
import com.evvero.master.ui.screens.reschedule.RescheduleClassViewModel;

public abstract class FragmentRescheduleClassesTestBinding extends ViewDataBinding {
  @Bindable
  protected RescheduleClassViewModel mViewModel;

  /**
   * Takes no view arguments because no child view of this layout is exposed.
   */
  protected FragmentRescheduleClassesTestBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RescheduleClassViewModel viewModel);

  @Nullable
  public RescheduleClassViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRescheduleClassesTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRescheduleClassesTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRescheduleClassesTestBinding>inflateInternal(inflater, R.layout.fragment_reschedule_classes_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRescheduleClassesTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRescheduleClassesTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<FragmentRescheduleClassesTestBinding>inflateInternal(inflater, R.layout.fragment_reschedule_classes_test, null, false, component);
  }

  /**
   * For a view already inflated from fragment_reschedule_classes_test; nothing new is inflated.
   */
  public static FragmentRescheduleClassesTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRescheduleClassesTestBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRescheduleClassesTestBinding)bind(component, view, R.layout.fragment_reschedule_classes_test);
  }
}
