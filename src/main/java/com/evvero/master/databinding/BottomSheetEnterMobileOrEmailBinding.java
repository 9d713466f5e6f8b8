/*
 * Exposes the three views of the mobile-or-email bottom sheet as public final fields: an input, a
 * title and a verify button. Each inflate overload ends in inflateInternal with
 * R.layout.bottom_sheet_enter_mobile_or_email, and bind wraps a view already inflated from that
 * layout. The subclass resolves the views and passes them to the protected constructor, which
 * stores each one once.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.myprofile.bottomsheets.ProfileInputView;

public abstract class BottomSheetEnterMobileOrEmailBinding extends ViewDataBinding {
  @NonNull
  public final ProfileInputView numberOrEmailPIV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final AppCompatButton verifyBtn;

  /**
   * The argument order is input, title, button. The subclass must keep this order even though it
   * finds the views in a different slot order.
   */
  protected BottomSheetEnterMobileOrEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProfileInputView numberOrEmailPIV, TextView titleTV,
      AppCompatButton verifyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberOrEmailPIV = numberOrEmailPIV;
    this.titleTV = titleTV;
    this.verifyBtn = verifyBtn;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; otherwise root, which may be
   * null, only supplies layout parameters.
   */
  @NonNull
  public static BottomSheetEnterMobileOrEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetEnterMobileOrEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetEnterMobileOrEmailBinding>inflateInternal(inflater, R.layout.bottom_sheet_enter_mobile_or_email, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root has no layout parameters from a container.
   */
  @NonNull
  public static BottomSheetEnterMobileOrEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and no attach, with a caller-chosen component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static BottomSheetEnterMobileOrEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetEnterMobileOrEmailBinding>inflateInternal(inflater, R.layout.bottom_sheet_enter_mobile_or_email, null, false, component);
  }

  /**
   * Finds or creates the binding for a view already inflated from this layout, using the default
   * component.
   */
  public static BottomSheetEnterMobileOrEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetEnterMobileOrEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetEnterMobileOrEmailBinding)bind(component, view, R.layout.bottom_sheet_enter_mobile_or_email);
  }
}
