/*
 * Holds typed references to the set-password layout's views and the SetPasswordFragmentViewModel
 * they bind to. Static factories create an instance either by inflating the layout or by binding a
 * view that already exists. All paths reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with one layout id. The concrete subclass decides, through setViewModel,
 * what the view model drives.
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
import com.evvero.master.ui.screens.set.password.SetPasswordFragmentViewModel;

/**
 * The 17 view fields are final and non-null, so each binding is tied to one inflated view tree for
 * its whole life.
 */
public abstract class FragmentSetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText confirmPwdEditText;

  @NonNull
  public final AppCompatTextView customTextView19;

  @NonNull
  public final AppCompatTextView customTextView20;

  @NonNull
  public final AppCompatTextView customTextView21;

  /**
   * The layout has two error text views, errorNotTextView and errorNotTextView2; callers must pick
   * the right one, since both share a type.
   */
  @NonNull
  public final AppCompatTextView errorNotTextView;

  @NonNull
  public final AppCompatTextView errorNotTextView2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView7;

  /**
   * loc2 is typed as a plain ImageView, like imageView, imageView2 and imageView7.
   */
  @NonNull
  public final ImageView loc2;

  @NonNull
  public final AppCompatEditText newpasswordEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView showPwdTextView;

  @NonNull
  public final AppCompatButton signInButton;

  @NonNull
  public final View view21;

  @NonNull
  public final View view22;

  @NonNull
  public final View view4;

  /**
   * This is null until setViewModel runs; the subclass's click handling depends on it being set.
   */
  @Bindable
  protected SetPasswordFragmentViewModel mViewModel;

  /**
   * newpasswordEditText and confirmPwdEditText share a type, as do the four ImageView parameters
   * and the AppCompatTextView ones. Arguments in the wrong order would compile but assign the
   * wrong views, so the subclass must pass them exactly in this order.
   */
  protected FragmentSetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText confirmPwdEditText, AppCompatTextView customTextView19,
      AppCompatTextView customTextView20, AppCompatTextView customTextView21,
      AppCompatTextView errorNotTextView, AppCompatTextView errorNotTextView2, ImageView imageView,
      ImageView imageView2, ImageView imageView7, ImageView loc2,
      AppCompatEditText newpasswordEditText, ProgressBar progressBar,
      AppCompatTextView showPwdTextView, AppCompatButton signInButton, View view21, View view22,
      View view4) {
    // The base class is set up first, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPwdEditText = confirmPwdEditText;
    this.customTextView19 = customTextView19;
    this.customTextView20 = customTextView20;
    this.customTextView21 = customTextView21;
    this.errorNotTextView = errorNotTextView;
    this.errorNotTextView2 = errorNotTextView2;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView7 = imageView7;
    this.loc2 = loc2;
    this.newpasswordEditText = newpasswordEditText;
    this.progressBar = progressBar;
    this.showPwdTextView = showPwdTextView;
    this.signInButton = signInButton;
    this.view21 = view21;
    this.view22 = view22;
    this.view4 = view4;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind, not just assign the
   * field.
   */
  public abstract void setViewModel(@Nullable SetPasswordFragmentViewModel viewModel);

  @Nullable
  public SetPasswordFragmentViewModel getViewModel() {
    // This returns whatever setViewModel last stored, including null.
    return mViewModel;
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so any app-wide component set there is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is the intended parent. If attachToRoot is false, it only shapes layout parameters and
    // the caller adds the view.
    return ViewDataBinding.<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the overload below, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false here mean the root view is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_set_password, null, false, component);
  }

  public static FragmentSetPasswordBinding bind(@NonNull View view) {
    // This is meant for a view already inflated from fragment_set_password, for example one a
    // fragment received from another inflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for this layout id is this class or a subclass.
    return (FragmentSetPasswordBinding)bind(component, view, R.layout.fragment_set_password);
  }
}
