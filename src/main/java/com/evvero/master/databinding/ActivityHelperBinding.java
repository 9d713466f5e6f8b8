/*
 * Gives typed access to the activity_helper layout and its one variable, a HelperViewModel. Each
 * static inflate or bind method passes R.layout.activity_helper to ViewDataBinding and casts the
 * binding it returns. A subclass supplies setViewModel and fills mViewModel, which getViewModel
 * returns.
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
import com.evvero.master.ui.activity.helper.HelperViewModel;

/*
 * Data-binding class of R.layout.activity_helper, written in the form of the generated ones beside it.
 */
public abstract class ActivityHelperBinding extends ViewDataBinding {
  @Bindable
  protected HelperViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and it is passed
   * through unchanged.
   */
  protected ActivityHelperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable HelperViewModel viewModel);

  @Nullable
  public HelperViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, and a non-null root also supplies
    // its layout params.
    return ViewDataBinding.<ActivityHelperBinding>inflateInternal(inflater, R.layout.activity_helper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelperBinding>inflateInternal(inflater, R.layout.activity_helper, null, false, component);
  }

  public static ActivityHelperBinding bind(@NonNull View view) {
    // This wraps a view already inflated from activity_helper, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelperBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHelperBinding)bind(component, view, R.layout.activity_helper);
  }
}
