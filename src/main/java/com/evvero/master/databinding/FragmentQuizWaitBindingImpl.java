/*
 * Implements the quiz wait binding. A static table maps 8 view ids to slots 1 to 8, mapBindings
 * fills a 9-slot array with those views and the root, and the private constructor casts the slots
 * into the base fields. A dirty-flag long, guarded by this object's lock, marks a pending rebind;
 * invalidateAll sets it and schedules executeBindings, which only clears it. The view model is
 * stored, but nothing is bound from it.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldevio.R;

public class FragmentQuizWaitBindingImpl extends FragmentQuizWaitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null means there are no included layouts to turn into nested bindings.
        sIncludes = null;
        // These slots must match the constructor casts and the size of 9. For example, loaderImage
        // maps to 7, and bindings[7] becomes the third view argument, loaderImage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bg, 1);
        sViewsWithIds.put(R.id.headerImage, 2);
        sViewsWithIds.put(R.id.leftView, 3);
        sViewsWithIds.put(R.id.tvYourScore, 4);
        sViewsWithIds.put(R.id.rightView, 5);
        sViewsWithIds.put(R.id.tvScore, 6);
        sViewsWithIds.put(com.evvero.master.R.id.loaderImage, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentQuizWaitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the 8 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentQuizWaitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A mismatched view class in the layout makes the matching cast throw ClassCastException.
        // 0 local fields means nothing observable is watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.evvero.master.view.CustomTextView) bindings[6]
            , (com.evvero.master.view.CustomTextView) bindings[8]
            , (com.evvero.master.view.CustomTextView) bindings[4]
            );
        // Slot 0 holds the root, which must be a ConstraintLayout for this cast to succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root's tag once mapBindings has used it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that binding lookups for the view return this
        // object.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2L and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the clearing in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, so this stays true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false and leaves the binding unchanged. For id 5, a non-null object
        // of another type throws ClassCastException.
        boolean variableSet = true;
        // 5 is the generated id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.quiz.wait.QuizWaitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.quiz.wait.QuizWaitViewModel ViewModel) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to 0 and writes nothing to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
