/*
 * Concrete binding for the transaction row layout. It takes the root RelativeLayout and four text
 * views from the mapped slots, clears the root tag, and declares no variables or observed fields.
 * With nothing to bind, executeBindings only clears the flag that invalidateAll sets, so
 * hasPendingBindings turns false after the first pass.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldevio.R;

public class ItemTransactionViewBindingImpl extends ItemTransactionViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The four text views occupy slots 1 to 4 by id; slot 0, the root, has no entry and is
        // found by its tag.
        sViewsWithIds.put(R.id.courseNameTV, 1);
        sViewsWithIds.put(com.evvero.master.R.id.transactionIDTV, 2);
        sViewsWithIds.put(com.evvero.master.R.id.transactionDateTV, 3);
        sViewsWithIds.put(com.evvero.master.R.id.transactionAmountTV, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemTransactionViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTransactionViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. Slots go in as 1, 4, 3, 2 to match the superclass order
        // of course name, amount, date and ID, following the id table above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks the binding as pending; the pass that follows only resets it.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables or fields, the pass consists of clearing every pending bit.
            mDirtyFlags = 0;
        }
    }
}
