/*
 * Wires the set-password screen to a SetPasswordFragmentViewModel. A click on imageView2 goes to
 * onNavBackClick, and a click on signInButton goes to openContinueClick. The constructor maps the
 * view tree into an 18-slot array, passes the typed views up, builds the two listeners and marks
 * the binding dirty. The next executeBindings then attaches the listeners. Click handling reads
 * the view model at click time, so setViewModel only flags a change and needs no rewiring.
 * mDirtyFlags is shared state, and after construction it is only touched under the lock on this
 * object.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldevio.R;

public class FragmentSetPasswordBindingImpl extends FragmentSetPasswordBinding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids here fill slots 3 to 17 of the bindings array. Slot 0 is the ConstraintLayout root,
        // and slots 1 and 2 are imageView2 and signInButton, the views whose tags are cleared
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(com.evvero.master.R.id.view4, 4);
        sViewsWithIds.put(com.evvero.master.R.id.customTextView19, 5);
        sViewsWithIds.put(R.id.customTextView20, 6);
        sViewsWithIds.put(com.evvero.master.R.id.customTextView21, 7);
        sViewsWithIds.put(R.id.newpasswordEditText, 8);
        sViewsWithIds.put(R.id.showPwdTextView, 9);
        sViewsWithIds.put(R.id.imageView7, 10);
        sViewsWithIds.put(R.id.view21, 11);
        sViewsWithIds.put(R.id.error_not_TextView, 12);
        sViewsWithIds.put(R.id.confirmPwdEditText, 13);
        sViewsWithIds.put(com.evvero.master.R.id.loc2, 14);
        sViewsWithIds.put(R.id.view22, 15);
        sViewsWithIds.put(R.id.error_not_TextView_2, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length and must be greater than 17, the highest slot mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to base constructor parameters by position, for example bindings[13] becomes
        // confirmPwdEditText and bindings[8] becomes newpasswordEditText. Reordering either list
        // would bind the wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[4]
            );
        // This clears the tags that mapBindings used to locate these views, once mapping is done.
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signInButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.evvero.master.generated.callback.OnClickListener(this, 2);
        // Both listeners exist before this rebind is scheduled, so executeBindings attaches
        // non-null callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2 replaces any pending 0x1. That loses nothing, because
                // executeBindings only checks 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true right after construction, because mDirtyFlags starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is handled, matching the id notified in setViewModel. Other ids return false,
        // and a value of another type throws ClassCastException.
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.set.password.SetPasswordFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.set.password.SetPasswordFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This ORs 0x1 so that bits already pending, such as 0x2, are kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives mid-pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvero.master.ui.screens.set.password.SetPasswordFragmentViewModel viewModel = mViewModel;
        // Example: after construction the flags are 0x2, so imageView2 and signInButton get their
        // listeners. A later setViewModel alone gives 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView2.setOnClickListener(mCallback21);
            this.signInButton.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Both callbacks are created once and reused on every rebind.
     */
    private final android.view.View.OnClickListener mCallback22;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.evvero.master.ui.screens.set.password.SetPasswordFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // This check makes clicks before a view model is set, or after it is set to null,
                // do nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Case 1 is the imageView2 click.
                    viewModel.onNavBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.evvero.master.ui.screens.set.password.SetPasswordFragmentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Case 2 is the signInButton click.
                    viewModel.openContinueClick();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so field changes never request a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
