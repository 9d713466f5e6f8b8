/*
 * Connects the select-your-grade layout to a SelectYourGradeViewModel through two click listeners,
 * on the back image view and on the recycler view. The constructor collects views into a 12-slot
 * array, passes them to the superclass, builds callbacks with ids 1 and 2 and invalidates
 * everything so that the first pass attaches them. executeBindings drains a lock-guarded
 * dirty-flag word and sets the listeners only on a full invalidation. A click calls into whatever
 * view model is current at that moment, so the view model may be set after the listeners.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvero.master.R;

public class FragmentSelectYourGradeBindingImpl extends FragmentSelectYourGradeBinding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 11 are found by id from this table; slot 0 is the root, slot 1
        // topBackImageView and slot 2 recyclerView.
        sViewsWithIds.put(R.id.top_header_imageView, 3);
        sViewsWithIds.put(R.id.login_title_textView, 4);
        sViewsWithIds.put(R.id.guideline5, 5);
        sViewsWithIds.put(R.id.view20, 6);
        sViewsWithIds.put(R.id.view17, 7);
        sViewsWithIds.put(R.id.view18, 8);
        sViewsWithIds.put(R.id.view19, 9);
        sViewsWithIds.put(com.caldevio.R.id.sign_in_button, 10);
        sViewsWithIds.put(com.caldevio.R.id.progressBar, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback24;

    public FragmentSelectYourGradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSelectYourGradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, so slot 2 arrives as recyclerView and
        // slot 10 as signInButton; no observable fields are tracked, hence 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[6]
            );
        // The root, recyclerView and topBackImageView are not in the id table, and their tags are
        // cleared after they are captured.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.topBackImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.evvero.master.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        // Needs both callbacks to exist, since the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the invalidate-all bit, the only bit executeBindings
                // acts on.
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
        // Id 5 routes to setViewModel with a cast to SelectYourGradeViewModel; any other id
        // reports false.
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.grade.SelectYourGradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvero.master.ui.screens.grade.SelectYourGradeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending invalidate-all bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Since executeBindings ignores bit 0x1, this pass changes no view; clicks read the new
        // view model when they fire.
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
            // Taken and reset under the lock so concurrent updates land in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvero.master.ui.screens.grade.SelectYourGradeViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            // Set only on full invalidation; later view-model changes leave the listeners in
            // place.
            this.recyclerView.setOnClickListener(mCallback25);
            this.topBackImageView.setOnClickListener(mCallback24);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the back image view and id 2 the recycler view; unknown ids do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.evvero.master.ui.screens.grade.SelectYourGradeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Ignored when no view model is set.
                if (viewModelJavaLangObjectNull) {

                    viewModel.onNavBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.evvero.master.ui.screens.grade.SelectYourGradeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.getGradeListInfoLiveData();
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
