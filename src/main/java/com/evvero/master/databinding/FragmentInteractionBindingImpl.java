/*
 * Concrete binding for the interaction layout; it maps just the root ViewGroup and never writes to
 * views. The constructor maps and tags views, then calls invalidateAll, which sets a dirty bit and
 * requests a rebind. The later executeBindings clears the bits, so hasPendingBindings is true only
 * until then. setViewModel stores the reference without requesting a rebind.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.evvero.master.ui.screens.live.player.chat.ChatViewModel;

import com.evvero.master.R;

/*
 * Data-binding class of R.layout.fragment_interaction, written in the form of the generated ones beside it.
 */
public class FragmentInteractionBindingImpl extends FragmentInteractionBinding {

    /**
     * Null tables: no included layouts and no id-only views exist in this layout.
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

    public FragmentInteractionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single-slot array results, with the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentInteractionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since the layout observes nothing.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ViewGroup) bindings[0];
        // Removes the tag read during mapping; setRootTag then links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag word is guarded by this object's lock, shared with hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: 0x2 after construction yields true; 0 after executeBindings yields false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.viewModel. A non-ChatViewModel value throws ClassCastException at the
        // cast, and any other id returns false with nothing changed.
        boolean variableSet = true;
        if (com.evvero.master.BR.viewModel == variableId) {
            setViewModel((ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags only; no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins with all bits set; the constructor's invalidateAll then sets 0x2L, since initializers
     * precede the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
