/*
 * Declares the typed view holder for fragment_resume_details, exposing its back button, header
 * container and text, progress bar and result list as final fields, plus a ResumeDetailsViewModel
 * reference. The static inflate and bind methods hand off to ViewDataBinding with this layout's
 * id, which creates the concrete subclass and passes the located views to the protected
 * constructor; setViewModel is left to that subclass.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;
import com.evvero.master.ui.screens.resumecontent.resumedetails.ResumeDetailsViewModel;

public abstract class FragmentResumeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatTextView headerTV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView resumeRecyclerview;

  /**
   * Stays null until setViewModel stores a view model; getViewModel returns it as is.
   */
  @Bindable
  protected ResumeDetailsViewModel mViewModel;

  /**
   * Each view argument is assigned to the field of the same name, so the caller must keep this
   * order.
   */
  protected FragmentResumeDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backBtn, ConstraintLayout headerLayout,
      AppCompatTextView headerTV, ProgressBar progressBar, RecyclerView resumeRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.headerLayout = headerLayout;
    this.headerTV = headerTV;
    this.progressBar = progressBar;
    this.resumeRecyclerview = resumeRecyclerview;
  }

  public abstract void setViewModel(@Nullable ResumeDetailsViewModel viewModel);

  @Nullable
  public ResumeDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentResumeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-accepting overloads pass a caller-chosen component instead of the default.
   */
  @NonNull
  @Deprecated
  public static FragmentResumeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResumeDetailsBinding>inflateInternal(inflater, R.layout.fragment_resume_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static FragmentResumeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResumeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResumeDetailsBinding>inflateInternal(inflater, R.layout.fragment_resume_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_resume_details and returns it cast to this type.
   */
  public static FragmentResumeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResumeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentResumeDetailsBinding)bind(component, view, R.layout.fragment_resume_details);
  }
}
