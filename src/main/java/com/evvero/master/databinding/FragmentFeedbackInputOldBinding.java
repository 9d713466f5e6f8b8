/*
 * Holds direct references to the views of the fragment_feedback_input_old layout: a class detail
 * card, a rating bar, a multi-select list, a single-choice radio group, a free-text box, and
 * cancel and submit buttons. Every static inflate and bind factory ends in ViewDataBinding.
 * ViewDataBinding builds the concrete subclass for this layout id and hands it the views it finds
 * in the tree. Callers use the public final fields to fill in text, wire listeners and read
 * answers. Those fields are fixed at construction, so each new view tree needs its own binding
 * object.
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * The constructor is protected, so code outside the package gets instances only through the static
 * factories below.
 */
public abstract class FragmentFeedbackInputOldBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from the inflated tree and is marked
     * non-null for callers.
     */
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

    /**
     * This class exposes no individual radio buttons, so the chosen answer is read from the group,
     * for example with getCheckedRadioButtonId.
     */
    @NonNull
    public final RadioGroup feedbackInputMultichoiceRadioGroup;

    /**
     * MaterialRatingBar extends the platform RatingBar, so getRating, setRating and
     * setOnRatingBarChangeListener work on it as usual.
     */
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

    /**
     * Nothing here sets an adapter or a layout manager, so the screen must supply both before any
     * multi-select item appears.
     */
    @NonNull
    public final RecyclerView multiSelectFeedbackRc;

    @NonNull
    public final TextView ratingHeading;

    @NonNull
    public final AppCompatButton studentInputCancelBtn;

    @NonNull
    public final AppCompatButton studentInputSubmitBtn;

    /**
     * The component, the root and the count of observed local fields come before the views. The
     * views then arrive in the same alphabetical order as the fields. A subclass must pass its
     * looked-up views in exactly this order, or the assignments below land on the wrong fields.
     * Swapping two views of the same type, such as two TextViews, would still compile.
     */
    protected FragmentFeedbackInputOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bottomSheetNotch, ImageView calendarIcon, EditText descriptiveInputFeedback,
        TextView descriptiveQuestionFeedbackHeading, ConstraintLayout feedbackClassDateLayout,
        TextView feedbackClassDateTimeTV, TextView feedbackClassNameTv, TextView feedbackClassSubjectName,
        TextView feedbackClassTeacherName, ConstraintLayout feedbackCourseDetailCard,
        ConstraintLayout feedbackInputDescQuesLayout, ConstraintLayout feedbackInputMultiSelectLayout,
        ConstraintLayout feedbackInputMultichoiceLayout, RadioGroup feedbackInputMultichoiceRadioGroup,
        MaterialRatingBar feedbackInputRatingBar, ConstraintLayout feedbackInputRatingLayout,
        TextView feedbackTitle, TextView multiChoiceFeedbackDescription, TextView multiChoiceFeedbackHeading,
        TextView multiSelectFeedbackDescription, TextView multiSelectFeedbackHeading,
        RecyclerView multiSelectFeedbackRc, TextView ratingHeading, AppCompatButton studentInputCancelBtn,
        AppCompatButton studentInputSubmitBtn) {
        // The superclass stores the root and the component, and it sizes its table of field
        // observers from _localFieldCount before any view field is assigned.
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

    @NonNull
    public static FragmentFeedbackInputOldBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered with DataBindingUtil.setDefaultComponent, which is null
        // when none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFeedbackInputOldBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout params. The layout id decides which concrete binding class is created.
        return ViewDataBinding.<FragmentFeedbackInputOldBinding>inflateInternal(inflater, com.evvero.master.R.layout.fragment_feedback_input_old, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFeedbackInputOldBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view has no parent layout params until a caller
        // adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFeedbackInputOldBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent and false is the parent-less form of the four-argument inflate
        // above.
        return ViewDataBinding.<FragmentFeedbackInputOldBinding>inflateInternal(inflater, com.evvero.master.R.layout.fragment_feedback_input_old, null, false, component);
    }

    public static FragmentFeedbackInputOldBinding bind(@NonNull View view) {
        // Wraps a view tree that was already inflated from this layout, instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFeedbackInputOldBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the superclass match the view's layout tag and choose the subclass.
        // The cast relies on that id mapping to this binding type.
        return (FragmentFeedbackInputOldBinding)bind(component, view, com.evvero.master.R.layout.fragment_feedback_input_old);
    }
}
