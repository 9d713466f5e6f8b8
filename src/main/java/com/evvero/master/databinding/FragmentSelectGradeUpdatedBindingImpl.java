/*
 * Wires the grade-selection layout to a SelectYourGradeViewModel through a single back-button
 * listener. The constructor fills twelve binding slots, creates one click callback and calls
 * invalidateAll. The first executeBindings then sees flag 0x2 and attaches that callback to
 * topBackImageView. Each click reads the current view model and calls onNavBackClick if it is not
 * null.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvero.master.R;

@SuppressWarnings("unchecked")
public class FragmentSelectGradeUpdatedBindingImpl extends FragmentSelectGradeUpdatedBinding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to binding slots. topBackImageView (slot 1) and the root (slot 0) are
        // missing because they are found through their tags.
        sViewsWithIds.put(R.id.top_header_imageView, 2);
        sViewsWithIds.put(R.id.login_title_textView, 3);
        sViewsWithIds.put(com.caldevio.R.id.recyclerView, 4);
        sViewsWithIds.put(com.caldevio.R.id.progressBarNew, 5);
        sViewsWithIds.put(R.id.myButtonLayout, 6);
        sViewsWithIds.put(com.caldevio.R.id.sign_in_button, 7);
        sViewsWithIds.put(com.caldevio.R.id.dotsViewLayout, 8);
        sViewsWithIds.put(R.id.view17, 9);
        sViewsWithIds.put(R.id.view18, 10);
        sViewsWithIds.put(R.id.view19, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback43;

    public FragmentSelectGradeUpdatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, 0 to 11; view19 takes the highest, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSelectGradeUpdatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, dotsViewLayout
        // comes first and reads slot 8, the slot given to its id above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        // The root here is a NestedScrollView, in slot 0.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.topBackImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment: any pending 0x1 is replaced by the listener flag 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, including the all-ones value in place before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            // A value that is not a SelectYourGradeViewModel fails in the cast with
            // ClassCastException.
            setViewModel((com.evvero.master.ui.screens.grade.SelectYourGradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.grade.SelectYourGradeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2. Calling setViewModel after construction leaves 0x3, so
            // the listener is still attached on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a flag set concurrently from being lost;
            // it either joins this pass or waits for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvero.master.ui.screens.grade.SelectYourGradeViewModel viewModel = mViewModel;

        // Only 0x2 attaches the listener. A later setViewModel alone (0x1) changes no view,
        // because the click reads mViewModel when it happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.topBackImageView.setOnClickListener(mCallback43);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evvero.master.ui.screens.grade.SelectYourGradeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks before any view model is set, or after it is set to null, do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onNavBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
