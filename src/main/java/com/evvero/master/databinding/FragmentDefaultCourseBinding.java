/*
 * Gives typed access to the views of the fragment_default_course layout and holds the course view
 * model used by its click handlers. The inflate and bind factories pass the layout id to
 * ViewDataBinding, which creates the concrete subclass, and that subclass's constructor supplies
 * every view to this class. The view fields are final and assigned once. The view model is kept
 * apart and can be replaced through the abstract setter without touching the views.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;
import com.evvero.master.ui.screens.defaultcourse.DefaultCourseViewModel;

/**
 * This layout has no hGuideLine, so this constructor's parameter list differs from the
 * fragment_default_course2 binding even though the other fields match.
 */
public abstract class FragmentDefaultCourseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout boardFrameLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AppCompatImageView cartoonImage;

  @NonNull
  public final AppCompatImageView closeDialogIV;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView courseNameTV;

  @NonNull
  public final TextView courseSubjectsText;

  @NonNull
  public final TextView errorMsgTV;

  @NonNull
  public final Spinner gradeSpinner;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final AppCompatTextView leftTextView;

  @NonNull
  public final AppCompatImageView logoIV;

  @NonNull
  public final RelativeLayout preferedGroupFrameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerviewStream;

  @NonNull
  public final AppCompatTextView rightTextView;

  @NonNull
  public final TextView selectedCourseStream;

  @NonNull
  public final Spinner streamSpinner;

  @Bindable
  protected DefaultCourseViewModel mViewModel;

  /**
   * The first three arguments go to ViewDataBinding. The views are then stored in parameter order,
   * so a caller passing them out of order would put wrong views into type-compatible fields, for
   * example swapping the two Spinners.
   */
  protected FragmentDefaultCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout boardFrameLayout, LinearLayout buttonLayout,
      AppCompatImageView cartoonImage, AppCompatImageView closeDialogIV,
      AppCompatButton confirmButton, TextView courseNameTV, TextView courseSubjectsText,
      TextView errorMsgTV, Spinner gradeSpinner, Guideline guideline2, ConstraintLayout layout1,
      AppCompatTextView leftTextView, AppCompatImageView logoIV,
      RelativeLayout preferedGroupFrameLayout, ProgressBar progressBar,
      RecyclerView recyclerviewStream, AppCompatTextView rightTextView,
      TextView selectedCourseStream, Spinner streamSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boardFrameLayout = boardFrameLayout;
    this.buttonLayout = buttonLayout;
    this.cartoonImage = cartoonImage;
    this.closeDialogIV = closeDialogIV;
    this.confirmButton = confirmButton;
    this.courseNameTV = courseNameTV;
    this.courseSubjectsText = courseSubjectsText;
    this.errorMsgTV = errorMsgTV;
    this.gradeSpinner = gradeSpinner;
    this.guideline2 = guideline2;
    this.layout1 = layout1;
    this.leftTextView = leftTextView;
    this.logoIV = logoIV;
    this.preferedGroupFrameLayout = preferedGroupFrameLayout;
    this.progressBar = progressBar;
    this.recyclerviewStream = recyclerviewStream;
    this.rightTextView = rightTextView;
    this.selectedCourseStream = selectedCourseStream;
    this.streamSpinner = streamSpinner;
  }

  /**
   * The subclass has to record the view model and request a rebind. Setting null makes later
   * clicks do nothing.
   */
  public abstract void setViewModel(@Nullable DefaultCourseViewModel viewModel);

  @Nullable
  public DefaultCourseViewModel getViewModel() {
    // Returns the last view model stored, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentDefaultCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component. attachToRoot decides whether root becomes the parent or
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDefaultCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_default_course by id through inflateInternal. The result is the binding
    // built for the new root view.
    return ViewDataBinding.<FragmentDefaultCourseBinding>inflateInternal(inflater, R.layout.fragment_default_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDefaultCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDefaultCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false matches what the single-argument inflate asks for.
    return ViewDataBinding.<FragmentDefaultCourseBinding>inflateInternal(inflater, R.layout.fragment_default_course, null, false, component);
  }

  public static FragmentDefaultCourseBinding bind(@NonNull View view) {
    // Binds an existing view tree of this layout with the default component instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDefaultCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by this layout's id, and the cast narrows the base result to this binding
    // type.
    return (FragmentDefaultCourseBinding)bind(component, view, R.layout.fragment_default_course);
  }
}
