/*
 * Implements the quiz details binding. A static table maps 6 view ids to slots 1 to 6, mapBindings
 * collects them with the root into a 7-slot array, and the private constructor casts each slot
 * into a base field. A dirty-flag long under this object's lock tracks a pending rebind:
 * invalidateAll sets it and requests executeBindings, which just clears it. The view model is
 * kept, but no view is updated from it.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldevio.R;

public class FragmentQuizdetailBindingImpl extends FragmentQuizdetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings there are no included layouts to bind.
        sIncludes = null;
        // The slots must agree with the constructor casts and the array size of 7. For example,
        // actionButton maps to 6, and bindings[6] is cast to Button and passed first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customtoolBar, 1);
        sViewsWithIds.put(com.evvero.master.R.id.answerTextView, 2);
        sViewsWithIds.put(com.evvero.master.R.id.quizGroupNameTV, 3);
        sViewsWithIds.put(com.evvero.master.R.id.quizQCountTV, 4);
        sViewsWithIds.put(com.evvero.master.R.id.quizDescLayout, 5);
        sViewsWithIds.put(com.evvero.master.R.id.actionButton, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentQuizdetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the 6 mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentQuizdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose class differs from its cast throws ClassCastException here. 0 local fields
        // are passed because no observables are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.evvero.master.view.CustomTextView) bindings[3]
            , (com.evvero.master.view.CustomTextView) bindings[4]
            );
        // The layout root in slot 0 must be a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so that lookups on that view return this object.
        setRootTag(root);
        // Sets the flags from all-ones to 0x2L and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are shared with executeBindings, so both writes hold this lock.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means pending; this is true from construction until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Other ids return false. For id 5, an object that is not a QuizDetailsViewModel throws
        // ClassCastException, while null is accepted.
        boolean variableSet = true;
        // 5 is the generated id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.quiz.details.QuizDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.quiz.details.QuizDetailsViewModel ViewModel) {
        // Only stores the reference; no flag is changed and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Sets the flags to 0, which ends the pending state, without touching any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
