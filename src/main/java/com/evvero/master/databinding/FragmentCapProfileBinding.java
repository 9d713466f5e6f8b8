/*
 * Gives typed access to the five views of fragment_cap_profile (app bar, scroll view, frame
 * container, tab bar and toolbar) and provides factories to inflate or bind that layout. The
 * four-argument inflate and the two-argument bind take an explicit component and are marked
 * deprecated. The shorter overloads fill in DataBindingUtil's default component and delegate to
 * them. The protected constructor is the only place the fields are set, so a subclass must supply
 * every view in declaration order.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evvero.master.R;

public abstract class FragmentCapProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final FrameLayout profileFL;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The parameter order is appBarLayout, nsv, profileFL, tabLayout, toolBar. The view types differ
   * here, but a subclass still has to follow this order.
   */
  protected FragmentCapProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, NestedScrollView nsv, FrameLayout profileFL, TabLayout tabLayout,
      Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.nsv = nsv;
    this.profileFL = profileFL;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentCapProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCapProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless overload, and both use
    // R.layout.fragment_cap_profile.
    return ViewDataBinding.<FragmentCapProfileBinding>inflateInternal(inflater, R.layout.fragment_cap_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCapProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and layout params from a container are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCapProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCapProfileBinding>inflateInternal(inflater, R.layout.fragment_cap_profile, null, false, component);
  }

  public static FragmentCapProfileBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCapProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding, and the cast narrows it. It only succeeds
    // for a view from fragment_cap_profile.
    return (FragmentCapProfileBinding)bind(component, view, R.layout.fragment_cap_profile);
  }
}
