/*
 * Declares typed handles for the views of fragment_punctuality_reports, a bindable
 * PunctualityReportsViewModel slot, and the static inflate and bind entry points. Every entry
 * point resolves to ViewDataBinding, which creates the concrete subclass for this layout and
 * passes its views to the protected constructor. The view model lives in the protected mViewModel
 * field. The subclass supplies setViewModel, and getViewModel reads the same field back.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.evvero.master.R;
import com.evvero.master.ui.screens.punctualityreports.PunctualityReportsViewModel;

public abstract class FragmentPunctualityReportsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView joinedLateTV;

  @NonNull
  public final LinearLayout late10MinLL;

  /**
   * Each late-by group (2, 5, 10 and 15 minutes) has a LinearLayout container, a line typed only
   * as View, and a TextView.
   */
  @NonNull
  public final View late10MinLineView;

  @NonNull
  public final TextView late10MinTV;

  @NonNull
  public final LinearLayout late15MinLL;

  @NonNull
  public final View late15MinLineView;

  @NonNull
  public final TextView late15MinTV;

  @NonNull
  public final LinearLayout late2MinLL;

  @NonNull
  public final View late2MinLineView;

  @NonNull
  public final TextView late2MinTV;

  @NonNull
  public final LinearLayout late5MinLL;

  @NonNull
  public final View late5MinLineView;

  @NonNull
  public final TextView late5MinTV;

  @NonNull
  public final Spinner monthSpinner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PieChart punctualityPC;

  @NonNull
  public final TextView slidePercentTV;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView totalClassesTV;

  @Bindable
  protected PunctualityReportsViewModel mViewModel;

  /**
   * Parameters follow field-name order, so late10 sorts before late2. The subclass must pass views
   * in exactly this order, because many of them share a type.
   */
  protected FragmentPunctualityReportsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView joinedLateTV,
      LinearLayout late10MinLL, View late10MinLineView, TextView late10MinTV,
      LinearLayout late15MinLL, View late15MinLineView, TextView late15MinTV,
      LinearLayout late2MinLL, View late2MinLineView, TextView late2MinTV,
      LinearLayout late5MinLL, View late5MinLineView, TextView late5MinTV, Spinner monthSpinner,
      ProgressBar progressBar, PieChart punctualityPC, TextView slidePercentTV, Toolbar toolBar,
      TextView totalClassesTV) {
    // The subclass passes 0 here, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.joinedLateTV = joinedLateTV;
    this.late10MinLL = late10MinLL;
    this.late10MinLineView = late10MinLineView;
    this.late10MinTV = late10MinTV;
    this.late15MinLL = late15MinLL;
    this.late15MinLineView = late15MinLineView;
    this.late15MinTV = late15MinTV;
    this.late2MinLL = late2MinLL;
    this.late2MinLineView = late2MinLineView;
    this.late2MinTV = late2MinTV;
    this.late5MinLL = late5MinLL;
    this.late5MinLineView = late5MinLineView;
    this.late5MinTV = late5MinTV;
    this.monthSpinner = monthSpinner;
    this.progressBar = progressBar;
    this.punctualityPC = punctualityPC;
    this.slidePercentTV = slidePercentTV;
    this.toolBar = toolBar;
    this.totalClassesTV = totalClassesTV;
  }

  /**
   * Abstract, so the subclass decides what setting the model does; its setVariable routes the
   * viewModel id here.
   */
  public abstract void setViewModel(@Nullable PunctualityReportsViewModel viewModel);

  @Nullable
  public PunctualityReportsViewModel getViewModel() {
    // Returns the last value set, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static FragmentPunctualityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPunctualityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_punctuality_reports into root, attaching it only when
    // attachToRoot is true. The cast relies on this layout mapping to this class.
    return ViewDataBinding.<FragmentPunctualityReportsBinding>inflateInternal(inflater, R.layout.fragment_punctuality_reports, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPunctualityReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload with no parent and a default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPunctualityReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<FragmentPunctualityReportsBinding>inflateInternal(inflater, R.layout.fragment_punctuality_reports, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one.
   */
  public static FragmentPunctualityReportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPunctualityReportsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the binding class mapped to this layout id; the cast assumes it is this
    // one.
    return (FragmentPunctualityReportsBinding)bind(component, view, R.layout.fragment_punctuality_reports);
  }
}
