/*
 * Ties the select-stream fragment layout to a SelectStreamViewModel so that an image view and the
 * next button forward their clicks to it. The constructor gathers views into a 13-slot array,
 * hands them to the superclass, creates click callbacks with ids 1 and 2, then invalidates
 * everything. requestRebind leads to executeBindings, which drains a lock-guarded dirty-flag word
 * and attaches the callbacks only on a full invalidation. Each click resolves the view model at
 * that moment, so the view model may be set or replaced after the listeners are attached.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldevio.R;

public class FragmentSelectStreamBindingImpl extends FragmentSelectStreamBinding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array that mapBindings fills; these cover slots 3
        // to 12, while slots 0 to 2 hold the root and the two views that get click listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(com.evvero.master.R.id.view4, 4);
        sViewsWithIds.put(com.evvero.master.R.id.customTextView2, 5);
        sViewsWithIds.put(com.evvero.master.R.id.customTextView18, 6);
        sViewsWithIds.put(R.id.recyclerview_stream, 7);
        sViewsWithIds.put(com.evvero.master.R.id.guideline5, 8);
        sViewsWithIds.put(com.evvero.master.R.id.view20, 9);
        sViewsWithIds.put(com.evvero.master.R.id.view17, 10);
        sViewsWithIds.put(com.evvero.master.R.id.progressBar1, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentSelectStreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, one past the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSelectStreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the superclass parameter order, so slot 2 becomes
        // actionNextButton and slot 1 becomes imageView2; a local field count of 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.evvero.master.view.CustomTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[4]
            );
        // These two views and the root are not listed in sViewsWithIds, and their tags are cleared
        // once the references are held.
        this.actionNextButton.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.evvero.master.generated.callback.OnClickListener(this, 2);
        // Runs last so the first binding pass finds both callbacks created; it also replaces the
        // all-ones initial flag value with just the invalidate-all bit.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled, by a cast to SelectStreamViewModel, so a wrong type
        // passed with that id throws ClassCastException; other ids return false and leave the
        // binding untouched.
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.select.stream.SelectStreamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvero.master.ui.screens.select.stream.SelectStreamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in bit 0x1 so a pending invalidate-all bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // executeBindings reacts only to 0x2, so a new view model updates no view; the click
        // callbacks pick it up when they next read mViewModel.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change made during the pass sets bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvero.master.ui.screens.select.stream.SelectStreamViewModel viewModel = mViewModel;
        // True on the first pass after construction and after each invalidateAll call; listeners
        // are not reattached on view-model changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionNextButton.setOnClickListener(mCallback2);
            this.imageView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Callback 1 comes from imageView2 and callback 2 from actionNextButton; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.evvero.master.ui.screens.select.stream.SelectStreamViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives before a view model is set is ignored.
                if (viewModelJavaLangObjectNull) {

                    viewModel.onNavBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.evvero.master.ui.screens.select.stream.SelectStreamViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openNextClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
