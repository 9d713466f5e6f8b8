/*
 * Holds typed references to the views of the fragment_reset_password layout: two AppCompatEditText
 * inputs, six CustomTextView labels, four ImageViews, a button, a progress bar and three plain
 * Views, plus a bindable ResetPasswordFragmentViewModel slot. The static inflate and bind
 * factories pass the layout id to ViewDataBinding, which creates a concrete subclass. That
 * subclass's constructor hands each looked-up view to the protected constructor here, and its
 * setViewModel fills the slot that getViewModel reads back.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.reset.password.ResetPasswordFragmentViewModel;
import com.evvero.master.view.CustomTextView;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {

  /**
   * Both password inputs, this one and newpasswordEditText, are AppCompatEditText, so their text
   * is read through the usual EditText getText.
   */
  @NonNull
  public final AppCompatEditText confirmPwdEditText;

  @NonNull
  public final CustomTextView customTextView19;

  @NonNull
  public final CustomTextView customTextView20;

  @NonNull
  public final CustomTextView customTextView21;

  @NonNull
  public final CustomTextView customTextView22;

  @NonNull
  public final CustomTextView errorNotTextView;

  @NonNull
  public final CustomTextView errorNotTextView2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView loc;

  @NonNull
  public final AppCompatEditText newpasswordEditText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed AppCompatButton; it is the only button this binding exposes.
   */
  @NonNull
  public final AppCompatButton signInButton;

  @NonNull
  public final View view21;

  @NonNull
  public final View view22;

  @NonNull
  public final View view4;

  @Bindable
  protected ResetPasswordFragmentViewModel mViewModel;

  /**
   * Views are matched by position, so the same-type runs of six CustomTextViews, four ImageViews
   * and three Views must keep this order, or fields would silently swap views.
   */
  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText confirmPwdEditText, CustomTextView customTextView19,
      CustomTextView customTextView20, CustomTextView customTextView21,
      CustomTextView customTextView22, CustomTextView errorNotTextView,
      CustomTextView errorNotTextView2, ImageView imageView, ImageView imageView2,
      ImageView imageView7, ImageView loc, AppCompatEditText newpasswordEditText,
      ProgressBar progressBar, AppCompatButton signInButton, View view21, View view22, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPwdEditText = confirmPwdEditText;
    this.customTextView19 = customTextView19;
    this.customTextView20 = customTextView20;
    this.customTextView21 = customTextView21;
    this.customTextView22 = customTextView22;
    this.errorNotTextView = errorNotTextView;
    this.errorNotTextView2 = errorNotTextView2;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView7 = imageView7;
    this.loc = loc;
    this.newpasswordEditText = newpasswordEditText;
    this.progressBar = progressBar;
    this.signInButton = signInButton;
    this.view21 = view21;
    this.view22 = view22;
    this.view4 = view4;
  }

  /**
   * Implemented by the concrete subclass, which decides what storing a model does; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable ResetPasswordFragmentViewModel viewModel);

  @Nullable
  public ResetPasswordFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_reset_password through inflateInternal, attaching the root to
   * parent only when attachToParent is true.
   */
  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and no attachment, so the caller must add the returned root to a view
   * hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found or created for view, so view must be the root of a
   * fragment_reset_password layout.
   */
  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
  }
}
