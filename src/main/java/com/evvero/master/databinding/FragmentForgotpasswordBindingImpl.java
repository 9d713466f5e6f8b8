/*
 * Binds fragment_forgotpassword, whose root and reset button are tracked, and routes the button's
 * click to the view model. The constructor maps both views, creates a click listener that carries
 * source id 1 and calls invalidateAll. The first executeBindings then sees bit 0x2 and attaches
 * that listener to the button. On a click, the listener calls back into _internalCallbackOnClick,
 * which reads mViewModel at that moment. Because of this, setting a model later needs no rebind.
 * mDirtyFlags is read and cleared under the instance lock.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvero.master.ui.screens.forgot.ForgotPasswordFragmentViewModel;

import com.evvero.master.R;

/*
 * Data-binding class of R.layout.fragment_forgotpassword, written in the form of the generated ones beside it.
 */
public class FragmentForgotpasswordBindingImpl extends FragmentForgotpasswordBinding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btn_reset takes slot 1, and slot 0 is the root. mapBindings therefore needs two slots.
        sViewsWithIds.put(R.id.btn_reset, 1);
    }
    // views
    @NonNull
    private final ViewGroup mboundView0;
    @NonNull
    private final View mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentForgotpasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and btn_reset.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentForgotpasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // Taken as a plain View, so the click listener does not depend on the button's concrete
        // class.
        this.mboundView1 = (View) bindings[1];
        setRootTag(root);
        // listeners
        mCallback1 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, so the scheduled bind has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the bit executeBindings checks before attaching the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while any bit is set, for example 0x2 from the constructor before the first
                // bind.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false. A model of the wrong type throws ClassCastException.
        if (com.evvero.master.BR.viewModel == variableId) {
            setViewModel((ForgotPasswordFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ForgotPasswordFragmentViewModel ViewModel) {
        // Only stores the model. The click callback reads this field when a click happens, so the
        // new model takes effect without a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets the bind act on one snapshot. An
            // invalidation that arrives meanwhile sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2, 0x2 & 0x2 is nonzero, and the listener
        // is set. With zero flags the listener is left as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once per click, so a model swapped by setViewModel is used from the next click on.
        ForgotPasswordFragmentViewModel viewModel = mViewModel;
        // With no model set, the click is ignored instead of throwing.
        if (viewModel == null) return;
        switch (sourceId) {
            // Source id 1 comes from mCallback1. Any other id does nothing.
            case 1: viewModel.openResetPasswordClick(); break;    // viewModel.openResetPasswordClick()
            default: break;
        }
    }
    /**
     * Starts as all ones but is set to 0x2 in the constructor, so the first bind takes the
     * listener branch.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
