/*
 * Gives typed access to the fragment_digital_board layout's image view and relative layout, and
 * holds a digital board view model. Callers obtain it through inflate or bind, which pass the
 * layout id to ViewDataBinding. That code constructs the concrete subclass, whose constructor
 * hands the two views to this class. The views are fixed at construction, and the view model is
 * swapped through the abstract setter.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.live.player.digital.board.DigitalBoardViewModel;

public abstract class FragmentDigitalBoardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iv;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Written by the subclass's setViewModel and read by getViewModel. It stays null until a view
   * model is set.
   */
  @Bindable
  protected DigitalBoardViewModel mViewModel;

  /**
   * Stores the two views after handing the binding component, root and observable-field count to
   * ViewDataBinding.
   */
  protected FragmentDigitalBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iv, RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.relativeLayout = relativeLayout;
  }

  /**
   * The subclass records the view model here and decides how a change is reflected in the views.
   */
  public abstract void setViewModel(@Nullable DigitalBoardViewModel viewModel);

  @Nullable
  public DigitalBoardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDigitalBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot controls whether the new root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDigitalBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_digital_board by id and returns the binding for its root.
    return ViewDataBinding.<FragmentDigitalBoardBinding>inflateInternal(inflater, R.layout.fragment_digital_board, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDigitalBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDigitalBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives the same detached result as the single-argument
    // form.
    return ViewDataBinding.<FragmentDigitalBoardBinding>inflateInternal(inflater, R.layout.fragment_digital_board, null, false, component);
  }

  public static FragmentDigitalBoardBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDigitalBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the digital board layout id and narrows the result to this type.
    return (FragmentDigitalBoardBinding)bind(component, view, R.layout.fragment_digital_board);
  }
}
