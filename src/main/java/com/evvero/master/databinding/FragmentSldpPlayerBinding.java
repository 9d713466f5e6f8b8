/*
 * Declares the binding type for the SLDP player layout, holding one bindable SLDPPlayerViewModel
 * field. Its static factories either inflate R.layout.fragment_sldp_player or bind an already
 * inflated view. Every factory reaches ViewDataBinding.inflateInternal or bind with that layout
 * id, and the simpler overloads supply DataBindingUtil.getDefaultComponent(). The abstract
 * setViewModel is implemented by the subclass, and getViewModel returns what it stored.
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
import com.evvero.master.ui.screens.live.player.sldp.SLDPPlayerViewModel;

/*
 * Data-binding class of R.layout.fragment_sldp_player, written in the form of the generated ones beside it.
 */
public abstract class FragmentSldpPlayerBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel assigns it.
   */
  @Bindable
  protected SLDPPlayerViewModel mViewModel;

  protected FragmentSldpPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SLDPPlayerViewModel viewModel);

  @Nullable
  public SLDPPlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSldpPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths share one
    // inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSldpPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root contributes only layout parameters and the returned view
    // stays detached.
    return ViewDataBinding.<FragmentSldpPlayerBinding>inflateInternal(inflater, R.layout.fragment_sldp_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSldpPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSldpPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view carries no parent layout parameters.
    return ViewDataBinding.<FragmentSldpPlayerBinding>inflateInternal(inflater, R.layout.fragment_sldp_player, null, false, component);
  }

  public static FragmentSldpPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSldpPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view whose layout is R.layout.fragment_sldp_player, since bind is told that
    // id and the result is cast.
    return (FragmentSldpPlayerBinding)bind(component, view, R.layout.fragment_sldp_player);
  }
}
