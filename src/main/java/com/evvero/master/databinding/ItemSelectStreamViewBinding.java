/*
 * Abstract binding for one selectable stream row in a ConstraintLayout, bound to an
 * ItemSelectStreamViewModel. The row holds a heading, a description, a pair of radio images for
 * the selected and unselected states, and two plain views. The constructor fills the final view
 * fields once, and the view model field stays null until a subclass's setViewModel assigns it.
 * Every inflate and bind overload ends in the library calls keyed by item_select_stream_view.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.select.stream.ItemSelectStreamViewModel;

public abstract class ItemSelectStreamViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatTextView streamDiscription;

  @NonNull
  public final AppCompatTextView streamHeading;

  @NonNull
  public final ImageView streamRadioSelected;

  @NonNull
  public final ImageView streamRadioUnselected;

  @NonNull
  public final View viewSelect;

  @NonNull
  public final View viewUnselcted;

  /**
   * Read through getViewModel, which returns null until a subclass sets it.
   */
  @Bindable
  protected ItemSelectStreamViewModel mViewModel;

  /**
   * Seven views are passed in declared order; the subclass must supply them in this same order,
   * because the two ImageView and the two View parameters could be swapped without a compile
   * error.
   */
  protected ItemSelectStreamViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainLayout, AppCompatTextView streamDiscription,
      AppCompatTextView streamHeading, ImageView streamRadioSelected,
      ImageView streamRadioUnselected, View viewSelect, View viewUnselcted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.streamDiscription = streamDiscription;
    this.streamHeading = streamHeading;
    this.streamRadioSelected = streamRadioSelected;
    this.streamRadioUnselected = streamRadioUnselected;
    this.viewSelect = viewSelect;
    this.viewUnselcted = viewUnselcted;
  }

  /**
   * Left to the subclass, which decides whether setting the model marks bindings dirty and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable ItemSelectStreamViewModel viewModel);

  @Nullable
  public ItemSelectStreamViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSelectStreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectStreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_select_stream_view; with attachToRoot true the row is added to root, otherwise
    // root only provides layout parameters.
    return ViewDataBinding.<ItemSelectStreamViewBinding>inflateInternal(inflater, R.layout.item_select_stream_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectStreamViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectStreamViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout parameters from a container yet.
    return ViewDataBinding.<ItemSelectStreamViewBinding>inflateInternal(inflater, R.layout.item_select_stream_view, null, false, component);
  }

  @NonNull
  public static ItemSelectStreamViewBinding bind(@NonNull View view) {
    // Binds an already inflated row using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectStreamViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_select_stream_view inflation; the library's result is
    // cast to this type.
    return (ItemSelectStreamViewBinding)bind(component, view, R.layout.item_select_stream_view);
  }
}
