/*
 * Declares the twelve view references and the SelectStreamViewModel slot for the stream-selection
 * layout. It also provides static factories that inflate R.layout.fragment_select_stream or wrap a
 * view that is already inflated. Overloads without a component delegate to those that take one,
 * passing DataBindingUtil's default component. setViewModel is abstract, so a concrete subclass
 * decides how the view model reaches the views.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;
import com.evvero.master.ui.screens.select.stream.SelectStreamViewModel;
import com.evvero.master.view.CustomTextView;

public abstract class FragmentSelectStreamBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionNextButton;

  @NonNull
  public final AppCompatTextView customTextView18;

  @NonNull
  public final CustomTextView customTextView2;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final RecyclerView recyclerviewStream;

  @NonNull
  public final View view17;

  @NonNull
  public final View view20;

  @NonNull
  public final View view4;

  /**
   * Null until setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected SelectStreamViewModel mViewModel;

  /**
   * Views are assigned in parameter order. Several parameters share a type (two ImageViews, two
   * ProgressBars, three Views), so a subclass that swaps them still compiles but binds the wrong
   * views.
   */
  protected FragmentSelectStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionNextButton, AppCompatTextView customTextView18,
      CustomTextView customTextView2, Guideline guideline5, ImageView imageView,
      ImageView imageView2, ProgressBar progressBar, ProgressBar progressBar1,
      RecyclerView recyclerviewStream, View view17, View view20, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionNextButton = actionNextButton;
    this.customTextView18 = customTextView18;
    this.customTextView2 = customTextView2;
    this.guideline5 = guideline5;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.recyclerviewStream = recyclerviewStream;
    this.view17 = view17;
    this.view20 = view20;
    this.view4 = view4;
  }

  public abstract void setViewModel(@Nullable SelectStreamViewModel viewModel);

  @Nullable
  public SelectStreamViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout parameters for the inflated root; with attachToParent true, the root
    // is also added to it.
    return ViewDataBinding.<FragmentSelectStreamBinding>inflateInternal(inflater, R.layout.fragment_select_stream, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSelectStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the root stays unattached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentSelectStreamBinding>inflateInternal(inflater, R.layout.fragment_select_stream, null, false, component);
  }

  public static FragmentSelectStreamBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectStreamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from R.layout.fragment_select_stream.
    return (FragmentSelectStreamBinding)bind(component, view, R.layout.fragment_select_stream);
  }
}
