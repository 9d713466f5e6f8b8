/*
 * Holds the ExoPlayerViewModel for fragment_exo_player and provides static factories to inflate
 * that layout or bind to a root that already exists. The forms without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms that take one. Those
 * end in ViewDataBinding.inflateInternal or bind with this layout id. The subclass defines
 * setViewModel and is the only writer of the field the getter returns.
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
import com.evvero.master.ui.screens.live.player.exoplayer.ExoPlayerViewModel;

/*
 * Data-binding class of R.layout.fragment_exo_player, written in the form of the generated ones beside it.
 */
public abstract class FragmentExoPlayerBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel stores a model. getViewModel returns it unchanged.
   */
  @Bindable
  protected ExoPlayerViewModel mViewModel;

  /**
   * The subclass supplies zero as the count of fields it observes.
   */
  protected FragmentExoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ExoPlayerViewModel viewModel);

  @Nullable
  public ExoPlayerViewModel getViewModel() {
    // Returns null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated views are added to root or root only lends layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_exo_player and returns its binding as this type. The component may be
    // null.
    return ViewDataBinding.<FragmentExoPlayerBinding>inflateInternal(inflater, R.layout.fragment_exo_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that the caller must add to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means no container layout params are applied.
    return ViewDataBinding.<FragmentExoPlayerBinding>inflateInternal(inflater, R.layout.fragment_exo_player, null, false, component);
  }

  public static FragmentExoPlayerBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_exo_player. The default component is filled
    // in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the binding the library returns for this layout extends this
    // class.
    return (FragmentExoPlayerBinding)bind(component, view, R.layout.fragment_exo_player);
  }
}
