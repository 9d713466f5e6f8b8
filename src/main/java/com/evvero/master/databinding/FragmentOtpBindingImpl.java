/*
 * Binds the OTP layout's two clickable views to the view model. mapBindings collects the root and
 * the views with ids btn_continue and btn_resend into slots 0 to 2. Two OnClickListener wrappers
 * with source ids 1 and 2 forward clicks back to _internalCallbackOnClick. The constructor's
 * invalidateAll sets bit 0x2, and the first executeBindings sees it and attaches both listeners.
 * Each click reads mViewModel at that moment, so a view model set after binding still receives
 * clicks, and while it is null clicks are dropped.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvero.master.ui.screens.otp.OtpFragmentViewModel;

import com.evvero.master.R;

/*
 * Data-binding class of R.layout.fragment_otp, written in the form of the generated ones beside it.
 */
public class FragmentOtpBindingImpl extends FragmentOtpBinding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot in the bindings array where mapBindings places that view. Slot
        // 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_continue, 1);
        sViewsWithIds.put(R.id.btn_resend, 2);
    }
    // views
    @NonNull
    private final ViewGroup mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // The plain View casts accept any widget type the layout uses for these click targets.
        this.mboundView1 = (View) bindings[1];
        this.mboundView2 = (View) bindings[2];
        setRootTag(root);
        // listeners
        mCallback1 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.evvero.master.generated.callback.OnClickListener(this, 2);
        // Must come after the listener fields are assigned, since the rebind it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (com.evvero.master.BR.viewModel == variableId) {
            setViewModel((OtpFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OtpFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means any invalidation that lands during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidateAll bit attaches the listeners. They are fixed objects, so one
        // attachment per invalidation is enough.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read into a local once, so the null check and the call see the same reference even if
        // setViewModel runs meanwhile.
        OtpFragmentViewModel viewModel = mViewModel;
        // With no view model yet, the click is ignored instead of throwing.
        if (viewModel == null) return;
        // For example, tapping btn_resend arrives with sourceId 2 from mCallback2 and calls
        // openResendOtpClick. Any other id does nothing.
        switch (sourceId) {
            case 1: viewModel.openContinueClick(); break;    // viewModel.openContinueClick()
            case 2: viewModel.openResendOtpClick(); break;   // viewModel.openResendOtpClick()
            default: break;
        }
    }
    /**
     * Initialized before the constructor body runs, then overwritten with 0x2 by invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
