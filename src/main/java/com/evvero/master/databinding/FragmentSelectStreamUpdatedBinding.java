/*
 * Declares the view handles and the view-model slot for the fragment_select_stream_updated layout,
 * plus static factories that build a binding either by inflating that layout or by wrapping an
 * already inflated view. Each overload without a component argument fills in DataBindingUtil's
 * default component and delegates to the deprecated overload, which calls the ViewDataBinding
 * helpers. The concrete subclass supplies setViewModel and passes the view references through the
 * protected constructor, so each view field is set once.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;
import com.evvero.master.ui.screens.select.stream.SelectStreamViewModel;

public abstract class FragmentSelectStreamUpdatedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionNextButton;

  @NonNull
  public final ConstraintLayout dotsViewLayout;

  @NonNull
  public final LinearLayout myButtonLayout;

  @NonNull
  public final ProgressBar progressBarNew;

  @NonNull
  public final RecyclerView recyclerviewStream;

  @NonNull
  public final AppCompatTextView titleTV1;

  @NonNull
  public final AppCompatTextView titleTV2;

  @NonNull
  public final AppCompatImageView topBackImageView;

  @NonNull
  public final AppCompatImageView topHeaderImageView;

  @NonNull
  public final View view17;

  /**
   * Written by the subclass setViewModel and returned by getViewModel; null until a view model is
   * set.
   */
  @Bindable
  protected SelectStreamViewModel mViewModel;

  /**
   * Each view argument is stored in its field once; _localFieldCount is passed to the base class
   * as the number of observable fields it tracks.
   */
  protected FragmentSelectStreamUpdatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionNextButton, ConstraintLayout dotsViewLayout,
      LinearLayout myButtonLayout, ProgressBar progressBarNew, RecyclerView recyclerviewStream,
      AppCompatTextView titleTV1, AppCompatTextView titleTV2, AppCompatImageView topBackImageView,
      AppCompatImageView topHeaderImageView, View view17) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionNextButton = actionNextButton;
    this.dotsViewLayout = dotsViewLayout;
    this.myButtonLayout = myButtonLayout;
    this.progressBarNew = progressBarNew;
    this.recyclerviewStream = recyclerviewStream;
    this.titleTV1 = titleTV1;
    this.titleTV2 = titleTV2;
    this.topBackImageView = topBackImageView;
    this.topHeaderImageView = topHeaderImageView;
    this.view17 = view17;
  }

  /**
   * The subclass stores the view model, marks it dirty and schedules a binding pass.
   */
  public abstract void setViewModel(@Nullable SelectStreamViewModel viewModel);

  @Nullable
  public SelectStreamViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentSelectStreamUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectStreamUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectStreamUpdatedBinding>inflateInternal(inflater, R.layout.fragment_select_stream_updated, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentSelectStreamUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectStreamUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectStreamUpdatedBinding>inflateInternal(inflater, R.layout.fragment_select_stream_updated, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_select_stream_updated; the result is cast to
   * this type.
   */
  public static FragmentSelectStreamUpdatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectStreamUpdatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSelectStreamUpdatedBinding)bind(component, view, R.layout.fragment_select_stream_updated);
  }
}
