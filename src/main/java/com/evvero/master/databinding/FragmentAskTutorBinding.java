/*
 * Exposes the views of the fragment_ask_tutor layout as final fields and declares no bindable
 * variable. Those views include the question text field, the ask, add-more and buy-sessions
 * buttons, stream and subject spinners, attachment preview parts, session count and list, status
 * texts, progress bar and scroll container. Callers obtain an instance through the static inflate
 * methods, which inflate the layout by its fixed id, or through bind on an existing view. A
 * concrete subclass supplies all twenty-five views, already cast, to the protected constructor.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;

public abstract class FragmentAskTutorBinding extends ViewDataBinding {
  /**
   * addMoreBtn, askBtn and buySessionsBtn are AppCompatButton, so AppCompat features such as tint
   * handling are available on them.
   */
  @NonNull
  public final AppCompatButton addMoreBtn;

  @NonNull
  public final AppCompatButton askBtn;

  @NonNull
  public final ImageView attachIV;

  @NonNull
  public final ImageView attachThumbnailIV;

  /**
   * attachmentLayout, attachmentNameTV, attachThumbnailIV, attachmentRemoveFL and
   * removeAttachmentIV together make up the attachment preview. fileAttachmentLayout and attachIV
   * are separate views.
   */
  @NonNull
  public final LinearLayout attachmentLayout;

  @NonNull
  public final TextView attachmentNameTV;

  @NonNull
  public final FrameLayout attachmentRemoveFL;

  @NonNull
  public final AppCompatButton buySessionsBtn;

  @NonNull
  public final TextView congratsTV;

  /**
   * doubtET is the only editable input. Read its text with getText at submit time, because no
   * two-way binding is declared here.
   */
  @NonNull
  public final EditText doubtET;

  @NonNull
  public final TextView errorTV;

  @NonNull
  public final LinearLayout fileAttachmentLayout;

  @NonNull
  public final TextView filterTV;

  /**
   * mainNSV is a NestedScrollView, so nested scrolling from sessionRV is coordinated with it.
   */
  @NonNull
  public final NestedScrollView mainNSV;

  @NonNull
  public final LinearLayout noSessionLayout;

  /**
   * pb is a plain ProgressBar field. Its visibility is controlled by whoever holds the binding.
   */
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ImageView removeAttachmentIV;

  @NonNull
  public final LinearLayout sessionCountLayout;

  /**
   * sessionCountTV sits inside sessionCountLayout, so hiding the layout hides the count as well.
   */
  @NonNull
  public final TextView sessionCountTV;

  @NonNull
  public final RecyclerView sessionRV;

  @NonNull
  public final LinearLayout sessionTitleLayout;

  /**
   * Each spinner has its own FrameLayout wrapper, streamSpinnerLayout and subjectSpinnerLayout,
   * exposed separately. Hiding a wrapper hides its spinner.
   */
  @NonNull
  public final Spinner streamSpinner;

  @NonNull
  public final FrameLayout streamSpinnerLayout;

  @NonNull
  public final Spinner subjectSpinner;

  @NonNull
  public final FrameLayout subjectSpinnerLayout;

  /**
   * The parameters must arrive in this exact order. Each one is assigned to the field of the same
   * name, so a subclass that swaps two arguments of the same type wires the wrong view.
   */
  protected FragmentAskTutorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton addMoreBtn, AppCompatButton askBtn, ImageView attachIV,
      ImageView attachThumbnailIV, LinearLayout attachmentLayout, TextView attachmentNameTV,
      FrameLayout attachmentRemoveFL, AppCompatButton buySessionsBtn, TextView congratsTV,
      EditText doubtET, TextView errorTV, LinearLayout fileAttachmentLayout, TextView filterTV,
      NestedScrollView mainNSV, LinearLayout noSessionLayout, ProgressBar pb,
      ImageView removeAttachmentIV, LinearLayout sessionCountLayout, TextView sessionCountTV,
      RecyclerView sessionRV, LinearLayout sessionTitleLayout, Spinner streamSpinner,
      FrameLayout streamSpinnerLayout, Spinner subjectSpinner, FrameLayout subjectSpinnerLayout) {
    // _localFieldCount is passed through to size the base class's observable-field listener array.
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoreBtn = addMoreBtn;
    this.askBtn = askBtn;
    this.attachIV = attachIV;
    this.attachThumbnailIV = attachThumbnailIV;
    this.attachmentLayout = attachmentLayout;
    this.attachmentNameTV = attachmentNameTV;
    this.attachmentRemoveFL = attachmentRemoveFL;
    this.buySessionsBtn = buySessionsBtn;
    this.congratsTV = congratsTV;
    this.doubtET = doubtET;
    this.errorTV = errorTV;
    this.fileAttachmentLayout = fileAttachmentLayout;
    this.filterTV = filterTV;
    this.mainNSV = mainNSV;
    this.noSessionLayout = noSessionLayout;
    this.pb = pb;
    this.removeAttachmentIV = removeAttachmentIV;
    this.sessionCountLayout = sessionCountLayout;
    this.sessionCountTV = sessionCountTV;
    this.sessionRV = sessionRV;
    this.sessionTitleLayout = sessionTitleLayout;
    this.streamSpinner = streamSpinner;
    this.streamSpinnerLayout = streamSpinnerLayout;
    this.subjectSpinner = subjectSpinner;
    this.subjectSpinnerLayout = subjectSpinnerLayout;
  }

  @NonNull
  public static FragmentAskTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. With attachToRoot false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAskTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit component. Every inflate path ends here or at the
    // parentless variant, always with fragment_ask_tutor.
    return ViewDataBinding.<FragmentAskTutorBinding>inflateInternal(inflater, R.layout.fragment_ask_tutor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAskTutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAskTutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root must be added to a
    // container by the caller.
    return ViewDataBinding.<FragmentAskTutorBinding>inflateInternal(inflater, R.layout.fragment_ask_tutor, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from fragment_ask_tutor, without inflating
   * again.
   */
  public static FragmentAskTutorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAskTutorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding resolved for this layout id is a FragmentAskTutorBinding.
    return (FragmentAskTutorBinding)bind(component, view, R.layout.fragment_ask_tutor);
  }
}
