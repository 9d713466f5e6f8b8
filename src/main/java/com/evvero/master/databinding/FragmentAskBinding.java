/*
 * Wraps the fragment_ask layout, exposing its frame container and progress bar as final fields
 * with no bindable variable. The static inflate methods go through inflateInternal with that
 * layout id, and bind attaches to a view that is already inflated. A concrete subclass supplies
 * the cast views.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;

public abstract class FragmentAskBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout askFrameLayout;

  @NonNull
  public final ProgressBar pb;

  /**
   * Takes the two views already cast by the subclass. _localFieldCount sizes the base class's
   * observer slots.
   */
  protected FragmentAskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout askFrameLayout, ProgressBar pb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askFrameLayout = askFrameLayout;
    this.pb = pb;
  }

  @NonNull
  public static FragmentAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAskBinding>inflateInternal(inflater, R.layout.fragment_ask, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent, not attached, so the caller must add the view.
    return ViewDataBinding.<FragmentAskBinding>inflateInternal(inflater, R.layout.fragment_ask, null, false, component);
  }

  /**
   * For a view already inflated from fragment_ask. It returns the binding for that view without
   * inflating.
   */
  public static FragmentAskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAskBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAskBinding)bind(component, view, R.layout.fragment_ask);
  }
}
