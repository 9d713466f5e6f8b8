/*
 * Exposes the views of the fragment_classes layout, together with a ClassesViewModel slot, to code
 * that inflates or binds that layout. The protected constructor receives every view in a fixed
 * order and stores each one in a final field; after that, only mViewModel can change. That field
 * is set through the abstract setViewModel and read through getViewModel. The static inflate and
 * bind overloads add DataBindingUtil's default component where the caller gives none. They all
 * resolve through ViewDataBinding with R.layout.fragment_classes.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;
import com.evvero.master.ui.screens.classes.ClassesViewModel;

/**
 * The fields come in families of a title TextView, a value TextView, and sometimes an ImageView
 * and RelativeLayout wrapper. These share types, so only the field name tells them apart.
 */
public abstract class FragmentClassesBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelledClassesTV;

  @NonNull
  public final TextView cancelledClassesTitleTV;

  @NonNull
  public final LinearLayout classesInfoLL;

  @NonNull
  public final ImageView completedClassesIV;

  @NonNull
  public final RelativeLayout completedClassesRL;

  @NonNull
  public final TextView completedClassesTV;

  @NonNull
  public final TextView completedClassesTitleTV;

  @NonNull
  public final RecyclerView completedRV;

  @NonNull
  public final ImageView dateIV;

  @NonNull
  public final TextView droppedEarlyTV;

  @NonNull
  public final TextView droppedEarlyTitleTV;

  @NonNull
  public final TextView errorInfoMsgTV;

  @NonNull
  public final ImageView infoIV;

  /**
   * Typed as plain View, so code that uses it can rely only on View methods.
   */
  @NonNull
  public final View mainBorderView;

  @NonNull
  public final View navBorderView;

  @NonNull
  public final LinearLayout noContentLL;

  @NonNull
  public final TextView noContentTV;

  @NonNull
  public final TextView noShowTV;

  @NonNull
  public final TextView noShowTitleTV;

  @NonNull
  public final LinearLayout noclassesDataLayout;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView remainingCTitleTV;

  @NonNull
  public final RelativeLayout remainingClassesRL;

  @NonNull
  public final TextView remainingClassesTV;

  @NonNull
  public final ImageView remainingIV;

  @NonNull
  public final TextView rescheduledClassesTV;

  @NonNull
  public final TextView rescheduledClassesTitleTV;

  /**
   * statusSpinner and subjectsSpinner have the same type, so an argument swap in the constructor
   * would not be caught at compile time.
   */
  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final TextView statusTV;

  @NonNull
  public final Spinner subjectsSpinner;

  @NonNull
  public final RecyclerView tabNavRV;

  @NonNull
  public final ImageView totalClassesIV;

  @NonNull
  public final RelativeLayout totalClassesRL;

  @NonNull
  public final TextView totalClassesTV;

  @NonNull
  public final TextView totalClassesTitleTV;

  @NonNull
  public final LinearLayout upcomingLL;

  @NonNull
  public final RecyclerView upcomingRV;

  /**
   * Starts null and is read by getViewModel. Only a subclass's setViewModel is shown as the way to
   * change it.
   */
  @Bindable
  protected ClassesViewModel mViewModel;

  /**
   * All 38 views are assigned by position. Many parameters are TextView, LinearLayout,
   * RelativeLayout, ImageView or RecyclerView, so a subclass that passes two same-typed views in
   * swapped order compiles but wires the wrong widgets.
   */
  protected FragmentClassesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelledClassesTV, TextView cancelledClassesTitleTV, LinearLayout classesInfoLL,
      ImageView completedClassesIV, RelativeLayout completedClassesRL,
      TextView completedClassesTV, TextView completedClassesTitleTV, RecyclerView completedRV,
      ImageView dateIV, TextView droppedEarlyTV, TextView droppedEarlyTitleTV,
      TextView errorInfoMsgTV, ImageView infoIV, View mainBorderView, View navBorderView,
      LinearLayout noContentLL, TextView noContentTV, TextView noShowTV, TextView noShowTitleTV,
      LinearLayout noclassesDataLayout, NestedScrollView nsv, ProgressBar progressBar,
      TextView remainingCTitleTV, RelativeLayout remainingClassesRL, TextView remainingClassesTV,
      ImageView remainingIV, TextView rescheduledClassesTV, TextView rescheduledClassesTitleTV,
      Spinner statusSpinner, TextView statusTV, Spinner subjectsSpinner, RecyclerView tabNavRV,
      ImageView totalClassesIV, RelativeLayout totalClassesRL, TextView totalClassesTV,
      TextView totalClassesTitleTV, LinearLayout upcomingLL, RecyclerView upcomingRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelledClassesTV = cancelledClassesTV;
    this.cancelledClassesTitleTV = cancelledClassesTitleTV;
    this.classesInfoLL = classesInfoLL;
    this.completedClassesIV = completedClassesIV;
    this.completedClassesRL = completedClassesRL;
    this.completedClassesTV = completedClassesTV;
    this.completedClassesTitleTV = completedClassesTitleTV;
    this.completedRV = completedRV;
    this.dateIV = dateIV;
    this.droppedEarlyTV = droppedEarlyTV;
    this.droppedEarlyTitleTV = droppedEarlyTitleTV;
    this.errorInfoMsgTV = errorInfoMsgTV;
    this.infoIV = infoIV;
    this.mainBorderView = mainBorderView;
    this.navBorderView = navBorderView;
    this.noContentLL = noContentLL;
    this.noContentTV = noContentTV;
    this.noShowTV = noShowTV;
    this.noShowTitleTV = noShowTitleTV;
    this.noclassesDataLayout = noclassesDataLayout;
    this.nsv = nsv;
    this.progressBar = progressBar;
    this.remainingCTitleTV = remainingCTitleTV;
    this.remainingClassesRL = remainingClassesRL;
    this.remainingClassesTV = remainingClassesTV;
    this.remainingIV = remainingIV;
    this.rescheduledClassesTV = rescheduledClassesTV;
    this.rescheduledClassesTitleTV = rescheduledClassesTitleTV;
    this.statusSpinner = statusSpinner;
    this.statusTV = statusTV;
    this.subjectsSpinner = subjectsSpinner;
    this.tabNavRV = tabNavRV;
    this.totalClassesIV = totalClassesIV;
    this.totalClassesRL = totalClassesRL;
    this.totalClassesTV = totalClassesTV;
    this.totalClassesTitleTV = totalClassesTitleTV;
    this.upcomingLL = upcomingLL;
    this.upcomingRV = upcomingRV;
  }

  /**
   * Abstract, so storing the model and any rebind that follows depend on the subclass. Null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable ClassesViewModel viewModel);

  @Nullable
  public ClassesViewModel getViewModel() {
    // Returns whatever was last stored in mViewModel, or null if nothing has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated tree is added to root; if root is null, nothing is
    // attached.
    return ViewDataBinding.<FragmentClassesBinding>inflateInternal(inflater, R.layout.fragment_classes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassesBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag return a detached view hierarchy.
    return ViewDataBinding.<FragmentClassesBinding>inflateInternal(inflater, R.layout.fragment_classes, null, false, component);
  }

  public static FragmentClassesBinding bind(@NonNull View view) {
    // Uses the default component so callers can bind an already inflated view with a single
    // argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_classes.
    return (FragmentClassesBinding)bind(component, view, R.layout.fragment_classes);
  }
}
