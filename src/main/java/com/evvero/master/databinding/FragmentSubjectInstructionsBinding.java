/*
 * Holds typed references to the views of the subject instructions screen: subject and section
 * headings, question and mark rows, the back icon, the continue button and a progress bar. It also
 * keeps the `SubjectInstructionsViewModel` that the layout binds to. The static `inflate` and
 * `bind` factories pass the layout id to `ViewDataBinding`, which creates the concrete binding;
 * that binding passes every view into the constructor here. The view model reaches the object
 * through the abstract `setViewModel`, which the subclass implements to store it and request a
 * rebind, and `getViewModel` reads it back.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.subjectinstructions.SubjectInstructionsViewModel;

/**
 * Abstract so the concrete subclass can supply `setViewModel` and the click handling; callers get
 * instances from `inflate` or `bind`.
 */
public abstract class FragmentSubjectInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final View border;

  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final LinearLayout first;

  @NonNull
  public final TextView instructionTitleTv;

  @NonNull
  public final TextView mcTv;

  @NonNull
  public final LinearLayout mq;

  @NonNull
  public final TextView mqNoTv;

  @NonNull
  public final TextView mqTv;

  @NonNull
  public final LinearLayout negativeMark;

  @NonNull
  public final TextView negativeMarkNoTv;

  @NonNull
  public final TextView negativeMarkTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout q;

  @NonNull
  public final TextView qNoTv;

  @NonNull
  public final TextView qTv;

  @NonNull
  public final LinearLayout secMark;

  @NonNull
  public final TextView secMarkNoTv;

  @NonNull
  public final TextView secMarkTv;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final LinearLayout sectionInstructionBtn;

  @NonNull
  public final TextView sectionInstructionsTV;

  @NonNull
  public final TextView sectionTv;

  @NonNull
  public final NestedScrollView subInstructionsCv;

  @NonNull
  public final ConstraintLayout subMainLayout;

  @NonNull
  public final TextView subjectNameTv;

  @NonNull
  public final TextView subjectTv;

  @Bindable
  protected SubjectInstructionsViewModel mViewModel;

  /**
   * The parameter order is fixed and the subclass's casts depend on it, so a reordering here must
   * be matched there.
   */
  protected FragmentSubjectInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, View border, AppCompatButton continueBtn,
      LinearLayout first, TextView instructionTitleTv, TextView mcTv, LinearLayout mq,
      TextView mqNoTv, TextView mqTv, LinearLayout negativeMark, TextView negativeMarkNoTv,
      TextView negativeMarkTv, ProgressBar progressBar, LinearLayout q, TextView qNoTv,
      TextView qTv, LinearLayout secMark, TextView secMarkNoTv, TextView secMarkTv,
      LinearLayout second, LinearLayout sectionInstructionBtn, TextView sectionInstructionsTV,
      TextView sectionTv, NestedScrollView subInstructionsCv, ConstraintLayout subMainLayout,
      TextView subjectNameTv, TextView subjectTv) {
    // Runs the base setup with the root view before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.border = border;
    this.continueBtn = continueBtn;
    this.first = first;
    this.instructionTitleTv = instructionTitleTv;
    this.mcTv = mcTv;
    this.mq = mq;
    this.mqNoTv = mqNoTv;
    this.mqTv = mqTv;
    this.negativeMark = negativeMark;
    this.negativeMarkNoTv = negativeMarkNoTv;
    this.negativeMarkTv = negativeMarkTv;
    this.progressBar = progressBar;
    this.q = q;
    this.qNoTv = qNoTv;
    this.qTv = qTv;
    this.secMark = secMark;
    this.secMarkNoTv = secMarkNoTv;
    this.secMarkTv = secMarkTv;
    this.second = second;
    this.sectionInstructionBtn = sectionInstructionBtn;
    this.sectionInstructionsTV = sectionInstructionsTV;
    this.sectionTv = sectionTv;
    this.subInstructionsCv = subInstructionsCv;
    this.subMainLayout = subMainLayout;
    this.subjectNameTv = subjectNameTv;
    this.subjectTv = subjectTv;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is allowed and
   * leaves clicks with no effect.
   */
  public abstract void setViewModel(@Nullable SubjectInstructionsViewModel viewModel);

  /**
   * Returns null until `setViewModel` has been called.
   */
  @Nullable
  public SubjectInstructionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSubjectInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses `DataBindingUtil`'s default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubjectInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type for `R.layout.fragment_subject_instructions`;
    // `attachToRoot` decides whether the new tree is added to `root`.
    return ViewDataBinding.<FragmentSubjectInstructionsBinding>inflateInternal(inflater, R.layout.fragment_subject_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubjectInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubjectInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with `false` leaves the returned view with no parent and no layout params from
    // one.
    return ViewDataBinding.<FragmentSubjectInstructionsBinding>inflateInternal(inflater, R.layout.fragment_subject_instructions, null, false, component);
  }

  public static FragmentSubjectInstructionsBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubjectInstructionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base `bind` returns a general `ViewDataBinding` for the layout id, so it is cast to this
    // type.
    return (FragmentSubjectInstructionsBinding)bind(component, view, R.layout.fragment_subject_instructions);
  }
}
