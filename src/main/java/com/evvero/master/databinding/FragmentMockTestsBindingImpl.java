/*
 * Concrete binding for the mock-tests layout; it locates five views by id and binds no values. A
 * static table maps each view id to a slot index, mapBindings fills a six-slot array from it, and
 * the constructor casts slots 1 to 5 into the base fields. invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings only clears the bits, and setVariable accepts no variable at
 * all.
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
 * Data-binding class of R.layout.fragment_mock_tests, written in the form of the generated ones beside it.
 */
public class FragmentMockTestsBindingImpl extends FragmentMockTestsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist, so only the id table is built.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index here must match the cast at the same position in the private constructor, for
        // example slot 1 cast to RecyclerView; changing one without the other gives a
        // ClassCastException or the wrong view.
        sViewsWithIds.put(R.id.content_rv, 1);
        sViewsWithIds.put(R.id.content_not_found_rl, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.nsv, 4);
        sViewsWithIds.put(R.id.toolBar, 5);
    }
    // views
    @NonNull
    private final ViewGroup mboundView0;

    public FragmentMockTestsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMockTestsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed; the mapped views follow in slot order 1 to 5.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.mboundView0 = (ViewGroup) bindings[0];
        // Clears the root's mapping tag; setRootTag then links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding dirty; unlike the view-model layouts, 0x1L is
                // used here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: flags 0x1 after construction give true; flags 0 after executeBindings give
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; the views are driven by code outside this binding.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets 0x1L after this
     * initializer runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
