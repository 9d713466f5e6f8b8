/*
 * Declares the binding for the list_stream layout. It holds six final views (two CustomTextViews,
 * two ImageViews and two plain Views) plus a @Bindable ItemSelectStreamViewModel. setViewModel is
 * left to the concrete subclass, while getViewModel returns the stored field. The static inflate
 * and bind overloads resolve to inflateInternal or bind with R.layout.list_stream, using
 * DataBindingUtil's default component when none is given.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.select.stream.ItemSelectStreamViewModel;
import com.evvero.master.view.CustomTextView;

public abstract class ListStreamBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView streamDiscription;

  @NonNull
  public final CustomTextView streamHeading;

  @NonNull
  public final ImageView streamRadioSelected;

  @NonNull
  public final ImageView streamRadioUnselected;

  @NonNull
  public final View viewSelect;

  @NonNull
  public final View viewUnselcted;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it, so it is null until first
   * set.
   */
  @Bindable
  protected ItemSelectStreamViewModel mViewModel;

  /**
   * The subclass passes the views after mapping them from the inflated layout; each is assigned
   * once. The two ImageViews share a type, as do the two plain Views, so a swapped argument would
   * still compile; the order must match the parameter list.
   */
  protected ListStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView streamDiscription, CustomTextView streamHeading,
      ImageView streamRadioSelected, ImageView streamRadioUnselected, View viewSelect,
      View viewUnselcted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.streamDiscription = streamDiscription;
    this.streamHeading = streamHeading;
    this.streamRadioSelected = streamRadioSelected;
    this.streamRadioUnselected = streamRadioUnselected;
    this.viewSelect = viewSelect;
    this.viewUnselcted = viewUnselcted;
  }

  public abstract void setViewModel(
      @Nullable ItemSelectStreamViewModel viewModel);

  @Nullable
  public ItemSelectStreamViewModel getViewModel() {
    // Returns the stored reference as is; nothing here copies or checks it.
    return mViewModel;
  }

  @NonNull
  public static ListStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListStreamBinding>inflateInternal(inflater, R.layout.list_stream, root, attachToRoot, component);
  }

  @NonNull
  public static ListStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned root is detached.
    return ViewDataBinding.<ListStreamBinding>inflateInternal(inflater, R.layout.list_stream, null, false, component);
  }

  public static ListStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListStreamBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for this view under the list_stream layout id and casts it to this type.
    return (ListStreamBinding)bind(component, view, R.layout.list_stream);
  }
}
