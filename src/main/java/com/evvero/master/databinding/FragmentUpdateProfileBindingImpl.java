/*
 * Concrete binding for the update-profile layout. A static SparseIntArray gives each of 39 view
 * ids a slot from 1 to 39. The public constructor has mapBindings walk the root view once and fill
 * a 40-slot array, and the private constructor casts those slots into the parent's fields in the
 * parent's alphabetical parameter order. A synchronized long, mDirtyFlags, tracks pending work:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero. The stored view model is never read during binding.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldevio.R;

public class FragmentUpdateProfileBindingImpl extends FragmentUpdateProfileBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is kept for the root ConstraintLayout, so view ids take slots 1 to 39. The array
     * passed to mapBindings must therefore hold 40 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(com.evvero.master.R.id.div_view, 2);
        sViewsWithIds.put(R.id.name_layout, 3);
        sViewsWithIds.put(com.evvero.master.R.id.username_tv, 4);
        sViewsWithIds.put(R.id.username_et, 5);
        sViewsWithIds.put(R.id.username_error_tv, 6);
        sViewsWithIds.put(R.id.email_layout, 7);
        sViewsWithIds.put(com.evvero.master.R.id.email_tv, 8);
        sViewsWithIds.put(R.id.email_et, 9);
        sViewsWithIds.put(R.id.email_error_tv, 10);
        sViewsWithIds.put(R.id.mobile_layout, 11);
        sViewsWithIds.put(com.evvero.master.R.id.mobile_tv, 12);
        sViewsWithIds.put(R.id.county_code_tv, 13);
        sViewsWithIds.put(R.id.mobile_et, 14);
        sViewsWithIds.put(R.id.mobile_error_tv, 15);
        sViewsWithIds.put(R.id.gender_tv, 16);
        sViewsWithIds.put(R.id.gender_spinner_layout, 17);
        sViewsWithIds.put(R.id.gender_spinner, 18);
        sViewsWithIds.put(R.id.grade_tv, 19);
        sViewsWithIds.put(R.id.grade_spinner_layout, 20);
        sViewsWithIds.put(R.id.grade_spinner, 21);
        sViewsWithIds.put(R.id.stream_tv, 22);
        sViewsWithIds.put(R.id.stream_spinner_layout, 23);
        sViewsWithIds.put(R.id.stream_spinner, 24);
        sViewsWithIds.put(R.id.parent_name_layout, 25);
        sViewsWithIds.put(com.evvero.master.R.id.parent_name_tv, 26);
        sViewsWithIds.put(R.id.parent_name_et, 27);
        sViewsWithIds.put(R.id.parent_name_error_tv, 28);
        sViewsWithIds.put(R.id.parent_email_layout, 29);
        sViewsWithIds.put(com.evvero.master.R.id.parent_email_tv, 30);
        sViewsWithIds.put(R.id.parent_email_et, 31);
        sViewsWithIds.put(R.id.parent_email_error_tv, 32);
        sViewsWithIds.put(R.id.parent_mobile_layout, 33);
        sViewsWithIds.put(com.evvero.master.R.id.parent_mobile_tv, 34);
        sViewsWithIds.put(R.id.parent_county_code_tv, 35);
        sViewsWithIds.put(R.id.parent_mobile_et, 36);
        sViewsWithIds.put(R.id.parent_mobile_error_tv, 37);
        sViewsWithIds.put(R.id.submit_btn, 38);
        sViewsWithIds.put(R.id.progress, 39);
    }
    /**
     * The root ConstraintLayout, taken from slot 0. It has no id entry in the table.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The 40 must stay one more than the largest slot index in sViewsWithIds, or the view put at
     * 39 would not fit in the array.
     */
    public FragmentUpdateProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so each index must be
        // looked up in sViewsWithIds. For example, countyCodeTv is the second argument but reads
        // slot 13, because R.id.county_code_tv was put at 13.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Spinner) bindings[21]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[36]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.ProgressBar) bindings[39]
            , (android.widget.Spinner) bindings[24]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, and then setRootTag leaves root tagged with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled rebind sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag value used here, and any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a concurrent invalidateAll or
            // executeBindings is not half seen.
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
            // An object that is not an UpdateProfileViewModel, passed under id 5, makes this cast
            // throw ClassCastException. Any other id changes nothing and returns false.
            setViewModel((com.evvero.master.ui.screens.updateprofile.UpdateProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvero.master.ui.screens.updateprofile.UpdateProfileViewModel ViewModel) {
        // Assignment only: it sets no dirty bit and requests no rebind, so hasPendingBindings does
        // not change.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so nothing is observed and no change is
        // ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view property is written here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, so the object reports pending bindings from construction until
     * invalidateAll narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
