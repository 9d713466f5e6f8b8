/*
 * Declares the binding type for the success layout, with one bindable SuccessViewModel field.
 * Static factories inflate R.layout.fragment_success or attach to an existing view. All of them
 * end in ViewDataBinding.inflateInternal or bind with that layout id, and the simple overloads
 * fill in DataBindingUtil.getDefaultComponent(). The subclass supplies setViewModel, and
 * getViewModel hands back the stored field.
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
import com.evvero.master.ui.screens.success.SuccessViewModel;

/*
 * Data-binding class of R.layout.fragment_success, written in the form of the generated ones beside it.
 */
public abstract class FragmentSuccessBinding extends ViewDataBinding {
  /**
   * Stays null until the subclass's setViewModel writes it.
   */
  @Bindable
  protected SuccessViewModel mViewModel;

  protected FragmentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SuccessViewModel viewModel);

  @Nullable
  public SuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then follows the same path as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the layout is added to root, so root must then be non-null.
    return ViewDataBinding.<FragmentSuccessBinding>inflateInternal(inflater, R.layout.fragment_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and false, so the returned root is detached.
    return ViewDataBinding.<FragmentSuccessBinding>inflateInternal(inflater, R.layout.fragment_success, null, false, component);
  }

  public static FragmentSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Correct only for views inflated from R.layout.fragment_success, the id passed to bind before
    // the cast.
    return (FragmentSuccessBinding)bind(component, view, R.layout.fragment_success);
  }
}
