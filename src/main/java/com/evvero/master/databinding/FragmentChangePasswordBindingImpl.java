/*
 * Implements the change-password binding. mapBindings walks the root view once to fill a 24-slot
 * array, and the constructor casts those slots into the base class's view fields and creates two
 * click callbacks, which executeBindings attaches to imageView2 and signInButton. A 64-bit
 * mDirtyFlags, guarded by synchronized(this), records pending work: bit 0x1 means a new view
 * model, and bit 0x2 means a full invalidation. Clicks arrive at _internalCallbackOnClick, which
 * reads mViewModel at that moment and forwards to onNavBackClick or openContinueClick, so
 * replacing the view model never requires listeners to be reattached.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldevio.R;

/**
 * Implements Listener so that the two callback objects created in the constructor can route clicks
 * back to _internalCallbackOnClick.
 */
public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 2 have no entry because they
     * hold the root, imageView2 and signInButton, the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(com.evvero.master.R.id.view4, 4);
        sViewsWithIds.put(com.evvero.master.R.id.customTextView19, 5);
        sViewsWithIds.put(R.id.customTextView20, 6);
        sViewsWithIds.put(com.evvero.master.R.id.currentPwdTV, 7);
        sViewsWithIds.put(R.id.currentPwdEditText, 8);
        sViewsWithIds.put(R.id.currentPwdShowTV, 9);
        sViewsWithIds.put(com.evvero.master.R.id.lockimageView, 10);
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.error_not_TextView, 12);
        sViewsWithIds.put(com.evvero.master.R.id.customTextView21, 13);
        sViewsWithIds.put(R.id.newpasswordEditText, 14);
        sViewsWithIds.put(R.id.newPwdShowTV, 15);
        sViewsWithIds.put(com.evvero.master.R.id.lockimageView1, 16);
        sViewsWithIds.put(R.id.view21, 17);
        sViewsWithIds.put(R.id.error_not_TextView_2, 18);
        sViewsWithIds.put(R.id.confirmPwdEditText, 19);
        sViewsWithIds.put(com.evvero.master.R.id.imageView3, 20);
        sViewsWithIds.put(R.id.view22, 21);
        sViewsWithIds.put(R.id.error_not_TextView_3, 22);
        sViewsWithIds.put(R.id.progressBar, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Both callbacks are created once in the constructor and reused on every rebind. They carry
     * only this binding and a source id, never the view model itself.
     */
    private final android.view.View.OnClickListener mCallback16;

    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array, indices 0 through 23, where 23 is the highest slot
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields: the view model is held in a plain field rather than
        // observed, so no property listeners are registered on it.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[4]
            );
        // Clears the tags left on these views after mapping, so their tag slots are free.
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signInButton.setTag(null);
        // Links the root view to this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.evvero.master.generated.callback.OnClickListener(this, 2);
        // Sets the flags to 0x2 so that the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 bit is dropped. That loses
                // nothing, because the 0x2 branch is the only work executeBindings does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings has not
            // yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 5. A non-null variable of the wrong type fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        // 5 is the binding variable id of viewModel
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.changepassword.ChangePasswordFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvero.master.ui.screens.changepassword.ChangePasswordFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings never tests, so the rebind requested below
            // changes no views. The new model takes effect because the click callbacks read
            // mViewModel when a click occurs.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the @Bindable viewModel property, id 5, that it changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during the rest
            // of this method sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvero.master.ui.screens.changepassword.ChangePasswordFragmentViewModel viewModel = mViewModel;
        // Example: after construction dirtyFlags is 0x2, and 0x2 & 0x2 is non-zero, so both
        // listeners are attached. After only a setViewModel it is 0x1, and 0x1 & 0x2 is 0, so
        // nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView2.setOnClickListener(mCallback15);
            this.signInButton.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvero.master.ui.screens.changepassword.ChangePasswordFragmentViewModel viewModel = mViewModel;



        // mViewModel was copied into a local above, so a setViewModel on another thread between
        // the null test and the call cannot make it null. With a null model the click does
        // nothing, and a sourceId other than 1 or 2 matches no case.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached through mCallback15, the listener on imageView2.
                    viewModel.onNavBackClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached through mCallback16, the listener on signInButton.
                    viewModel.openContinueClick();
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
