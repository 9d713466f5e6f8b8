/*
 * Typed view holder for the bottom_sheet_change_password layout, exposing its two ProfileInputView
 * fields for the current and new password and its save button. The static inflate and bind methods
 * pass this layout's id to ViewDataBinding, which builds the concrete subclass and sets the three
 * final fields through the protected constructor.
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

public abstract class BottomSheetChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final ProfileInputView currentPasswordPIV;

    @NonNull
    public final ProfileInputView newPasswordPIV;

    @NonNull
    public final AppCompatButton saveBtn;

    /**
     * Views are passed in field order, and the two ProfileInputView parameters share a type, so
     * swapping them would still compile.
     */
    protected BottomSheetChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProfileInputView currentPasswordPIV, ProfileInputView newPasswordPIV, AppCompatButton saveBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentPasswordPIV = currentPasswordPIV;
        this.newPasswordPIV = newPasswordPIV;
        this.saveBtn = saveBtn;
    }

    /**
     * Uses the default component and lets the caller pick the parent and whether to attach to it.
     */
    @NonNull
    public static BottomSheetChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate overloads end here or in the no-parent variant, both using the same layout id.
     */
    @Deprecated
    @NonNull
    public static BottomSheetChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BottomSheetChangePasswordBinding>inflateInternal(inflater, R.layout.bottom_sheet_change_password, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * view itself.
     */
    @NonNull
    public static BottomSheetChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BottomSheetChangePasswordBinding>inflateInternal(inflater, R.layout.bottom_sheet_change_password, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    @NonNull
    public static BottomSheetChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetChangePasswordBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view is the root of bottom_sheet_change_password.
        return (BottomSheetChangePasswordBinding)bind(component, view, R.layout.bottom_sheet_change_password);
    }
}
