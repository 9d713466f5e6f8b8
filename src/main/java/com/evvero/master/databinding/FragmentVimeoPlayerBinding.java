/*
 * Abstract binding for the player screen layout, carrying one view-model variable and the static
 * entry points that create or attach a binding. Overloads lacking a component fetch
 * DataBindingUtil's default one and call the overload that takes it. That overload passes
 * R.layout.fragment_vimeo_player to ViewDataBinding, which returns the subclass tied to the
 * layout. mViewModel is set through the subclass's setViewModel and returned by getViewModel.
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
import com.evvero.master.ui.screens.live.player.vimeoplayer.VimeoPlayerViewModel;

/*
 * Data-binding class of R.layout.fragment_vimeo_player, written in the form of the generated ones beside it.
 */
public abstract class FragmentVimeoPlayerBinding extends ViewDataBinding {
  /**
   * Starts null and holds whatever setViewModel was last given, null included.
   */
  @Bindable
  protected VimeoPlayerViewModel mViewModel;

  protected FragmentVimeoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable VimeoPlayerViewModel viewModel);

  @Nullable
  public VimeoPlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVimeoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVimeoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentVimeoPlayerBinding>inflateInternal(inflater, R.layout.fragment_vimeo_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVimeoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVimeoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentVimeoPlayerBinding>inflateInternal(inflater, R.layout.fragment_vimeo_player, null, false, component);
  }

  public static FragmentVimeoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVimeoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_vimeo_player layout.
    return (FragmentVimeoPlayerBinding)bind(component, view, R.layout.fragment_vimeo_player);
  }
}
