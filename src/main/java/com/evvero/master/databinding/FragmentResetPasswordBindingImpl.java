/*
 * Connects the reset-password layout's views to a ResetPasswordFragmentViewModel and sends two
 * clicks to it. The constructor maps the inflated views into an 18-slot array and passes them to
 * the superclass. It then creates two click callbacks and calls invalidateAll, which sets dirty
 * flag 0x2. On the next rebind, executeBindings takes and clears mDirtyFlags under the lock; when
 * 0x2 is set, it attaches the callbacks to imageView2 and signInButton. A click reaches
 * _internalCallbackOnClick, which reads the view model only at click time, so replacing the view
 * model needs no listener rebinding.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldevio.R;

@SuppressWarnings("unchecked")
public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. Slots 0, 1 and 2 are not listed:
        // they hold the root, imageView2 and signInButton, whose tags the constructor clears after
        // mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(com.evvero.master.R.id.view4, 4);
        sViewsWithIds.put(com.evvero.master.R.id.customTextView19, 5);
        sViewsWithIds.put(R.id.customTextView20, 6);
        sViewsWithIds.put(com.evvero.master.R.id.customTextView21, 7);
        sViewsWithIds.put(R.id.newpasswordEditText, 8);
        sViewsWithIds.put(R.id.customTextView22, 9);
        sViewsWithIds.put(R.id.imageView7, 10);
        sViewsWithIds.put(R.id.view21, 11);
        sViewsWithIds.put(R.id.error_not_TextView, 12);
        sViewsWithIds.put(R.id.confirmPwdEditText, 13);
        sViewsWithIds.put(com.evvero.master.R.id.loc, 14);
        sViewsWithIds.put(R.id.view22, 15);
        sViewsWithIds.put(R.id.error_not_TextView_2, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback11;

    public FragmentResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, slots 0 to 17; the highest slot used is 17, given
        // to progressBar above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional, so the casts must follow the superclass constructor's
        // order. Each index must equal the slot given in sViewsWithIds; for example,
        // confirmPwdEditText is slot 13. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (com.evvero.master.view.CustomTextView) bindings[5]
            , (com.evvero.master.view.CustomTextView) bindings[6]
            , (com.evvero.master.view.CustomTextView) bindings[7]
            , (com.evvero.master.view.CustomTextView) bindings[9]
            , (com.evvero.master.view.CustomTextView) bindings[12]
            , (com.evvero.master.view.CustomTextView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[4]
            );
        // Tags are cleared once mapping has read them, so these views keep no binding tags.
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signInButton.setTag(null);
        // Registers this binding on the root view so it can be found from that view again.
        setRootTag(root);
        // listeners
        mCallback12 = new com.evvero.master.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // rebind, which attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending 0x1 is dropped and only
                // the listener flag remains.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones start value that is in place
        // before the constructor's invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.reset.password.ResetPasswordFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.reset.password.ResetPasswordFragmentViewModel ViewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2. Calling setViewModel right after construction gives 0x3,
            // so the next pass still attaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so every change report is
        // ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a flag set by a concurrent setViewModel
            // lands either in this pass or in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvero.master.ui.screens.reset.password.ResetPasswordFragmentViewModel viewModel = mViewModel;

        // Only 0x2 attaches the listeners. A later setViewModel alone leaves 0x1, which changes no
        // view, since the callbacks read mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageView2.setOnClickListener(mCallback11);
            this.signInButton.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any sourceId other than 1 or 2 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.evvero.master.ui.screens.reset.password.ResetPasswordFragmentViewModel viewModel1 = mViewModel;


                // A null view model turns the click into a no-op, for example a click that comes
                // before setViewModel.
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {




                    // Source id 1 is the imageView2 click.
                    viewModel1.onNavBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;
                // viewModel
                com.evvero.master.ui.screens.reset.password.ResetPasswordFragmentViewModel viewModel2 = mViewModel;


                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {




                    // Source id 2 is the signInButton click.
                    viewModel2.openContinueClick();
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
