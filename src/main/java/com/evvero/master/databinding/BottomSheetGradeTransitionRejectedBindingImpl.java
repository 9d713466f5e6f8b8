/*
 * Concrete binding for bottom_sheet_grade_transition_rejected that finds three TextViews by id and
 * hands them to BottomSheetGradeTransitionRejectedBinding. sViewsWithIds maps each id to a slot of
 * a four-slot array that mapBindings fills, with slot 0 the root. The constructor casts slots 1 to
 * 3 in that order. No variables or expressions are bound, so a pass in executeBindings only clears
 * mDirtyFlags.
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
 * Data-binding class of R.layout.bottom_sheet_grade_transition_rejected, written in the form of the generated ones beside it.
 */
public class BottomSheetGradeTransitionRejectedBindingImpl extends BottomSheetGradeTransitionRejectedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the bindings indices cast in the private constructor:
        // R.id.callTV goes to slot 1 and so becomes the first TextView argument, mailTV the
        // second, remarksTV the third.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.callTV, 1);
        sViewsWithIds.put(R.id.mailTV, 2);
        sViewsWithIds.put(R.id.remarksTV, 3);
    }
    // views
    @NonNull
    private final ViewGroup mboundView0;

    public BottomSheetGradeTransitionRejectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetGradeTransitionRejectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows slot order; changing the id map means changing these casts to
        // match.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (ViewGroup) bindings[0];
        // Clears the root's binding tag after mapping; setRootTag then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2L and schedules the first pass.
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
            // True from construction until the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags reset; this class never writes to the three TextViews.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set until invalidateAll runs in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
