/*
 * Holds typed references to the views of the fragment_change_password layout and a nullable
 * ChangePasswordFragmentViewModel. The static inflate and bind overloads all hand off to
 * ViewDataBinding with that layout id: the inflate overloads build a fresh view tree, and the bind
 * overloads wrap one that already exists. FragmentChangePasswordBindingImpl fills the view fields
 * through the protected constructor, implements setViewModel and writes mViewModel, while this
 * class only reads the view model back through getViewModel.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.changepassword.ChangePasswordFragmentViewModel;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText confirmPwdEditText;

  @NonNull
  public final AppCompatEditText currentPwdEditText;

  @NonNull
  public final TextView currentPwdShowTV;

  @NonNull
  public final AppCompatTextView currentPwdTV;

  @NonNull
  public final AppCompatTextView customTextView19;

  @NonNull
  public final AppCompatTextView customTextView20;

  @NonNull
  public final AppCompatTextView customTextView21;

  @NonNull
  public final AppCompatTextView errorNotTextView;

  @NonNull
  public final AppCompatTextView errorNotTextView2;

  @NonNull
  public final AppCompatTextView errorNotTextView3;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView lockimageView;

  @NonNull
  public final ImageView lockimageView1;

  @NonNull
  public final TextView newPwdShowTV;

  @NonNull
  public final AppCompatEditText newpasswordEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton signInButton;

  @NonNull
  public final View view1;

  @NonNull
  public final View view21;

  @NonNull
  public final View view22;

  @NonNull
  public final View view4;

  @Bindable
  protected ChangePasswordFragmentViewModel mViewModel;

  /**
   * FragmentChangePasswordBindingImpl must pass its mapped views in exactly this parameter order.
   * Several parameters share a type, such as the three AppCompatEditText and seven
   * AppCompatTextView ones, so a swapped argument still compiles and silently binds the wrong
   * view.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText confirmPwdEditText, AppCompatEditText currentPwdEditText, TextView currentPwdShowTV,
      AppCompatTextView currentPwdTV, AppCompatTextView customTextView19, AppCompatTextView customTextView20,
      AppCompatTextView customTextView21, AppCompatTextView errorNotTextView,
      AppCompatTextView errorNotTextView2, AppCompatTextView errorNotTextView3, ImageView imageView, ImageView imageView2,
      ImageView imageView3, ImageView lockimageView, ImageView lockimageView1, TextView newPwdShowTV,
      AppCompatEditText newpasswordEditText, ProgressBar progressBar, AppCompatButton signInButton,
      View view1, View view21, View view22, View view4) {
    // _localFieldCount is the number of observable local fields the binding tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmPwdEditText = confirmPwdEditText;
    this.currentPwdEditText = currentPwdEditText;
    this.currentPwdShowTV = currentPwdShowTV;
    this.currentPwdTV = currentPwdTV;
    this.customTextView19 = customTextView19;
    this.customTextView20 = customTextView20;
    this.customTextView21 = customTextView21;
    this.errorNotTextView = errorNotTextView;
    this.errorNotTextView2 = errorNotTextView2;
    this.errorNotTextView3 = errorNotTextView3;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.lockimageView = lockimageView;
    this.lockimageView1 = lockimageView1;
    this.newPwdShowTV = newPwdShowTV;
    this.newpasswordEditText = newpasswordEditText;
    this.progressBar = progressBar;
    this.signInButton = signInButton;
    this.view1 = view1;
    this.view21 = view21;
    this.view22 = view22;
    this.view4 = view4;
  }

  /**
   * The subclass implementation also sets a dirty bit and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ChangePasswordFragmentViewModel viewModel);

  @Nullable
  public ChangePasswordFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case nothing is attached and the inflated root gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_change_password instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_change_password tree, and the result is cast to this
    // type.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
