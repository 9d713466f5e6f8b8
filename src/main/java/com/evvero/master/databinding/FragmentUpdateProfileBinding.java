/*
 * Exposes every view of the fragment_update_profile layout as a final, non-null field and holds
 * one bindable UpdateProfileViewModel reference. The fields cover text inputs with their labels,
 * error texts and containers, three Spinners inside FrameLayouts, a submit button and a
 * ProgressBar. Instances come from the static inflate overloads, which all end in
 * ViewDataBinding.inflateInternal with this layout's id, or from bind on a view that was already
 * inflated. The concrete subclass locates the 39 views, passes them to the protected constructor
 * in field order and implements setViewModel. getViewModel returns whatever was last stored.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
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
import com.evvero.master.ui.screens.updateprofile.UpdateProfileViewModel;

/**
 * Fields are declared in alphabetical order of their names, and the constructor parameters and
 * assignments follow the same order.
 */
@SuppressWarnings("unused")
public abstract class FragmentUpdateProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionBar;

  @NonNull
  public final TextView countyCodeTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divView;

  /**
   * The four email fields show a pattern that username, mobile, parentName, parentEmail and
   * parentMobile share. Each has an AppCompatTextView label, an AppCompatEditText input, an
   * AppCompatTextView for the error, and a LinearLayout container. Username is the exception: it
   * has no usernameLayout field.
   */
  @NonNull
  public final AppCompatTextView emailErrorTv;

  @NonNull
  public final AppCompatEditText emailEt;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final AppCompatTextView emailTv;

  /**
   * Each Spinner has its own FrameLayout and TextView field, and the same trio repeats for grade
   * and stream.
   */
  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final FrameLayout genderSpinnerLayout;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final Spinner gradeSpinner;

  @NonNull
  public final FrameLayout gradeSpinnerLayout;

  @NonNull
  public final TextView gradeTv;

  @NonNull
  public final AppCompatTextView mobileErrorTv;

  @NonNull
  public final AppCompatEditText mobileEt;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final AppCompatTextView mobileTv;

  @NonNull
  public final LinearLayout nameLayout;

  /**
   * Only the mobile and parentMobile groups carry a country-code TextView in addition to the usual
   * four fields.
   */
  @NonNull
  public final TextView parentCountyCodeTv;

  @NonNull
  public final AppCompatTextView parentEmailErrorTv;

  @NonNull
  public final AppCompatEditText parentEmailEt;

  @NonNull
  public final LinearLayout parentEmailLayout;

  @NonNull
  public final AppCompatTextView parentEmailTv;

  @NonNull
  public final AppCompatTextView parentMobileErrorTv;

  @NonNull
  public final AppCompatEditText parentMobileEt;

  @NonNull
  public final LinearLayout parentMobileLayout;

  @NonNull
  public final AppCompatTextView parentMobileTv;

  @NonNull
  public final AppCompatTextView parentNameErrorTv;

  @NonNull
  public final AppCompatEditText parentNameEt;

  @NonNull
  public final LinearLayout parentNameLayout;

  @NonNull
  public final AppCompatTextView parentNameTv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Spinner streamSpinner;

  @NonNull
  public final FrameLayout streamSpinnerLayout;

  @NonNull
  public final TextView streamTv;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final AppCompatTextView usernameErrorTv;

  @NonNull
  public final AppCompatEditText usernameEt;

  @NonNull
  public final AppCompatTextView usernameTv;

  /**
   * Only the subclass's setViewModel writes this field, and it stays null until that call.
   */
  @Bindable
  protected UpdateProfileViewModel mViewModel;

  /**
   * Most of the 39 view parameters share a type with others, so the compiler can't catch two
   * swapped arguments such as emailEt and mobileEt. The order must match the assignments below
   * exactly.
   */
  protected FragmentUpdateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionBar, TextView countyCodeTv, View divView, AppCompatTextView emailErrorTv,
      AppCompatEditText emailEt, LinearLayout emailLayout, AppCompatTextView emailTv,
      Spinner genderSpinner, FrameLayout genderSpinnerLayout, TextView genderTv,
      Spinner gradeSpinner, FrameLayout gradeSpinnerLayout, TextView gradeTv,
      AppCompatTextView mobileErrorTv, AppCompatEditText mobileEt, LinearLayout mobileLayout,
      AppCompatTextView mobileTv, LinearLayout nameLayout, TextView parentCountyCodeTv,
      AppCompatTextView parentEmailErrorTv, AppCompatEditText parentEmailEt,
      LinearLayout parentEmailLayout, AppCompatTextView parentEmailTv,
      AppCompatTextView parentMobileErrorTv, AppCompatEditText parentMobileEt,
      LinearLayout parentMobileLayout, AppCompatTextView parentMobileTv,
      AppCompatTextView parentNameErrorTv, AppCompatEditText parentNameEt,
      LinearLayout parentNameLayout, AppCompatTextView parentNameTv, ProgressBar progress,
      Spinner streamSpinner, FrameLayout streamSpinnerLayout, TextView streamTv,
      AppCompatButton submitBtn, AppCompatTextView usernameErrorTv, AppCompatEditText usernameEt,
      AppCompatTextView usernameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.countyCodeTv = countyCodeTv;
    this.divView = divView;
    this.emailErrorTv = emailErrorTv;
    this.emailEt = emailEt;
    this.emailLayout = emailLayout;
    this.emailTv = emailTv;
    this.genderSpinner = genderSpinner;
    this.genderSpinnerLayout = genderSpinnerLayout;
    this.genderTv = genderTv;
    this.gradeSpinner = gradeSpinner;
    this.gradeSpinnerLayout = gradeSpinnerLayout;
    this.gradeTv = gradeTv;
    this.mobileErrorTv = mobileErrorTv;
    this.mobileEt = mobileEt;
    this.mobileLayout = mobileLayout;
    this.mobileTv = mobileTv;
    this.nameLayout = nameLayout;
    this.parentCountyCodeTv = parentCountyCodeTv;
    this.parentEmailErrorTv = parentEmailErrorTv;
    this.parentEmailEt = parentEmailEt;
    this.parentEmailLayout = parentEmailLayout;
    this.parentEmailTv = parentEmailTv;
    this.parentMobileErrorTv = parentMobileErrorTv;
    this.parentMobileEt = parentMobileEt;
    this.parentMobileLayout = parentMobileLayout;
    this.parentMobileTv = parentMobileTv;
    this.parentNameErrorTv = parentNameErrorTv;
    this.parentNameEt = parentNameEt;
    this.parentNameLayout = parentNameLayout;
    this.parentNameTv = parentNameTv;
    this.progress = progress;
    this.streamSpinner = streamSpinner;
    this.streamSpinnerLayout = streamSpinnerLayout;
    this.streamTv = streamTv;
    this.submitBtn = submitBtn;
    this.usernameErrorTv = usernameErrorTv;
    this.usernameEt = usernameEt;
    this.usernameTv = usernameTv;
  }

  /**
   * Abstract, so the concrete binding decides what storing the view model involves.
   */
  public abstract void setViewModel(@Nullable UpdateProfileViewModel viewModel);

  @Nullable
  public UpdateProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component. With attachToRoot false, root only
   * supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit component and passes it unchanged, with this layout's id, to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateProfileBinding>inflateInternal(inflater, R.layout.fragment_update_profile, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no container layout parameters.
   */
  @NonNull
  public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null root and attachToRoot false, but it takes an
   * explicit component.
   */
  @NonNull
  @Deprecated
  public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateProfileBinding>inflateInternal(inflater, R.layout.fragment_update_profile, null, false, component);
  }

  /**
   * Binds to the root of an already inflated fragment_update_profile layout instead of inflating
   * new views.
   */
  public static FragmentUpdateProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The downcast depends on bind returning this layout's binding type for
   * R.layout.fragment_update_profile.
   */
  @Deprecated
  public static FragmentUpdateProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUpdateProfileBinding)bind(component, view, R.layout.fragment_update_profile);
  }
}
