/*
 * Connects the updated select-stream layout, rooted in a NestedScrollView, to a
 * SelectStreamViewModel through two click listeners on the back image view and the next button.
 * The constructor collects views into an 11-slot array, passes them to the superclass, builds
 * callbacks with ids 1 and 2 and invalidates all flags. executeBindings takes a lock-guarded
 * snapshot of the dirty flags and sets the listeners only on a full invalidation. At click time
 * the callback id selects the view model method, using whichever view model is current.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvero.master.R;

public class FragmentSelectStreamUpdatedBindingImpl extends FragmentSelectStreamUpdatedBinding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to bindings-array slots 3 to 10; slots 0 to 2 hold the NestedScrollView
        // root, topBackImageView and actionNextButton, which are not listed here.
        sViewsWithIds.put(R.id.top_header_imageView, 3);
        sViewsWithIds.put(R.id.titleTV1, 4);
        sViewsWithIds.put(com.caldevio.R.id.titleTV2, 5);
        sViewsWithIds.put(com.caldevio.R.id.recyclerview_stream, 6);
        sViewsWithIds.put(com.caldevio.R.id.progressBarNew, 7);
        sViewsWithIds.put(R.id.myButtonLayout, 8);
        sViewsWithIds.put(com.caldevio.R.id.dotsViewLayout, 9);
        sViewsWithIds.put(R.id.view17, 10);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;

    public FragmentSelectStreamUpdatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length, one past the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSelectStreamUpdatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; for example slot 9 is
        // the second argument, dotsViewLayout. A local field count of 0 matches onFieldChange
        // tracking nothing.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[10]
            );
        // Tags on the views found without an id entry are cleared once the references are kept.
        this.actionNextButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.topBackImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2, not the field names, decide which view model method a click runs.
        mCallback20 = new com.evvero.master.generated.callback.OnClickListener(this, 2);
        // Must follow the callback setup, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the whole flag word; only the 0x2 bit matters to executeBindings.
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
            // Bit 0x1 is ORed in so a pending full invalidation is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // The pass changes no view for a new view model; clicks read mViewModel at the moment they
        // fire.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so updates made during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvero.master.ui.screens.select.stream.SelectStreamViewModel viewModel = mViewModel;
        // Listeners are set only on a full invalidation, such as the first pass after
        // construction.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionNextButton.setOnClickListener(mCallback20);
            this.topBackImageView.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the back image view and id 2 the next button; an unknown id falls through with
        // no action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.evvero.master.ui.screens.select.stream.SelectStreamViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model yet, the click does nothing.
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
