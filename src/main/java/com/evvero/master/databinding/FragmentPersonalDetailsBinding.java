/*
 * Declares the typed holder for the personal details layout, R.layout.fragment_personal_details.
 * Each public final field keeps one view of that hierarchy, and mViewModel holds the
 * PersonalDetailsViewModel that the layout's expressions read. Callers get an instance only
 * through the static inflate and bind methods. The shorter overloads supply DataBindingUtil's
 * default component and delegate to the deprecated forms, which pass the layout id to
 * ViewDataBinding. A concrete subclass supplies setViewModel and the binding logic, while the view
 * fields stay fixed for the life of the binding.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.personal.details.PersonalDetailsViewModel;
import com.evvero.master.view.CustomTextView;

public abstract class FragmentPersonalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomDotLayout;

  @NonNull
  public final TextView customTextView8;

  @NonNull
  public final AppCompatEditText emailEditText;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final AppCompatTextView emailTextView;

  @NonNull
  public final TextView errorNotTextView1;

  /**
   * Typed as CustomTextView, unlike the other two error fields, so callers can use that class's
   * own methods without a cast.
   */
  @NonNull
  public final CustomTextView errorNotTextView2;

  @NonNull
  public final TextView errorNotTextView3;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageViewEmail;

  @NonNull
  public final ImageView imageViewUser;

  @NonNull
  public final AppCompatTextView loginSubtitleTextView;

  @NonNull
  public final AppCompatTextView loginTitleTextView;

  @NonNull
  public final LinearLayout myButtonLayout;

  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatEditText phoneEditText;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final AppCompatTextView phoneTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView radioBtn;

  @NonNull
  public final AppCompatButton signInButton;

  /**
   * A plain TextView, not an AppCompatEditText like the name, email and phone inputs.
   */
  @NonNull
  public final TextView userCountryCodeEditText;

  @NonNull
  public final View view17;

  @NonNull
  public final View view20;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @Bindable
  protected PersonalDetailsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register;
   * the views arrive already found and are each stored once, matching the final fields.
   */
  protected FragmentPersonalDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomDotLayout, TextView customTextView8,
      AppCompatEditText emailEditText, RelativeLayout emailLayout,
      AppCompatTextView emailTextView, TextView errorNotTextView1, CustomTextView errorNotTextView2,
      TextView errorNotTextView3, ImageView imageView, ImageView imageView2, ImageView imageViewEmail,
      ImageView imageViewUser, AppCompatTextView loginSubtitleTextView,
      AppCompatTextView loginTitleTextView, LinearLayout myButtonLayout,
      AppCompatEditText nameEditText, RelativeLayout nameLayout, AppCompatTextView nameTextView,
      AppCompatEditText phoneEditText, RelativeLayout phoneLayout, AppCompatTextView phoneTextView,
      ProgressBar progressBar, AppCompatImageView radioBtn, AppCompatButton signInButton,
      TextView userCountryCodeEditText, View view17, View view20, View view4, View view5,
      View view6, View view7, View view8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDotLayout = bottomDotLayout;
    this.customTextView8 = customTextView8;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.emailTextView = emailTextView;
    this.errorNotTextView1 = errorNotTextView1;
    this.errorNotTextView2 = errorNotTextView2;
    this.errorNotTextView3 = errorNotTextView3;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageViewEmail = imageViewEmail;
    this.imageViewUser = imageViewUser;
    this.loginSubtitleTextView = loginSubtitleTextView;
    this.loginTitleTextView = loginTitleTextView;
    this.myButtonLayout = myButtonLayout;
    this.nameEditText = nameEditText;
    this.nameLayout = nameLayout;
    this.nameTextView = nameTextView;
    this.phoneEditText = phoneEditText;
    this.phoneLayout = phoneLayout;
    this.phoneTextView = phoneTextView;
    this.progressBar = progressBar;
    this.radioBtn = radioBtn;
    this.signInButton = signInButton;
    this.userCountryCodeEditText = userCountryCodeEditText;
    this.view17 = view17;
    this.view20 = view20;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
  }

  /**
   * Abstract, so each concrete binding decides how a new model reaches the views; the annotation
   * permits null.
   */
  public abstract void setViewModel(@Nullable PersonalDetailsViewModel viewModel);

  @Nullable
  public PersonalDetailsViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component registered app-wide, or null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_personal_details, root, attachToRoot, (DataBindingComponent) component)
   */
  @NonNull
  @Deprecated
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root; with attachToRoot false, root only supplies layout parameters
    // and the caller must add the returned root view.
    return ViewDataBinding.<FragmentPersonalDetailsBinding>inflateInternal(inflater, R.layout.fragment_personal_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root view gets no layout parameters from a container until it
    // is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_personal_details, null, false, (DataBindingComponent) component)
   */
  @NonNull
  @Deprecated
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalDetailsBinding>inflateInternal(inflater, R.layout.fragment_personal_details, null, false, component);
  }

  public static FragmentPersonalDetailsBinding bind(@NonNull View view) {
    // Expects view to be the root of a hierarchy inflated from fragment_personal_details, since
    // the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, (DataBindingComponent) component)
   */
  @Deprecated
  public static FragmentPersonalDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPersonalDetailsBinding)bind(component, view, R.layout.fragment_personal_details);
  }
}
