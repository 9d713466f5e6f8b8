/*
 * Holds a typed, final reference to every view in the `fragment_student_feedback_input` layout, so
 * a fragment can reach the rating bar, radio group, list, text input and buttons without looking
 * up ids. The static `inflate` and `bind` factories hand the layout id to `ViewDataBinding`, which
 * inflates or wraps the views and creates the concrete binding. That concrete binding's
 * constructor passes each view into this class's constructor, where the fields are set once.
 * Overloads without a component argument use `DataBindingUtil`'s default component. The class
 * carries no model variable, only views.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Abstract because the binding that matches the layout is created inside `ViewDataBinding`;
 * callers obtain instances only through `inflate` or `bind`.
 */
public abstract class FragmentStudentFeedbackInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomSheetNotch;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final EditText descriptiveInputFeedback;

  @NonNull
  public final TextView descriptiveQuestionFeedbackHeading;

  @NonNull
  public final ConstraintLayout feedbackClassDateLayout;

  @NonNull
  public final TextView feedbackClassDateTimeTV;

  @NonNull
  public final TextView feedbackClassNameTv;

  @NonNull
  public final TextView feedbackClassSubjectName;

  @NonNull
  public final TextView feedbackClassTeacherName;

  @NonNull
  public final ConstraintLayout feedbackCourseDetailCard;

  @NonNull
  public final ConstraintLayout feedbackInputDescQuesLayout;

  @NonNull
  public final ConstraintLayout feedbackInputMultiSelectLayout;

  @NonNull
  public final ConstraintLayout feedbackInputMultichoiceLayout;

  @NonNull
  public final RadioGroup feedbackInputMultichoiceRadioGroup;

  @NonNull
  public final MaterialRatingBar feedbackInputRatingBar;

  @NonNull
  public final ConstraintLayout feedbackInputRatingLayout;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final TextView multiChoiceFeedbackDescription;

  @NonNull
  public final TextView multiChoiceFeedbackHeading;

  @NonNull
  public final TextView multiSelectFeedbackDescription;

  @NonNull
  public final TextView multiSelectFeedbackHeading;

  @NonNull
  public final RecyclerView multiSelectFeedbackRc;

  @NonNull
  public final TextView ratingHeading;

  @NonNull
  public final AppCompatButton studentInputCancelBtn;

  @NonNull
  public final AppCompatButton studentInputSubmitBtn;

  /**
   * Takes the views in a fixed parameter order, so a subclass must supply them in exactly this
   * order. `FragmentStudentFeedbackInputBindingImpl` passes 0 for `_localFieldCount` because
   * nothing observable is tracked.
   */
  protected FragmentStudentFeedbackInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bottomSheetNotch, ImageView calendarIcon,
      EditText descriptiveInputFeedback, TextView descriptiveQuestionFeedbackHeading,
      ConstraintLayout feedbackClassDateLayout, TextView feedbackClassDateTimeTV,
      TextView feedbackClassNameTv, TextView feedbackClassSubjectName,
      TextView feedbackClassTeacherName, ConstraintLayout feedbackCourseDetailCard,
      ConstraintLayout feedbackInputDescQuesLayout,
      ConstraintLayout feedbackInputMultiSelectLayout,
      ConstraintLayout feedbackInputMultichoiceLayout,
      RadioGroup feedbackInputMultichoiceRadioGroup, MaterialRatingBar feedbackInputRatingBar,
      ConstraintLayout feedbackInputRatingLayout, TextView feedbackTitle,
      TextView multiChoiceFeedbackDescription, TextView multiChoiceFeedbackHeading,
      TextView multiSelectFeedbackDescription, TextView multiSelectFeedbackHeading,
      RecyclerView multiSelectFeedbackRc, TextView ratingHeading,
      AppCompatButton studentInputCancelBtn, AppCompatButton studentInputSubmitBtn) {
    // The base class must be set up first; it keeps the root view and the component before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetNotch = bottomSheetNotch;
    this.calendarIcon = calendarIcon;
    this.descriptiveInputFeedback = descriptiveInputFeedback;
    this.descriptiveQuestionFeedbackHeading = descriptiveQuestionFeedbackHeading;
    this.feedbackClassDateLayout = feedbackClassDateLayout;
    this.feedbackClassDateTimeTV = feedbackClassDateTimeTV;
    this.feedbackClassNameTv = feedbackClassNameTv;
    this.feedbackClassSubjectName = feedbackClassSubjectName;
    this.feedbackClassTeacherName = feedbackClassTeacherName;
    this.feedbackCourseDetailCard = feedbackCourseDetailCard;
    this.feedbackInputDescQuesLayout = feedbackInputDescQuesLayout;
    this.feedbackInputMultiSelectLayout = feedbackInputMultiSelectLayout;
    this.feedbackInputMultichoiceLayout = feedbackInputMultichoiceLayout;
    this.feedbackInputMultichoiceRadioGroup = feedbackInputMultichoiceRadioGroup;
    this.feedbackInputRatingBar = feedbackInputRatingBar;
    this.feedbackInputRatingLayout = feedbackInputRatingLayout;
    this.feedbackTitle = feedbackTitle;
    this.multiChoiceFeedbackDescription = multiChoiceFeedbackDescription;
    this.multiChoiceFeedbackHeading = multiChoiceFeedbackHeading;
    this.multiSelectFeedbackDescription = multiSelectFeedbackDescription;
    this.multiSelectFeedbackHeading = multiSelectFeedbackHeading;
    this.multiSelectFeedbackRc = multiSelectFeedbackRc;
    this.ratingHeading = ratingHeading;
    this.studentInputCancelBtn = studentInputCancelBtn;
    this.studentInputSubmitBtn = studentInputSubmitBtn;
  }

  /**
   * When `attachToRoot` is true, the inflated tree is added to `root`; when false, `root` only
   * supplies layout params, and it may be null.
   */
  @NonNull
  public static FragmentStudentFeedbackInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in `DataBindingUtil`'s default component so callers of the usual overload never handle
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudentFeedbackInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the layout through `DataBindingUtil`, which builds the binding
    // for `R.layout.fragment_student_feedback_input`; the type argument fixes the return type.
    return ViewDataBinding.<FragmentStudentFeedbackInputBinding>inflateInternal(inflater, R.layout.fragment_student_feedback_input, root, attachToRoot, component);
  }

  /**
   * For use when no parent is known yet, such as in a dialog or bottom sheet; it inflates
   * detached.
   */
  @NonNull
  public static FragmentStudentFeedbackInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudentFeedbackInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and `false` means the returned root view has no parent and no layout
    // params from one until the caller adds it.
    return ViewDataBinding.<FragmentStudentFeedbackInputBinding>inflateInternal(inflater, R.layout.fragment_student_feedback_input, null, false, component);
  }

  /**
   * Wraps a view tree that has already been inflated from this layout instead of inflating a new
   * one.
   */
  public static FragmentStudentFeedbackInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudentFeedbackInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base `bind` returns a general `ViewDataBinding` for the given layout id, so it is cast
    // here; a view from another layout would not yield this type.
    return (FragmentStudentFeedbackInputBinding)bind(component, view, R.layout.fragment_student_feedback_input);
  }
}
