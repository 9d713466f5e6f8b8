/*
 * Gives typed access to the name-entry bottom sheet: first-name and last-name inputs and a save
 * button. The inflate overloads all reach inflateInternal with R.layout.bottom_sheet_enter_name,
 * while bind attaches to a view that is already inflated. The views arrive from the subclass
 * through the protected constructor and are stored once in final fields.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.myprofile.bottomsheets.ProfileInputView;

public abstract class BottomSheetEnterNameBinding extends ViewDataBinding {
  @NonNull
  public final ProfileInputView firstNamePIV;

  @NonNull
  public final ProfileInputView lastNamePIV;

  @NonNull
  public final AppCompatButton saveBtn;

  /**
   * firstNamePIV and lastNamePIV have the same type. If a caller swapped them, the code would
   * still compile but the two inputs would be bound the wrong way round.
   */
  protected BottomSheetEnterNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProfileInputView firstNamePIV, ProfileInputView lastNamePIV, AppCompatButton saveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNamePIV = firstNamePIV;
    this.lastNamePIV = lastNamePIV;
    this.saveBtn = saveBtn;
  }

  /**
   * When attachToRoot is true the inflated layout becomes a child of root; otherwise root only
   * provides layout parameters.
   */
  @NonNull
  public static BottomSheetEnterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetEnterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetEnterNameBinding>inflateInternal(inflater, R.layout.bottom_sheet_enter_name, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component, so the result is detached and has no
   * container layout parameters.
   */
  @NonNull
  public static BottomSheetEnterNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetEnterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetEnterNameBinding>inflateInternal(inflater, R.layout.bottom_sheet_enter_name, null, false, component);
  }

  /**
   * Wraps a view already inflated from bottom_sheet_enter_name instead of inflating a new one.
   */
  public static BottomSheetEnterNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must come from this layout.
   */
  @Deprecated
  public static BottomSheetEnterNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetEnterNameBinding)bind(component, view, R.layout.bottom_sheet_enter_name);
  }
}
