/*
 * Wires the signup layout. mapBindings collects the root and 25 id-tagged views into a 26-slot
 * array, and the constructor passes slots 1 to 25 to the superclass constructor in the order of
 * the id map, keeping only the root here. One OnClickListener wrapper with source id 1 is attached
 * to signInButton during the first rebind, when invalidateAll's bit 0x2 is set. A click reads the
 * current view model and calls openContinueClick, or does nothing if none is set. setViewModel
 * stores the view model without requesting a rebind.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;

/*
 * Data-binding class of R.layout.fragment_signup, written in the form of the generated ones beside it.
 */
public class FragmentSignupBindingImpl extends FragmentSignupBinding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow this list's order, and the casts in the constructor index the same
        // slots. Adding or removing an id means renumbering both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customTextView10, 1);
        sViewsWithIds.put(R.id.customTextView12, 2);
        sViewsWithIds.put(R.id.customTextView13, 3);
        sViewsWithIds.put(R.id.customTextView2, 4);
        sViewsWithIds.put(R.id.customTextView4, 5);
        sViewsWithIds.put(R.id.customTextView5, 6);
        sViewsWithIds.put(R.id.customTextView8, 7);
        sViewsWithIds.put(R.id.customTextView9, 8);
        sViewsWithIds.put(R.id.emailLayout, 9);
        sViewsWithIds.put(R.id.error_not_TextView, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.guideline1, 12);
        sViewsWithIds.put(R.id.imageView, 13);
        sViewsWithIds.put(R.id.imageView2, 14);
        sViewsWithIds.put(R.id.imageView5, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
        // Slot 17 becomes signInButton in the superclass, the only view executeBindings touches.
        sViewsWithIds.put(R.id.sign_in_button, 17);
        sViewsWithIds.put(R.id.userCountryCodeTextView, 18);
        sViewsWithIds.put(R.id.userEmailMobileEdittext, 19);
        sViewsWithIds.put(R.id.view10, 20);
        sViewsWithIds.put(R.id.view4, 21);
        sViewsWithIds.put(R.id.view5, 22);
        sViewsWithIds.put(R.id.view6, 23);
        sViewsWithIds.put(R.id.view7, 24);
        sViewsWithIds.put(R.id.view8, 25);
    }
    // views
    @NonNull
    private final ViewGroup mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is slot 0 for the root plus the 25 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentSignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget class the layout declares for that id, or construction
        // throws ClassCastException. For example, slot 9 (emailLayout) is cast to RelativeLayout,
        // slot 18 to CustomTextView and slot 24 (view7) to AppCompatImageView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (com.evvero.master.view.CustomTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.view.View) bindings[25]
            );
        // The root is stored here because the superclass receives only slots 1 to 25.
        this.mboundView0 = (ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, because the rebind it schedules attaches that listener.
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
            // The cast throws ClassCastException if a different type arrives under BR.viewModel. A
            // null value passes through and clears the view model.
            setViewModel((com.evvero.master.ui.screens.signup.SignupFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.signup.SignupFragmentViewModel ViewModel) {
        // Stores the reference only. The click handler reads it later, so no rebind is needed for
        // clicks to reach the new view model.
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
            // Takes a snapshot of the flags and clears them under the lock, so bits set during
            // binding survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs once per invalidateAll. Setting the same listener object again leaves click
            // behavior unchanged.
            this.signInButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel.openContinueClick()
        com.evvero.master.ui.screens.signup.SignupFragmentViewModel viewModel = mViewModel;
        // A null view model means the tap is silently dropped.
        if (viewModel != null) {
            viewModel.openContinueClick();
        }
    }
    /**
     * Set right after the superclass constructor returns, then replaced by 0x2 through
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
