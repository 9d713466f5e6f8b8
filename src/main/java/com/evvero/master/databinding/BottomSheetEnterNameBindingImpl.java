/*
 * Creates the name-sheet binding by mapping the view tree into a four-slot array and casting each
 * slot to its field. Slots 1 to 3 come from sViewsWithIds and slot 0 holds the root LinearLayout.
 * Because the layout binds no variables, the dirty-flag cycle runs but executeBindings only resets
 * the flag.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;

public class BottomSheetEnterNameBindingImpl extends BottomSheetEnterNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Here the slot order matches the constructor order: first name 1, last name 2, save 3.
        sViewsWithIds.put(R.id.firstNamePIV, 1);
        sViewsWithIds.put(R.id.lastNamePIV, 2);
        sViewsWithIds.put(R.id.saveBtn, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetEnterNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root at index 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetEnterNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evvero.master.ui.screens.myprofile.bottomsheets.ProfileInputView) bindings[1]
            , (com.evvero.master.ui.screens.myprofile.bottomsheets.ProfileInputView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        // The cast requires the root of the layout to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The marker tag is removed first, then setRootTag records this binding on the root for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty bit. Any non-zero value makes hasPendingBindings return
                // true.
                mDirtyFlags = 0x1L;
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
        // Accepts any id and stores nothing, because there are no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never triggers a rebind, matching the local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
