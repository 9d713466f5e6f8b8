/*
 * Builds the complete-profile binding by walking the inflated view tree once and handing each view
 * it finds to the parent constructor. A static table gives every view id a slot number.
 * mapBindings fills an array by those slots, and the private constructor casts each slot to the
 * field it feeds. The layout has no binding variables and no observed fields. Because of that, the
 * dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears a flag
 * and never writes to a view.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;

public class BottomSheetCompleteProfileBindingImpl extends BottomSheetCompleteProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is reserved for the root view. The highest slot
        // is 14, which is why the array size passed to mapBindings is 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTV, 1);
        sViewsWithIds.put(R.id.namePIV, 2);
        sViewsWithIds.put(R.id.mailPIV, 3);
        sViewsWithIds.put(R.id.mobilePIV, 4);
        sViewsWithIds.put(R.id.genderPS, 5);
        sViewsWithIds.put(R.id.gradePS, 6);
        sViewsWithIds.put(R.id.streamPS, 7);
        sViewsWithIds.put(R.id.parentNamePIV, 8);
        sViewsWithIds.put(R.id.parentMailPIV, 9);
        sViewsWithIds.put(R.id.parentMobilePIV, 10);
        sViewsWithIds.put(com.caldevio.R.id.errorLayout, 11);
        sViewsWithIds.put(com.caldevio.R.id.errorMsgTV, 12);
        sViewsWithIds.put(R.id.saveBtn, 13);
        sViewsWithIds.put(R.id.pb, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BottomSheetCompleteProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 15-element array: the root at index 0 plus one entry for each id
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BottomSheetCompleteProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index follows sViewsWithIds, not the order of the arguments. For example,
        // errorLayout, the first argument, is bindings[11] because its id maps to 11, while
        // titleTV, the last argument, is bindings[1]. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.evvero.master.ui.screens.myprofile.bottomsheets.ProfileSpinner) bindings[5]
            , (com.evvero.master.ui.screens.myprofile.bottomsheets.ProfileSpinner) bindings[6]
            , (com.evvero.master.ui.screens.myprofile.bottomsheets.ProfileInputView) bindings[3]
            , (com.evvero.master.ui.screens.myprofile.bottomsheets.ProfileInputView) bindings[4]
            , (com.evvero.master.ui.screens.myprofile.bottomsheets.ProfileInputView) bindings[2]
            , (com.evvero.master.ui.screens.myprofile.bottomsheets.ProfileInputView) bindings[9]
            , (com.evvero.master.ui.screens.myprofile.bottomsheets.ProfileInputView) bindings[10]
            , (com.evvero.master.ui.screens.myprofile.bottomsheets.ProfileInputView) bindings[8]
            , (android.widget.ProgressBar) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (com.evvero.master.ui.screens.myprofile.bottomsheets.ProfileSpinner) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the layout root. The cast fails if the root of the layout is not a
        // FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout's marker tag on the root. setRootTag then stores this binding on the
        // root, so a later bind on the same view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so hasPendingBindings reports true until the
        // scheduled executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there are no variables. Any non-zero value counts as
                // pending.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
