/*
 * Exposes the views of the fragment_forgot_pwd_username layout together with a view-model slot.
 * The layout is a password-recovery prompt with a user info row, an email or mobile radio choice,
 * and continue and try-email buttons. Instances come from the static inflate and bind factories,
 * which defer to ViewDataBinding to build the concrete subclass for this layout id. That subclass
 * passes the views to the protected constructor and implements setViewModel. getViewModel returns
 * whatever was last stored.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.ui.screens.forgot.PromptForgotPwdModel;

public abstract class FragmentForgotPwdUsernameBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton continueButton;

    @NonNull
    public final AppCompatTextView customTextView4;

    @NonNull
    public final AppCompatTextView digitOtpTextView;

    @NonNull
    public final ImageView downArrow;

    @NonNull
    public final LinearLayout editLayout;

    @NonNull
    public final LinearLayout editNameLayout;

    @NonNull
    public final AppCompatTextView editTv;

    @NonNull
    public final RadioButton emailRadioButton;

    @NonNull
    public final AppCompatTextView forgotPasswordTv;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView infoTypeIv;

    @NonNull
    public final RadioButton mobileRadioButton;

    @NonNull
    public final RadioGroup radioGroup1;

    @NonNull
    public final AppCompatButton tryEmailButton;

    @NonNull
    public final AppCompatTextView userInfoTv;

    @Bindable
    protected PromptForgotPwdModel mViewModel;

    /**
     * Same contract as the other bindings: component, root and observed-field count first, then
     * the 15 views in alphabetical field order, which the subclass must follow.
     */
    protected FragmentForgotPwdUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton continueButton, AppCompatTextView customTextView4,
        AppCompatTextView digitOtpTextView, ImageView downArrow, LinearLayout editLayout,
        LinearLayout editNameLayout, AppCompatTextView editTv, RadioButton emailRadioButton,
        AppCompatTextView forgotPasswordTv, ImageView imageView, ImageView infoTypeIv,
        RadioButton mobileRadioButton, RadioGroup radioGroup1, AppCompatButton tryEmailButton,
        AppCompatTextView userInfoTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.customTextView4 = customTextView4;
        this.digitOtpTextView = digitOtpTextView;
        this.downArrow = downArrow;
        this.editLayout = editLayout;
        this.editNameLayout = editNameLayout;
        this.editTv = editTv;
        this.emailRadioButton = emailRadioButton;
        this.forgotPasswordTv = forgotPasswordTv;
        this.imageView = imageView;
        this.infoTypeIv = infoTypeIv;
        this.mobileRadioButton = mobileRadioButton;
        this.radioGroup1 = radioGroup1;
        this.tryEmailButton = tryEmailButton;
        this.userInfoTv = userInfoTv;
    }

    /**
     * Abstract so the subclass decides whether setting the model also marks flags or schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable PromptForgotPwdModel viewModel);

    @Nullable
    public PromptForgotPwdModel getViewModel() {
        // Returns null until setViewModel is called, and again after it is called with null.
        return mViewModel;
    }

    @NonNull
    public static FragmentForgotPwdUsernameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Relies on the default component, which is null when none has been registered with
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentForgotPwdUsernameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root. With false, root only supplies layout params.
        // The layout id selects the concrete class.
        return ViewDataBinding.<FragmentForgotPwdUsernameBinding>inflateInternal(inflater, com.evvero.master.R.layout.fragment_forgot_pwd_username, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentForgotPwdUsernameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no parent layout params until a caller adds
        // it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentForgotPwdUsernameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent and false is the parent-less form of the four-argument inflate.
        return ViewDataBinding.<FragmentForgotPwdUsernameBinding>inflateInternal(inflater, com.evvero.master.R.layout.fragment_forgot_pwd_username, null, false, component);
    }

    public static FragmentForgotPwdUsernameBinding bind(@NonNull View view) {
        // Wraps a tree already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentForgotPwdUsernameBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id lets the superclass match the view's layout tag. The cast relies on that
        // id mapping to this type.
        return (FragmentForgotPwdUsernameBinding)bind(component, view, com.evvero.master.R.layout.fragment_forgot_pwd_username);
    }
}
