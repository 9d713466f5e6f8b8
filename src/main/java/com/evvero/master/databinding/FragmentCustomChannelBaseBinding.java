/*
 * Exposes the custom channel layout's back ImageView and the FrameLayout askTutorChatFrame, and
 * provides static inflate and bind factories tied to R.layout.fragment_custom_channel_base. Each
 * overload without a component argument forwards to a deprecated one with
 * DataBindingUtil.getDefaultComponent(). Every path therefore reaches inflateInternal or the base
 * bind with the same layout id.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;

public abstract class FragmentCustomChannelBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout askTutorChatFrame;

  @NonNull
  public final ImageView ivBack;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the two views are
   * stored once and never reassigned.
   */
  protected FragmentCustomChannelBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout askTutorChatFrame, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askTutorChatFrame = askTutorChatFrame;
    this.ivBack = ivBack;
  }

  @NonNull
  public static FragmentCustomChannelBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps this overload equal to the deprecated one called with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomChannelBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; when false, root only lends
    // its layout parameters.
    return ViewDataBinding.<FragmentCustomChannelBaseBinding>inflateInternal(inflater, R.layout.fragment_custom_channel_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomChannelBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomChannelBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentCustomChannelBaseBinding>inflateInternal(inflater, R.layout.fragment_custom_channel_base, null, false, component);
  }

  public static FragmentCustomChannelBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomChannelBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_custom_channel_base.
    return (FragmentCustomChannelBaseBinding)bind(component, view, R.layout.fragment_custom_channel_base);
  }
}
