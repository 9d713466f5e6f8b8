/*
 * Gives typed access to the views of the fragment_default_course2 layout and holds the
 * course-selection view model that the layout's click handlers call into. Callers get an instance
 * through an inflate or bind factory. Each factory hands the layout id to the ViewDataBinding
 * machinery, which builds the concrete subclass, and that subclass's constructor passes every view
 * into this class's constructor. The view fields are final and set exactly once there. The view
 * model is stored separately and can be swapped at any time through the abstract setter, so the
 * view references outlive any one view model.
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
 * Every view parameter is taken as already cast to its widget type, and the abstract setViewModel
 * is what ties a view model to this layout.
 */
public abstract class FragmentDefaultCourse2Binding extends ViewDataBinding {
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
  public final Guideline hGuideLine;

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
   * The first three parameters go straight to ViewDataBinding, and _localFieldCount tells it how
   * many observable fields to track. The remaining views are stored in the final fields in the
   * same order as this parameter list, so callers must keep that order.
   */
  protected FragmentDefaultCourse2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout boardFrameLayout, LinearLayout buttonLayout, AppCompatImageView cartoonImage,
      AppCompatImageView closeDialogIV, AppCompatButton confirmButton, TextView courseNameTV,
      TextView courseSubjectsText, TextView errorMsgTV, Spinner gradeSpinner, Guideline guideline2,
      Guideline hGuideLine, ConstraintLayout layout1, AppCompatTextView leftTextView,
      AppCompatImageView logoIV, RelativeLayout preferedGroupFrameLayout, ProgressBar progressBar,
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
    this.hGuideLine = hGuideLine;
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
   * The concrete subclass must store the view model in mViewModel and schedule a rebind. Passing
   * null leaves the binding without a target for click handling.
   */
  public abstract void setViewModel(@Nullable DefaultCourseViewModel viewModel);

  @Nullable
  public DefaultCourseViewModel getViewModel() {
    // Returns whatever the last setViewModel call stored, so this is null before the first call or
    // after null was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentDefaultCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. With attachToRoot true, the inflated root is
    // added to root. With it false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDefaultCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout by id and returns the binding created for its root
    // view. The type argument only fixes the static return type.
    return ViewDataBinding.<FragmentDefaultCourse2Binding>inflateInternal(inflater, R.layout.fragment_default_course2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDefaultCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root view is detached and has no parent layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDefaultCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false explicitly, which is the same path the
    // three-argument form takes with a detached result.
    return ViewDataBinding.<FragmentDefaultCourse2Binding>inflateInternal(inflater, R.layout.fragment_default_course2, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one, again using the
   * default component.
   */
  public static FragmentDefaultCourse2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDefaultCourse2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id, and the cast narrows its ViewDataBinding
    // result to this type.
    return (FragmentDefaultCourse2Binding)bind(component, view, R.layout.fragment_default_course2);
  }
}
