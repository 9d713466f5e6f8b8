/*
 * Holds typed references to the sign-up layout's views and the SignupFragmentViewModel bound to
 * them. Its static factories produce an instance either by inflating the layout or by binding an
 * existing view. Every factory path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The field values come from whatever the subclass
 * passes to the protected constructor, and setViewModel is left to that subclass.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.signup.SignupFragmentViewModel;
import com.evvero.master.view.CustomTextView;

/**
 * All view fields are final and assigned once, so a binding always refers to the views of the one
 * tree it was built from.
 */
public abstract class FragmentSignupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView customTextView10;

  @NonNull
  public final AppCompatTextView customTextView12;

  @NonNull
  public final AppCompatTextView customTextView13;

  @NonNull
  public final AppCompatTextView customTextView2;

  @NonNull
  public final AppCompatTextView customTextView4;

  @NonNull
  public final AppCompatTextView customTextView5;

  @NonNull
  public final AppCompatTextView customTextView8;

  @NonNull
  public final AppCompatTextView customTextView9;

  /**
   * emailLayout is a RelativeLayout, so it can be used as a container rather than a single widget.
   */
  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final AppCompatTextView errorNotTextView;

  /**
   * There are two Guideline fields, guideline and guideline1.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton signInButton;

  /**
   * userCountryCodeTextView is the app's own CustomTextView type, not an AppCompatTextView like
   * the other text fields.
   */
  @NonNull
  public final CustomTextView userCountryCodeTextView;

  @NonNull
  public final AppCompatEditText userEmailMobileEdittext;

  @NonNull
  public final View view10;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * view7 is typed as AppCompatImageView, unlike view4, view5, view6, view8 and view10, which are
   * plain View; treating it as a plain View loses its image methods.
   */
  @NonNull
  public final AppCompatImageView view7;

  @NonNull
  public final View view8;

  /**
   * This is null until setViewModel is called, and getViewModel returns it unchanged.
   */
  @Bindable
  protected SignupFragmentViewModel mViewModel;

  /**
   * The constructor takes 25 views in a fixed order. Many of them share a type, such as the eight
   * AppCompatTextView text views and the two Guidelines, so an argument passed in the wrong
   * position would compile and bind the wrong view.
   */
  protected FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView customTextView10, AppCompatTextView customTextView12,
      AppCompatTextView customTextView13, AppCompatTextView customTextView2,
      AppCompatTextView customTextView4, AppCompatTextView customTextView5,
      AppCompatTextView customTextView8, AppCompatTextView customTextView9,
      RelativeLayout emailLayout, AppCompatTextView errorNotTextView, Guideline guideline,
      Guideline guideline1, ImageView imageView, ImageView imageView2,
      AppCompatImageView imageView5, ProgressBar progressBar, AppCompatButton signInButton,
      CustomTextView userCountryCodeTextView, AppCompatEditText userEmailMobileEdittext,
      View view10, View view4, View view5, View view6, AppCompatImageView view7, View view8) {
    // The base class must be set up before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.customTextView10 = customTextView10;
    this.customTextView12 = customTextView12;
    this.customTextView13 = customTextView13;
    this.customTextView2 = customTextView2;
    this.customTextView4 = customTextView4;
    this.customTextView5 = customTextView5;
    this.customTextView8 = customTextView8;
    this.customTextView9 = customTextView9;
    this.emailLayout = emailLayout;
    this.errorNotTextView = errorNotTextView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.progressBar = progressBar;
    this.signInButton = signInButton;
    this.userCountryCodeTextView = userCountryCodeTextView;
    this.userEmailMobileEdittext = userEmailMobileEdittext;
    this.view10 = view10;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * This is abstract so the subclass can store the model and schedule a rebind together.
   */
  public abstract void setViewModel(@Nullable SignupFragmentViewModel viewModel);

  @Nullable
  public SignupFragmentViewModel getViewModel() {
    // Callers must check for null, because nothing here sets a default view model.
    return mViewModel;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false give a root view with no parent layout parameters, which the caller must
    // place somewhere.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, null, false, component);
  }

  public static FragmentSignupBinding bind(@NonNull View view) {
    // The view passed in must have been inflated from the fragment_signup layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for this layout id is this class or its subclass.
    return (FragmentSignupBinding)bind(component, view, R.layout.fragment_signup);
  }
}
