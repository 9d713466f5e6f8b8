/*
 * Holds typed references to the views of the complete-profile bottom sheet and offers static ways
 * to get them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.bottom_sheet_complete_profile. The bind overloads wrap a view that was already inflated
 * from that layout. The concrete subclass finds the views and hands them to the protected
 * constructor, which stores them in public final fields, so each field is set once and never
 * changes.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.myprofile.bottomsheets.ProfileInputView;
import com.evvero.master.ui.screens.myprofile.bottomsheets.ProfileSpinner;

public abstract class BottomSheetCompleteProfileBinding extends ViewDataBinding {
  /**
   * Works with errorMsgTV. Nothing in the binding writes to either view, so their text and
   * visibility stay as the layout defines them until a caller changes them.
   */
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorMsgTV;

  @NonNull
  public final ProfileSpinner genderPS;

  @NonNull
  public final ProfileSpinner gradePS;

  @NonNull
  public final ProfileInputView mailPIV;

  @NonNull
  public final ProfileInputView mobilePIV;

  @NonNull
  public final ProfileInputView namePIV;

  @NonNull
  public final ProfileInputView parentMailPIV;

  @NonNull
  public final ProfileInputView parentMobilePIV;

  @NonNull
  public final ProfileInputView parentNamePIV;

  /**
   * This is only a reference. The binding never shows or hides the progress bar itself.
   */
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final AppCompatButton saveBtn;

  @NonNull
  public final ProfileSpinner streamPS;

  @NonNull
  public final TextView titleTV;

  /**
   * Stores views the subclass has already resolved. The order of arguments matters: there are
   * several ProfileSpinner and ProfileInputView arguments of the same type, and swapping any two
   * of them would still compile but wire the wrong field.
   */
  protected BottomSheetCompleteProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout errorLayout, TextView errorMsgTV, ProfileSpinner genderPS,
      ProfileSpinner gradePS, ProfileInputView mailPIV, ProfileInputView mobilePIV,
      ProfileInputView namePIV, ProfileInputView parentMailPIV, ProfileInputView parentMobilePIV,
      ProfileInputView parentNamePIV, ProgressBar pb, AppCompatButton saveBtn,
      ProfileSpinner streamPS, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.errorMsgTV = errorMsgTV;
    this.genderPS = genderPS;
    this.gradePS = gradePS;
    this.mailPIV = mailPIV;
    this.mobilePIV = mobilePIV;
    this.namePIV = namePIV;
    this.parentMailPIV = parentMailPIV;
    this.parentMobilePIV = parentMobilePIV;
    this.parentNamePIV = parentNamePIV;
    this.pb = pb;
    this.saveBtn = saveBtn;
    this.streamPS = streamPS;
    this.titleTV = titleTV;
  }

  /**
   * Uses the default component from DataBindingUtil. When attachToRoot is true the inflated layout
   * is added to root; otherwise root only supplies layout parameters, and null is allowed.
   */
  @NonNull
  public static BottomSheetCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCompleteProfileBinding>inflateInternal(inflater, R.layout.bottom_sheet_complete_profile, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root view gets no layout parameters from a container.
   */
  @NonNull
  public static BottomSheetCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as the parent and false as the attach flag, the same as the one-argument overload,
   * but with an explicit component.
   */
  @NonNull
  @Deprecated
  public static BottomSheetCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCompleteProfileBinding>inflateInternal(inflater, R.layout.bottom_sheet_complete_profile, null, false, component);
  }

  /**
   * Gets the binding for an existing view instead of inflating a new one. The view is expected to
   * come from bottom_sheet_complete_profile, because the overload below casts the result to this
   * type.
   */
  public static BottomSheetCompleteProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCompleteProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetCompleteProfileBinding)bind(component, view, R.layout.bottom_sheet_complete_profile);
  }
}
