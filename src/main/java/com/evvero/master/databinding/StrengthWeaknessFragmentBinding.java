/*
 * Declares typed view handles and a view-model slot for the strength_weakness_fragment layout,
 * plus static factories that inflate or attach that layout and return its binding. Factories
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads hand the layout id to ViewDataBinding. A concrete subclass
 * supplies the views to the constructor and implements setViewModel.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evvero.master.R;
import com.evvero.master.ui.screens.strengthsnWeakness.StrengthWeaknessViewModel;

public abstract class StrengthWeaknessFragmentBinding extends ViewDataBinding {
  /**
   * Every view field is final, assigned once by the constructor and marked non-null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView appreciationMessage;

  @NonNull
  public final CardView cvStrong;

  @NonNull
  public final CardView cvWeak;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llSubjects;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView noReportsMessage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvStregths;

  @NonNull
  public final HorizontalScrollView subjects;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStrong;

  @NonNull
  public final TextView tvWeak;

  /**
   * Holds the model stored through setViewModel. It stays null until a model is set, so
   * getViewModel may return null.
   */
  @Bindable
  protected StrengthWeaknessViewModel mViewModel;

  /**
   * Parameters follow the fields in alphabetical order. Many share a type, so a caller that swaps
   * two TextViews still compiles but wires them to the wrong fields. _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected StrengthWeaknessFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView appreciationMessage,
      CardView cvStrong, CardView cvWeak, ImageView ivNoData, LinearLayout llNoData,
      LinearLayout llSubjects, ConstraintLayout mainView, TextView noReportsMessage,
      ProgressBar progressBar, RecyclerView rvStregths, HorizontalScrollView subjects,
      Toolbar toolBar, TextView tvNoData, TextView tvStrong, TextView tvWeak) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appreciationMessage = appreciationMessage;
    this.cvStrong = cvStrong;
    this.cvWeak = cvWeak;
    this.ivNoData = ivNoData;
    this.llNoData = llNoData;
    this.llSubjects = llSubjects;
    this.mainView = mainView;
    this.noReportsMessage = noReportsMessage;
    this.progressBar = progressBar;
    this.rvStregths = rvStregths;
    this.subjects = subjects;
    this.toolBar = toolBar;
    this.tvNoData = tvNoData;
    this.tvStrong = tvStrong;
    this.tvWeak = tvWeak;
  }

  public abstract void setViewModel(@Nullable StrengthWeaknessViewModel viewModel);

  @Nullable
  public StrengthWeaknessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StrengthWeaknessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StrengthWeaknessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates strength_weakness_fragment and returns the binding created for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<StrengthWeaknessFragmentBinding>inflateInternal(inflater, R.layout.strength_weakness_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StrengthWeaknessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StrengthWeaknessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StrengthWeaknessFragmentBinding>inflateInternal(inflater, R.layout.strength_weakness_fragment, null, false, component);
  }

  @NonNull
  public static StrengthWeaknessFragmentBinding bind(@NonNull View view) {
    // Takes a view already inflated from strength_weakness_fragment and uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StrengthWeaknessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id, so the mapper builds this binding class for the view; the cast
    // relies on that.
    return (StrengthWeaknessFragmentBinding)bind(component, view, R.layout.strength_weakness_fragment);
  }
}
