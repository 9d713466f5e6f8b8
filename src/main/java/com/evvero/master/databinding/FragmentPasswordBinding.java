/*
 * Declares the typed holder for the password screen layout, R.layout.fragment_password. Each
 * public final field keeps one view of that hierarchy, and mViewModel holds the
 * PasswordFragmentViewModel that the layout's expressions read. Callers get an instance only
 * through the static inflate and bind methods. The short overloads pass DataBindingUtil's default
 * component to the longer forms, which hand the layout id to ViewDataBinding. A concrete subclass
 * must implement setViewModel so the views follow the model.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.password.PasswordFragmentViewModel;

public abstract class FragmentPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView customTextView10;

  @NonNull
  public final AppCompatTextView customTextView13;

  @NonNull
  public final AppCompatTextView customTextView19;

  @NonNull
  public final AppCompatTextView customTextView20;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final AppCompatTextView errorNotTextView;

  @NonNull
  public final AppCompatButton forgotPasswordTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final AppCompatButton loginOtpButton;

  @NonNull
  public final AppCompatEditText newpasswordEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView showPwdTV;

  @NonNull
  public final AppCompatButton signInButton;

  @NonNull
  public final View view21;

  @NonNull
  public final View view4;

  @Bindable
  protected PasswordFragmentViewModel mViewModel;

  /**
   * Takes views already found in the inflated hierarchy, in the same order as the fields, plus the
   * count of observable fields the subclass will register; each view is stored once and never
   * replaced.
   */
  protected FragmentPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView customTextView10, AppCompatTextView customTextView13,
      AppCompatTextView customTextView19, AppCompatTextView customTextView20, ImageView downArrow,
      AppCompatTextView errorNotTextView, AppCompatButton forgotPasswordTextView, ImageView imageView,
      ImageView imageView2, ImageView imageView7, AppCompatButton loginOtpButton,
      AppCompatEditText newpasswordEditText, ProgressBar progressBar, AppCompatTextView showPwdTV,
      AppCompatButton signInButton, View view21, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTextView10 = customTextView10;
    this.customTextView13 = customTextView13;
    this.customTextView19 = customTextView19;
    this.customTextView20 = customTextView20;
    this.downArrow = downArrow;
    this.errorNotTextView = errorNotTextView;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView7 = imageView7;
    this.loginOtpButton = loginOtpButton;
    this.newpasswordEditText = newpasswordEditText;
    this.progressBar = progressBar;
    this.showPwdTV = showPwdTV;
    this.signInButton = signInButton;
    this.view21 = view21;
    this.view4 = view4;
  }

  /**
   * Abstract, so the concrete binding decides how a new model reaches the views; the annotation
   * permits null.
   */
  public abstract void setViewModel(@Nullable PasswordFragmentViewModel viewModel);

  @Nullable
  public PasswordFragmentViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component registered app-wide, or null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_password, root, attachToRoot, (DataBindingComponent) component)
   */
  @NonNull
  @Deprecated
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_password into root, attaching only when
    // attachToRoot is true, and returns the binding for the new views.
    return ViewDataBinding.<FragmentPasswordBinding>inflateInternal(inflater, R.layout.fragment_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller must add the
    // returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_password, null, false, (DataBindingComponent) component)
   */
  @NonNull
  @Deprecated
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordBinding>inflateInternal(inflater, R.layout.fragment_password, null, false, component);
  }

  /**
   * Expects view to be the root of a hierarchy inflated from fragment_password, since the result
   * is cast to this type.
   */
  public static FragmentPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, (DataBindingComponent) component)
   */
  @Deprecated
  public static FragmentPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPasswordBinding)bind(component, view, R.layout.fragment_password);
  }
}
