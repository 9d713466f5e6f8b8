/*
 * Turns an inflated quiz list view tree into typed view references. mapBindings fills an 8-slot
 * array, by id for slots 2 to 7 and from layout tags for slots 0 and 1, and the private
 * constructor casts the slots into the superclass fields. A lock-guarded mDirtyFlags is set by
 * invalidateAll and cleared by executeBindings, which binds nothing.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldevio.R;

public class FragmentQuizListBindingImpl extends FragmentQuizListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // View id to slot, for example bannersList to slot 5, which becomes the second constructor
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.errorLayout, 2);
        sViewsWithIds.put(R.id.customtoolBar, 3);
        sViewsWithIds.put(R.id.QuizListRecyclerView, 4);
        sViewsWithIds.put(com.evvero.master.R.id.bannersList, 5);
        sViewsWithIds.put(com.evvero.master.R.id.quizList, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }
    /**
     * Slot 0, the root RelativeLayout, found by tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentQuizListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, one more than the highest mapped index, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentQuizListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order; slot 1 (errorQuizLayout) and slot 0 come
        // from tags, not ids.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clears binding tags so the views' getTag is free; setRootTag links the root to this
        // binding.
        this.errorQuizLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single 0x2 bit under the lock and schedules a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 5 is accepted, cast to QuizListViewModel; other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.quiz.list.QuizListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without marking anything dirty, so no view changes.
     */
    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.quiz.list.QuizListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the dirty bits; no view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
