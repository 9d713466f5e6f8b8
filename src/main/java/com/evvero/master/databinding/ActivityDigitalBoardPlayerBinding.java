/*
 * Gives typed access to the activity_digital_board_player layout and its one variable, a
 * DigitalBoardLivePlayerViewModel. The static inflate and bind methods all pass the layout id to
 * ViewDataBinding and cast the binding it returns to this type. Callers then hand in the model
 * through setViewModel, which a subclass implements, and read it back with getViewModel.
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
import com.evvero.master.ui.activity.white.digital.DigitalBoardLivePlayerViewModel;

/*
 * Data-binding class of R.layout.activity_digital_board_player, written in the form of the generated ones beside it.
 */
public abstract class ActivityDigitalBoardPlayerBinding extends ViewDataBinding {
  /**
   * The subclass's setViewModel stores the model here; it is null until one is set.
   */
  @Bindable
  protected DigitalBoardLivePlayerViewModel mViewModel;

  protected ActivityDigitalBoardPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DigitalBoardLivePlayerViewModel viewModel);

  @Nullable
  public DigitalBoardLivePlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDigitalBoardPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The forms without a component use DataBindingUtil's default component, which is null unless
    // the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigitalBoardPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDigitalBoardPlayerBinding>inflateInternal(inflater, R.layout.activity_digital_board_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDigitalBoardPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigitalBoardPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates with no parent and without attaching, so the layout's root gets no layout
    // params from a container.
    return ViewDataBinding.<ActivityDigitalBoardPlayerBinding>inflateInternal(inflater, R.layout.activity_digital_board_player, null, false, component);
  }

  public static ActivityDigitalBoardPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDigitalBoardPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_digital_board_player layout, and the cast
    // assumes the binding returned is of this type.
    return (ActivityDigitalBoardPlayerBinding)bind(component, view, R.layout.activity_digital_board_player);
  }
}
