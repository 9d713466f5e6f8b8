/*
 * Concrete binding for the change-password sheet, with no variables or observable fields.
 * mapBindings fills four slots: slot 0 is the root LinearLayout, and slots 1 to 3 come from the id
 * table. The constructor then forwards those to the parent, so a rebind only clears the dirty
 * flag.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.myprofile.bottomsheets.ProfileInputView;

public class BottomSheetChangePasswordBindingImpl extends BottomSheetChangePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot, in the same order the constructor reads them back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currentPasswordPIV, 1);
        sViewsWithIds.put(R.id.newPasswordPIV, 2);
        sViewsWithIds.put(R.id.saveBtn, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public BottomSheetChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 4 is the root plus the three ids, so it must change whenever an id is
        // added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProfileInputView) bindings[1]
            , (ProfileInputView) bindings[2]
            , (AppCompatButton) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root layout's tag after mapping, and setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending change, so hasPendingBindings stays true until executeBindings
                // runs.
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
        boolean variableSet = true;
            // There are no layout variables, so any id is accepted and ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
