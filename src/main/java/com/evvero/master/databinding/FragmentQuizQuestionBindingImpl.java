/*
 * Implements the quiz question binding. A static table maps each of 25 view ids to a slot index,
 * the public constructor has mapBindings gather the root plus those views into a 26-slot array,
 * and the private constructor casts each slot into the base class fields. A long of dirty flags,
 * guarded by this object's lock, records whether a rebind is pending: invalidateAll sets it and
 * requestRebind schedules executeBindings, which only clears it. The view model is stored on
 * assignment, but no view property is written from it, and no observable fields are tracked.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldevio.R;

public class FragmentQuizQuestionBindingImpl extends FragmentQuizQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings that there are no included layouts to bind as nested bindings.
        sIncludes = null;
        // These indices must stay in step with the casts in the private constructor and with the
        // array size of 26. Slot 0 is reserved for the root. For example, R.id.btnSubmit maps to
        // 22, and bindings[22] is cast to AppCompatButton and passed as btnSubmit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.timerImage, 3);
        sViewsWithIds.put(R.id.tvTimer, 4);
        sViewsWithIds.put(R.id.top_bg, 5);
        sViewsWithIds.put(R.id.headerImage, 6);
        sViewsWithIds.put(R.id.leftView, 7);
        sViewsWithIds.put(R.id.tvYourScore, 8);
        sViewsWithIds.put(R.id.rightView, 9);
        sViewsWithIds.put(R.id.tvScore, 10);
        sViewsWithIds.put(com.evvero.master.R.id.labelBarrier, 11);
        sViewsWithIds.put(R.id.smileImage, 12);
        sViewsWithIds.put(R.id.tvCongrats, 13);
        sViewsWithIds.put(R.id.scrollView_hold, 14);
        sViewsWithIds.put(com.evvero.master.R.id.relative_main_hold, 15);
        sViewsWithIds.put(R.id.relative_top_hold, 16);
        sViewsWithIds.put(R.id.questionTextView, 17);
        sViewsWithIds.put(R.id.questionImage, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.relative_bottom_hold, 20);
        sViewsWithIds.put(R.id.successTextView, 21);
        sViewsWithIds.put(R.id.btnSubmit, 22);
        sViewsWithIds.put(R.id.tv_message_1, 23);
        sViewsWithIds.put(R.id.tv_message_2, 24);
        sViewsWithIds.put(R.id.progressBarLoader, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentQuizQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the 25 mapped ids plus the root in slot 0. Adding a view to the table means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentQuizQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout declares a different view class for
        // that id. 0 local fields are passed because nothing observable is watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.view.View) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.ProgressBar) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.evvero.master.view.CustomTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (com.evvero.master.view.CustomTextView) bindings[10]
            , (com.evvero.master.view.CustomTextView) bindings[4]
            , (com.evvero.master.view.CustomTextView) bindings[1]
            , (com.evvero.master.view.CustomTextView) bindings[8]
            );
        // Slot 0 is the layout's root, a ConstraintLayout; this cast fails if the root element
        // changes type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the root view's tag to null once mapBindings has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so later binding lookups for that view return
        // this object.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2L and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written here and in executeBindings, which may run on different threads,
        // so both writes take the same lock.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is pending. After construction this returns true
            // until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so a generic caller can tell that the variable is not
        // declared here. For id 5, null is accepted, but any other type throws ClassCastException.
        boolean variableSet = true;
        // 5 is the generated id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.quiz.question.QuizQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.quiz.question.QuizQuestionViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and requestRebind is not called, so the
        // views do not change on assignment.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, there is nothing whose change could require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags so hasPendingBindings turns false; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
