/*
 * Concrete empty-list binding, which routes retry button clicks to the view model. The constructor
 * builds a 3-slot view array, stores the views in the base class, and creates mCallback42, a click
 * listener with source id 1. invalidateAll then sets flag 0x2 and requests a rebind, and the
 * rebind attaches mCallback42 to btnRetry. On a click, _internalCallbackOnClick reads mViewModel
 * at that moment and calls onRetryClick when it is set. Because of this, a later setViewModel,
 * which only sets flag 0x1, needs no new listener.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.generated.callback.OnClickListener;
import com.evvero.master.ui.screens.select.stream.ItemRecyclerViewEmptyView;
import com.caldevio.R;

public class ItemRecyclerViewEmptyViewBindingImpl extends ItemRecyclerViewEmptyViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the message view is looked up by id. Slots 0 and 1, the container and the button,
        // are not listed here, and their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.tv_message, 2);
    }
    // listeners
    private final View.OnClickListener mCallback42;

    public ItemRecyclerViewEmptyViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, indexes 0 to 2, which covers the container, the button and the
        // message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRecyclerViewEmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tags of the two views in slots 1 and 0, then marks the root as owned by this
        // binding.
        this.btnRetry.setTag(null);
        this.linearLayoutView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new OnClickListener(this, 1);
        // Must come after mCallback42 is created, because the rebind it requests attaches that
        // listener. Calling it earlier would attach a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: flag 0x2 alone is pending afterwards, and it is the bit
                // executeBindings checks before attaching the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings runs. For example, after setViewModel the flags
            // are 0x1 and this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Property id 5 is the only variable this binding takes. Any other id returns false and
        // leaves the view model unchanged.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets the view model bit. executeBindings checks only 0x2, so this bit alone causes a
            // rebind but no view update.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that id 5 changed; it is the same id setVariable accepts.
        notifyPropertyChanged(5);
        // Schedules executeBindings; it also runs when the model is set to null.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a flag set during the rebind is kept
            // for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemRecyclerViewEmptyView viewModel = mViewModel;
        // Worked case: after construction the flags are 0x2, and 0x2 & 0x2 is non-zero, so the
        // listener is attached. After only setViewModel the flags are 0x1, and 0x1 & 0x2 is 0, so
        // this is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnRetry.setOnClickListener(mCallback42);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        ItemRecyclerViewEmptyView viewModel = mViewModel;

        // The flag is true when a view model is present, whatever its name says. With none set, a
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // sourceId is not checked, because mCallback42 is the only listener this binding
            // creates.
            viewModel.onRetryClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
