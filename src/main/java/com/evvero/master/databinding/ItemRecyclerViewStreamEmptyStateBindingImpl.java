/*
 * Concrete stream empty-state binding, which only gathers views. A static table gives three ids
 * slots 1 to 3, mapBindings fills a 4-slot array with the root container in slot 0, and the
 * private constructor casts the slots into the base fields. No view is bound to data and no
 * listener is attached: setViewModel only stores the model, and executeBindings only clears
 * mDirtyFlags. The dirty flags therefore affect hasPendingBindings alone.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.ui.screens.select.stream.ItemRecyclerViewEmptyView;
import com.caldevio.R;

public class ItemRecyclerViewStreamEmptyStateBindingImpl extends ItemRecyclerViewStreamEmptyStateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image, message and button are found by id in slots 1 to 3. Slot 0 is not listed; it
        // is read below as the root RelativeLayout.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.tv_message, 2);
        sViewsWithIds.put(R.id.btn_retry, 3);
    }

    public ItemRecyclerViewStreamEmptyStateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, indexes 0 to 3, one more than the highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerViewStreamEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button comes from slot 3 although it is the first argument; each index must match
        // its sViewsWithIds entry.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[3]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tag on the slot 0 container, then marks the root as owned by this binding.
        this.linearLayoutView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value with 0x2, which leaves a rebind
                // pending until executeBindings runs.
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
        // Property id 5 is the only variable this binding takes; any other id returns false.
        if (5 == variableId) {
            setViewModel((ItemRecyclerViewEmptyView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemRecyclerViewEmptyView ViewModel) {
        // No flag is set and no rebind is requested, so changing the model does not update any
        // view or ask for a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work done, and after it hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
