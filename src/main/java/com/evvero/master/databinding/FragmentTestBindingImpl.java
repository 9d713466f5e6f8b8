/*
 * Concrete binding for fragment_test. The public constructor collects the layout's views into a
 * seven-slot array. The private constructor hands those slots to the parent's view fields. A long
 * of dirty flags records whether a rebind is still pending, and the binding methods set and clear
 * it under the object's lock.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldevio.R;

public class FragmentTestBindingImpl extends FragmentTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids listed here map to fixed slots 2 through 6 of the bindings array; slot 0 (the root)
        // and slot 1 have no entry, and their tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.errorLayout, 2);
        sViewsWithIds.put(R.id.expiredLayout, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.rvTest, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers slots 0 through 6; the private constructor casts each slot to the parent
        // field's type, so slot numbers here and in the static map must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.evvero.master.view.CustomTextView) bindings[4]
            );
        this.errorRelativeLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so this binding can later be found from it; invalidateAll then schedules
        // the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, so hasPendingBindings reports true until executeBindings
                // resets the flags to 0.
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
        // Id 5 is routed to setViewModel with an unchecked cast, so a non-null value of another
        // type throws ClassCastException; any other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.test.TestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.test.TestViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a rebind consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
