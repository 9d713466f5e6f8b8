/*
 * Concrete binding for the password-recovery layout: it finds each view by id in one walk of the
 * tree and passes the views to the abstract parent's constructor. The only variable is viewModel,
 * which setVariable routes to setViewModel by its numeric id. No expression reads the model, so
 * storing it changes no view. executeBindings only clears the dirty flags.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldevio.R;

public class FragmentForgotPwdUsernameBindingImpl extends FragmentForgotPwdUsernameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fills slots 1 to 15 with the ids below. Slot 0 is the root ScrollView, which needs no
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(com.evvero.master.R.id.forgot_password_tv, 2);
        sViewsWithIds.put(com.evvero.master.R.id.edit_name_layout, 3);
        sViewsWithIds.put(R.id.info_type_iv, 4);
        sViewsWithIds.put(R.id.user_info_tv, 5);
        sViewsWithIds.put(R.id.edit_layout, 6);
        sViewsWithIds.put(com.evvero.master.R.id.down_arrow, 7);
        sViewsWithIds.put(com.evvero.master.R.id.edit_tv, 8);
        sViewsWithIds.put(com.evvero.master.R.id.customTextView4, 9);
        sViewsWithIds.put(R.id.radioGroup1, 10);
        sViewsWithIds.put(R.id.emailRadioButton, 11);
        sViewsWithIds.put(R.id.mobileRadioButton, 12);
        sViewsWithIds.put(com.evvero.master.R.id.digit_otp_textView, 13);
        sViewsWithIds.put(com.evvero.master.R.id.try_email_button, 14);
        sViewsWithIds.put(R.id.continue_button, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentForgotPwdUsernameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots: the root plus the 15 mapped ids. mapBindings fills each slot
        // while walking the tree once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPwdUsernameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields and then the views in the parent's alphabetical parameter
        // order. For example, continueButton comes first from slot 15 and userInfoTv comes last
        // from slot 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.RadioButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout marker tag now that mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the whole-layout flag. Flag 0 (0x1) belongs to viewModel, so a
                // full invalidation here leaves the model bit clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the generated id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.forgot.PromptForgotPwdModel) variable);
        }
        else {
            // Any id other than 5 returns false, so callers can tell this layout has no such
            // variable. For id 5, a value that is not a PromptForgotPwdModel throws
            // ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.forgot.PromptForgotPwdModel ViewModel) {
        // Only stores the reference: no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads the model, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
