/*
 * Binds the fragment_default_course layout, whose root is a NestedScrollView, to a course view
 * model. mapBindings fills a 20-slot array from the root, using a static id table for views with
 * ids. The constructor casts those slots into the parent's fields, creates click listeners with
 * source ids 1 and 2, and invalidates everything. executeBindings takes and clears the dirty bits
 * under a lock and attaches both listeners when the invalidate-all bit is set. A click ends in
 * _internalCallbackOnClick, which calls navigateToNext on the current view model if one is set.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvero.master.R;

/**
 * Acts as the Listener that both OnClickListener instances report to, passing their source ids.
 */
public class FragmentDefaultCourseBindingImpl extends FragmentDefaultCourseBinding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each resource id is paired with the bindings slot the constructor reads. Slots 0 to 2
        // (root, buttonLayout, confirmButton) come from view tags rather than ids, and the
        // constructor clears those tags. Unlike the course2 table, the progress bar sits at 19
        // because there is no guideline at 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout1, 3);
        sViewsWithIds.put(com.caldevio.R.id.closeDialogIV, 4);
        sViewsWithIds.put(com.caldevio.R.id.logoIV, 5);
        sViewsWithIds.put(R.id.left_text_view, 6);
        sViewsWithIds.put(com.caldevio.R.id.boardFrameLayout, 7);
        sViewsWithIds.put(com.caldevio.R.id.gradeSpinner, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.right_text_view, 10);
        sViewsWithIds.put(com.caldevio.R.id.preferedGroupFrameLayout, 11);
        sViewsWithIds.put(com.caldevio.R.id.streamSpinner, 12);
        sViewsWithIds.put(com.caldevio.R.id.cartoon_image, 13);
        sViewsWithIds.put(com.caldevio.R.id.errorMsgTV, 14);
        sViewsWithIds.put(com.caldevio.R.id.courseNameTV, 15);
        sViewsWithIds.put(com.caldevio.R.id.courseSubjectsText, 16);
        sViewsWithIds.put(com.caldevio.R.id.selectedCourseStream, 17);
        sViewsWithIds.put(com.caldevio.R.id.recyclerview_stream, 18);
        sViewsWithIds.put(com.caldevio.R.id.progressBar, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Source id 2, attached to confirmButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Source id 1, attached to buttonLayout.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public FragmentDefaultCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover indexes 0 to 19, and progressBar at 19 is the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentDefaultCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (count 0). Every cast must match the layout's actual
        // widget type, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Spinner) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Spinner) bindings[12]
            );
        // Removes the tags used to find these views so they are not matched again.
        this.buttonLayout.setTag(null);
        this.confirmButton.setTag(null);
        // Unlike the course2 binding, the root here is a NestedScrollView.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback14 = new com.evvero.master.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        // Runs after both listeners exist so the first binding pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with only the invalidate-all bit, which
                // also discards a pending view-model bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while either bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the view model, matching notifyPropertyChanged(5). Other ids return
        // false and change nothing.
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.defaultcourse.DefaultCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvero.master.ui.screens.defaultcourse.DefaultCourseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as changed. executeBindings checks only 0x2, so this triggers a
            // pass with no view updates, and the click handler picks up the new value when it
            // reads mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock, so bits set during the pass are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvero.master.ui.screens.defaultcourse.DefaultCourseViewModel viewModel = mViewModel;
        // Listeners are attached only after invalidateAll, such as at construction, not after a
        // view-model change alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonLayout.setOnClickListener(mCallback13);
            this.confirmButton.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evvero.master.ui.screens.defaultcourse.DefaultCourseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // 1 arrives from buttonLayout's listener and 2 from confirmButton's. Unknown ids fall
        // through with no action.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    // With no view model set, the click is dropped without error.
                    viewModel.navigateToNext();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    // Same action as source 1: both views advance through navigateToNext.
                    viewModel.navigateToNext();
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
