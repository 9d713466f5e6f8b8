/*
 * Holds the ForgotPasswordFragmentViewModel for fragment_forgotpassword and exposes static
 * factories that inflate the layout or wrap an existing root. Calls without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * end in ViewDataBinding.inflateInternal or bind with this layout id. The subclass implements
 * setViewModel, and its click callback reads the field this class declares and getViewModel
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
import com.evvero.master.ui.screens.forgot.ForgotPasswordFragmentViewModel;

/*
 * Data-binding class of R.layout.fragment_forgotpassword, written in the form of the generated ones beside it.
 */
public abstract class FragmentForgotpasswordBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel. Null until then, and while it is null, clicks on the
   * reset button do nothing.
   */
  @Bindable
  protected ForgotPasswordFragmentViewModel mViewModel;

  /**
   * The subclass passes zero as the number of observed fields.
   */
  protected FragmentForgotpasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ForgotPasswordFragmentViewModel viewModel);

  @Nullable
  public ForgotPasswordFragmentViewModel getViewModel() {
    // Returns null before a model is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentForgotpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated views are added to root. Otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_forgotpassword and returns the binding resolved for it. The component may
    // be null.
    return ViewDataBinding.<FragmentForgotpasswordBinding>inflateInternal(inflater, R.layout.fragment_forgotpassword, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent means the root takes no layout params from a container.
    return ViewDataBinding.<FragmentForgotpasswordBinding>inflateInternal(inflater, R.layout.fragment_forgotpassword, null, false, component);
  }

  public static FragmentForgotpasswordBinding bind(@NonNull View view) {
    // view must be the root of a fragment_forgotpassword layout that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotpasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding returned for this layout id is a subclass of this type.
    return (FragmentForgotpasswordBinding)bind(component, view, R.layout.fragment_forgotpassword);
  }
}
