/*
 * Concrete binding for the test-time layout. A static table gives each view id a slot index. The
 * public constructor has mapBindings fill a 13-slot array from the root view, and the private
 * constructor hands those slots to the parent's fields. One long, mDirtyFlags, guarded by
 * synchronizing on this, records whether a rebind is pending: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it. The view model is only
 * stored, and no field of it is observed.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldevio.R;

public class FragmentTestTimeBindingImpl extends FragmentTestTimeBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot indexes run from 1 to 12 because slot 0 holds the root view, which makes 13 the array
     * size passed to mapBindings. A new view needs a new index here, a larger size and a matching
     * cast in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.clock_iv, 2);
        sViewsWithIds.put(R.id.timer_tv, 3);
        sViewsWithIds.put(R.id.action_bar, 4);
        sViewsWithIds.put(R.id.questions_tv, 5);
        sViewsWithIds.put(R.id.instruction_iv, 6);
        sViewsWithIds.put(R.id.end_test_btn, 7);
        sViewsWithIds.put(com.evvero.master.R.id.test_fragment, 8);
        sViewsWithIds.put(R.id.questions_nav, 9);
        sViewsWithIds.put(R.id.prev_btn, 10);
        sViewsWithIds.put(R.id.save_next_btn, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
    }
    /**
     * The root ConstraintLayout, taken from slot 0. It has no entry in sViewsWithIds.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree from root once and returns the array that the private
     * constructor consumes.
     */
    public FragmentTestTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentTestTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered, hence the 0. Each cast must use the slot
        // given in sViewsWithIds: actionBar is the first argument but reads slot 4, because
        // R.id.action_bar was put at 4.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, and then setRootTag leaves root tagged with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the scheduled rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag value this binding sets, and any nonzero value counts as
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so only this object's own flags decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id of viewModel
        if (5 == variableId) {
            // A value of the wrong type passed under id 5 makes this cast throw
            // ClassCastException. Any other id leaves the binding unchanged and returns false.
            setViewModel((com.evvero.master.ui.screens.testtime.TestSharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvero.master.ui.screens.testtime.TestSharedViewModel ViewModel) {
        // Only assigns the reference. It sets no dirty bit and requests no rebind, so
        // hasPendingBindings is unaffected.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields were registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset happens under the lock, so a concurrent invalidateAll lands either before
            // it and is consumed, or after it and stays pending.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so the object reads as pending until the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
