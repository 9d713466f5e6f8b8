/*
 * Base binding type for the help-screen fragment layout. It keeps the HelpScreenViewModel
 * reference and offers static factories that inflate R.layout.fragment_help_screen or bind an
 * existing view of it. The non-deprecated overloads fill in DataBindingUtil's default component
 * and delegate to the deprecated ones. Those pass the layout id to ViewDataBinding, which returns
 * the concrete subclass that implements setViewModel.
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
import com.evvero.master.ui.screens.help.HelpScreenViewModel;

/*
 * Data-binding class of R.layout.fragment_help_screen, written in the form of the generated ones beside it.
 */
public abstract class FragmentHelpScreenBinding extends ViewDataBinding {
  /**
   * Shared with the subclass; null until a view model is assigned through setViewModel or
   * setVariable.
   */
  @Bindable
  protected HelpScreenViewModel mViewModel;

  /**
   * Hands component, root and observed-field count to ViewDataBinding unchanged.
   */
  protected FragmentHelpScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable HelpScreenViewModel viewModel);

  /**
   * Returns the last stored view model, or null when none was set.
   */
  @Nullable
  public HelpScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHelpScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpScreenBinding>inflateInternal(inflater, R.layout.fragment_help_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpScreenBinding>inflateInternal(inflater, R.layout.fragment_help_screen, null, false, component);
  }

  /**
   * The view must come from this layout, since binding is resolved by the layout id passed below.
   */
  public static FragmentHelpScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHelpScreenBinding)bind(component, view, R.layout.fragment_help_screen);
  }
}
