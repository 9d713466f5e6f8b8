/*
 * Exposes the ten views of the fragment_video_description layout as final, non-null fields. Unlike
 * the other bindings here, it declares no bindable variable and has no setViewModel or
 * getViewModel. Instances come from the inflate overloads, which all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_video_description, or from bind on a view
 * already inflated from that layout. A concrete subclass must locate the views and pass them to
 * the protected constructor, which only stores them.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;

/**
 * Fields are in alphabetical order by name, and the constructor parameters keep the same order.
 */
@SuppressWarnings("unused")
public abstract class FragmentVideoDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView chapterNameTV;

  @NonNull
  public final Spinner chapterSpinner;

  @NonNull
  public final ProgressBar contentPB;

  @NonNull
  public final RecyclerView contentRV;

  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final LinearLayout noContentLL;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView showMoreTV;

  @NonNull
  public final TextView videoInfoTV;

  @NonNull
  public final TextView videoNameTV;

  /**
   * Five parameters are TextViews, so swapping two of them still compiles but binds the wrong
   * view. Callers must follow the declared order exactly.
   */
  protected FragmentVideoDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chapterNameTV, Spinner chapterSpinner, ProgressBar contentPB,
      RecyclerView contentRV, TextView descriptionTV, LinearLayout noContentLL,
      NestedScrollView nsv, TextView showMoreTV, TextView videoInfoTV, TextView videoNameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterNameTV = chapterNameTV;
    this.chapterSpinner = chapterSpinner;
    this.contentPB = contentPB;
    this.contentRV = contentRV;
    this.descriptionTV = descriptionTV;
    this.noContentLL = noContentLL;
    this.nsv = nsv;
    this.showMoreTV = showMoreTV;
    this.videoInfoTV = videoInfoTV;
    this.videoNameTV = videoNameTV;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated layout is added to root; with
   * false, root is used only for layout parameters.
   */
  @NonNull
  public static FragmentVideoDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit component and passes it unchanged, with this layout's id, to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoDescriptionBinding>inflateInternal(inflater, R.layout.fragment_video_description, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view starts without container layout parameters.
   */
  @NonNull
  public static FragmentVideoDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null root and attachToRoot false, but it takes an
   * explicit component.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoDescriptionBinding>inflateInternal(inflater, R.layout.fragment_video_description, null, false, component);
  }

  /**
   * For a view that is already the root of this layout; no new views are inflated.
   */
  public static FragmentVideoDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The downcast depends on bind returning this layout's binding type for the given layout id.
   */
  @Deprecated
  public static FragmentVideoDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVideoDescriptionBinding)bind(component, view, R.layout.fragment_video_description);
  }
}
