/*
 * Holds typed references to the five views of the fragment_cap_passport layout and provides static
 * factories that either inflate that layout or attach to a view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_cap_passport, so that resource id is the only link between these methods and
 * the layout. A subclass finds the views and passes them up through the protected constructor,
 * which fills the final fields once.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.evvero.master.R;

public abstract class FragmentCapPassportBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView passportDetailsRV;

  @NonNull
  public final ProgressBar passportPB;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ProgressBar visaPB;

  @NonNull
  public final RecyclerView visaRV;

  /**
   * Stores the views in the order received, so a subclass must follow this parameter order; the
   * two RecyclerViews and the two ProgressBars share types, so swapping them would still compile
   * but wire the wrong widget.
   */
  protected FragmentCapPassportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView passportDetailsRV, ProgressBar passportPB, TabLayout tabLayout,
      ProgressBar visaPB, RecyclerView visaRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passportDetailsRV = passportDetailsRV;
    this.passportPB = passportPB;
    this.tabLayout = tabLayout;
    this.visaPB = visaPB;
    this.visaRV = visaRV;
  }

  @NonNull
  public static FragmentCapPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCapPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCapPassportBinding>inflateInternal(inflater, R.layout.fragment_cap_passport, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCapPassportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the new root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCapPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCapPassportBinding>inflateInternal(inflater, R.layout.fragment_cap_passport, null, false, component);
  }

  public static FragmentCapPassportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCapPassportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from fragment_cap_passport.
    return (FragmentCapPassportBinding)bind(component, view, R.layout.fragment_cap_passport);
  }
}
