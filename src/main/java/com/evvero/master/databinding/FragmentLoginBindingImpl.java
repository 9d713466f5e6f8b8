/*
 * Concrete binding for the login layout that maps the root ViewGroup plus a second view and routes
 * that view's clicks to the view model. The constructor creates a click callback with source id 1,
 * then calls invalidateAll. The next executeBindings sees bit 0x2 and installs the callback on the
 * second view. A click reaches _internalCallbackOnClick, which reads mViewModel at that moment, so
 * a view model set later is used without a rebind.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvero.master.ui.screens.login.LoginFragmentViewModel;

import com.evvero.master.R;

/*
 * Data-binding class of R.layout.fragment_login, written in the form of the generated ones beside it.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    /**
     * Null tables: no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ViewGroup mboundView0;
    /**
     * Second mapped view, at array index 1; it receives the click listener in executeBindings.
     */
    @NonNull
    private final View mboundView1;
    /**
     * Created once in the constructor; it reports clicks back to this object with source id 1.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root, index 1 the clickable view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable values are watched.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        // Both mapped views have their mapping tags cleared before setRootTag links this binding
        // to the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the callback already exists when executeBindings
        // installs it.
        mCallback1 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the bit that executeBindings checks to install the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: true with flags 0x2 after construction, false once executeBindings has
            // cleared them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.viewModel. A value of another type throws ClassCastException at the
        // cast, and other ids return false.
        boolean variableSet = true;
        if (com.evvero.master.BR.viewModel == variableId) {
            setViewModel((LoginFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginFragmentViewModel ViewModel) {
        // No rebind is needed, because the click callback reads this field only when a click
        // happens.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change dirties the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, and the copy drives the work, so a
        // dirty mark set during this pass is kept for the next one.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2 and 0x2 & 0x2 is non-zero, so the
        // listener is set; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    /**
     * sourceId is not checked because this binding has only one callback; with a null view model
     * the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel.openContinueClick(view)
        LoginFragmentViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.openContinueClick(callbackArg_0);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2L after the
     * initializer has run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
