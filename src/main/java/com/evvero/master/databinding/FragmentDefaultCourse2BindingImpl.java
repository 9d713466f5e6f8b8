/*
 * Binds the fragment_default_course2 layout to a course view model. A static id table tells
 * mapBindings which array slot each view with an id belongs in; a 21-slot array is filled from the
 * root, and the constructor casts those slots into the parent's view fields. Two click listeners
 * with source ids 1 and 2 are created once and attached in executeBindings when the invalidate-all
 * bit is set. A click goes back through _internalCallbackOnClick, which reads the current view
 * model and calls navigateToNext. mDirtyFlags is shared state: setters and invalidateAll set bits
 * under a lock, and executeBindings takes and clears them in one step.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvero.master.R;

/**
 * Implements the Listener interface so that the two OnClickListener instances created in the
 * constructor can forward clicks to _internalCallbackOnClick with their source id.
 */
public class FragmentDefaultCourse2BindingImpl extends FragmentDefaultCourse2Binding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each resource id to a slot in the bindings array, and the slot numbers here must
        // match the indexes the constructor reads. Slots 0, 1 and 2 (root, buttonLayout,
        // confirmButton) are absent because they are found through their view tags, which is why
        // the constructor clears those tags.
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
        sViewsWithIds.put(R.id.h_guideLine, 19);
        sViewsWithIds.put(com.caldevio.R.id.progressBar, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener with source id 1, attached to buttonLayout.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Listener with source id 2, attached to confirmButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentDefaultCourse2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 21 must cover the highest slot in sViewsWithIds. progressBar maps to 20, so the
        // array is indexed 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentDefaultCourse2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. Each cast must agree with the real widget type in
        // the layout, or construction fails with ClassCastException.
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
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Spinner) bindings[12]
            );
        // Clearing the tags used to locate these views stops them from being matched again if the
        // tree is scanned later.
        this.buttonLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so a later bind call on the same view can find this binding.
        setRootTag(root);
        // listeners
        mCallback4 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.evvero.master.generated.callback.OnClickListener(this, 2);
        // Done last, after the listeners exist, so the first executeBindings can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so it replaces the all-ones initial value and also
                // drops a pending view-model bit. That bit causes no view work anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether view model (0x1) or invalidate all (0x2), counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is this layout's id for the viewModel variable and the same id passed to
        // notifyPropertyChanged. Any other id is rejected with false. A wrongly typed value fails
        // at the cast.
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.defaultcourse.DefaultCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvero.master.ui.screens.defaultcourse.DefaultCourseViewModel ViewModel) {
        // The field is written outside the lock. Only the flag update is synchronized, and click
        // handling reads the field when the click happens.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. executeBindings only acts on 0x2, so a new
            // view model schedules a pass that changes no views. Clicks still reach it because the
            // handler reads mViewModel when it runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a setter running after this point
            // sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvero.master.ui.screens.defaultcourse.DefaultCourseViewModel viewModel = mViewModel;
        // Only true after invalidateAll, for example at the end of the constructor. A setViewModel
        // call alone (0x1) does not reattach the listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonLayout.setOnClickListener(mCallback4);
            this.confirmButton.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evvero.master.ui.screens.defaultcourse.DefaultCourseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id each listener was created with: 1 comes from buttonLayout and 2 from
        // confirmButton. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    // Skipped when no view model is set, so a click before setViewModel, or after
                    // it was set to null, is silently ignored.
                    viewModel.navigateToNext();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    // Handled the same way as source 1, so both views lead to the same
                    // navigateToNext call.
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
