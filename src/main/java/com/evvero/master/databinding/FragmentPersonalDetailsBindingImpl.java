/*
 * Binds the personal-details layout by resolving its views into one array of 33 slots, passing
 * them to the parent binding, and wiring two click listeners that forward to the view model.
 * mDirtyFlags, guarded by synchronizing on this, records what must be rebound. invalidateAll and
 * setViewModel set bits and request a rebind, and executeBindings later consumes them. Clicks go
 * through _internalCallbackOnClick by source id, which reads the current view model at click time,
 * so the model can be set before or after the listeners are attached.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldevio.R;

/**
 * Implements the callback listener interface so each click listener created in the constructor can
 * call back into this binding with its own source id.
 */
public class FragmentPersonalDetailsBindingImpl extends FragmentPersonalDetailsBinding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout maps no included layouts, so no slot is filled from an include.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the bindings array; the slot numbers must match the
     * indices read in the private constructor, or a view lands in the wrong field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0, 1 and 2 are absent because the root, imageView2 and signInButton are located by
        // their tags rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(com.evvero.master.R.id.view4, 4);
        sViewsWithIds.put(com.evvero.master.R.id.login_title_textView, 5);
        sViewsWithIds.put(com.evvero.master.R.id.login_subtitle_textView, 6);
        sViewsWithIds.put(R.id.name_textView, 7);
        sViewsWithIds.put(R.id.nameLayout, 8);
        sViewsWithIds.put(R.id.nameEditText, 9);
        sViewsWithIds.put(com.evvero.master.R.id.imageView_user, 10);
        sViewsWithIds.put(R.id.view6, 11);
        sViewsWithIds.put(R.id.error_not_TextView_1, 12);
        sViewsWithIds.put(R.id.email_textView, 13);
        sViewsWithIds.put(R.id.emailLayout, 14);
        sViewsWithIds.put(R.id.emailEditText, 15);
        sViewsWithIds.put(com.evvero.master.R.id.imageView_email, 16);
        sViewsWithIds.put(R.id.view7, 17);
        sViewsWithIds.put(R.id.error_not_TextView_2, 18);
        sViewsWithIds.put(R.id.phone_textView, 19);
        sViewsWithIds.put(R.id.phoneLayout, 20);
        sViewsWithIds.put(R.id.userCountryCodeEditText, 21);
        sViewsWithIds.put(R.id.view5, 22);
        sViewsWithIds.put(R.id.phoneEditText, 23);
        sViewsWithIds.put(R.id.view8, 24);
        sViewsWithIds.put(R.id.error_not_TextView_3, 25);
        sViewsWithIds.put(R.id.radio_btn, 26);
        sViewsWithIds.put(com.evvero.master.R.id.customTextView8, 27);
        sViewsWithIds.put(com.evvero.master.R.id.myButtonLayout, 28);
        sViewsWithIds.put(R.id.bottomDotLayout, 29);
        sViewsWithIds.put(com.evvero.master.R.id.view20, 30);
        sViewsWithIds.put(com.evvero.master.R.id.view17, 31);
        sViewsWithIds.put(R.id.progressBar, 32);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Click listener with source id 1, attached to imageView2. mCallback10 above carries id 2 and
     * goes on signInButton.
     */
    private final android.view.View.OnClickListener mCallback9;

    /**
     * Maps the view tree into 33 slots, indices 0 to 32, matching the highest slot 32 in the id
     * table, before the private constructor hands them out.
     */
    public FragmentPersonalDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a slot by index and passes it in the parent constructor's parameter
        // order; for example slot 29 becomes the first view argument. The 0 is the number of
        // observed local fields, which agrees with onFieldChange handling nothing.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.evvero.master.view.CustomTextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.ProgressBar) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[24]
            );
        // The three tag-located views have their tags cleared once they have been mapped.
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.signInButton.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback10 = new com.evvero.master.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops a pending 0x1 bit, which does not matter
                // because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the view model, and any other id is rejected by returning false. A
        // value of the wrong type makes the cast throw ClassCastException.
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.personal.details.PersonalDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvero.master.ui.screens.personal.details.PersonalDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1. executeBindings reacts only to 0x2, so a new view model attaches
            // nothing new; clicks still reach it because the callbacks read mViewModel when they
            // fire.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable with id 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never handles a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means flags set by another thread during this pass
        // stay pending for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvero.master.ui.screens.personal.details.PersonalDetailsViewModel viewModel = mViewModel;
        // Listeners are attached only when the full-invalidate bit is set. After construction the
        // flags are 0x2, so the first pass attaches both. A later setViewModel leaves only 0x1,
        // and that pass changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView2.setOnClickListener(mCallback9);
            this.signInButton.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.evvero.master.ui.screens.personal.details.PersonalDetailsViewModel viewModel1 = mViewModel;

                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                // With no view model set, the click is dropped without effect.
                if (viewModelJavaLangObjectNull1) {




                    // Source id 1 comes from imageView2.
                    viewModel1.onNavBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                com.evvero.master.ui.screens.personal.details.PersonalDetailsViewModel viewModel2 = mViewModel;

                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {




                    // Source id 2 comes from signInButton.
                    viewModel2.openNextClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
