/*
 * Exposes the six views of the fragment_cap_prep layout as public final fields and provides static
 * inflate and bind factories for it. The three-argument and one-argument inflate overloads add the
 * default DataBindingUtil component and forward to their deprecated counterparts. Those
 * counterparts call ViewDataBinding.inflateInternal with R.layout.fragment_cap_prep. bind works
 * the same way through ViewDataBinding.bind, so an instance always comes from one of these paths
 * and never from direct construction.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evvero.master.R;

public abstract class FragmentCapPrepBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final AppCompatButton profileBtn;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RecyclerView universitiesRv;

  /**
   * A subclass must pass the views in exactly this order: appBarLayout, nsv, pb, profileBtn,
   * toolBar, universitiesRv. The field each one lands in depends only on its position.
   */
  protected FragmentCapPrepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, NestedScrollView nsv, ProgressBar pb, AppCompatButton profileBtn,
      Toolbar toolBar, RecyclerView universitiesRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.nsv = nsv;
    this.pb = pb;
    this.profileBtn = profileBtn;
    this.toolBar = toolBar;
    this.universitiesRv = universitiesRv;
  }

  @NonNull
  public static FragmentCapPrepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the app's default component, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCapPrepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<FragmentCapPrepBinding>inflateInternal(inflater, R.layout.fragment_cap_prep, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCapPrepBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCapPrepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag match the parentless one-argument overload.
    return ViewDataBinding.<FragmentCapPrepBinding>inflateInternal(inflater, R.layout.fragment_cap_prep, null, false, component);
  }

  public static FragmentCapPrepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCapPrepBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_cap_prep.
    return (FragmentCapPrepBinding)bind(component, view, R.layout.fragment_cap_prep);
  }
}
