/*
 * Binds a grade row's text to the view model's observable gradeName in both directions. Three
 * dirty bits drive executeBindings: gradeName changing, the view model being replaced, and a full
 * invalidation. Any of them makes it re-read the name and set the text, while only a full
 * invalidation attaches the text watcher. Reading gradeName also registers a listener on that
 * observable as local field 0, so later changes come back through onFieldChange and schedule
 * another pass. User edits flow the other way through the inverse listener, which writes the text
 * into gradeName.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSelectGradeViewBindingImpl extends ItemSelectGradeViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table: both views are found through binding tags in the layout.
        sViewsWithIds = null;
    }

    public ItemSelectGradeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root RelativeLayout at 0 and the course name text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSelectGradeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one local field: the gradeName observable, registered at index 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the tags that mapBindings used, so they don't stay on the views.
        this.courseNameTV.setTag(null);
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it both refreshes the text and attaches the watcher.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.evvero.master.ui.screens.grade.SelectGradeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.grade.SelectGradeItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the text is refreshed from the new model, but
            // it is not 0x4, so the watcher is not attached again.
            mDirtyFlags |= 0x2L;
        }
        // Reports to anyone observing this binding that property 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, the gradeName observable; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetGradeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetGradeName(androidx.databinding.ObservableField<java.lang.String> ViewModelGradeName, int fieldId) {
        // fieldId 0 means the whole observable changed, as ObservableField.set reports; other
        // property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the text stale; returning true tells the base class to schedule a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock keeps bits that are set during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGradeNameGet = null;
        com.evvero.master.ui.screens.grade.SelectGradeItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelGradeName = null;

        // Example: after setViewModel the flags are 0x2; 0x2 & 0x7 is nonzero, so gradeName is
        // read again and the text is updated.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.gradeName
                    viewModelGradeName = viewModel.getGradeName();
                }
                // Moves the listener from the previous observable to the current one, or removes
                // it when the model or its gradeName is null.
                updateRegistration(0, viewModelGradeName);


                // With a null model or observable the value stays null, so setText is given null.
                if (viewModelGradeName != null) {
                    // read viewModel.gradeName.get()
                    viewModelGradeNameGet = viewModelGradeName.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseNameTV, viewModelGradeNameGet);
        }
        // Runs only on a full invalidation, so the watcher is installed once per invalidateAll and
        // not on every rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.courseNameTV, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, courseNameTVandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gradeName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    // inverse binding
    private androidx.databinding.InverseBindingListener courseNameTVandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the watcher on each text change: it reads the current text and stores it in
        // the model's gradeName.
        @Override
        public void onChange() {
            // Inverse of viewModel.gradeName.get()
            //         is viewModel.gradeName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(courseNameTV);
            // localize variables for thread safety
            // viewModel.gradeName
            androidx.databinding.ObservableField<java.lang.String> viewModelGradeName = null;
            // viewModel
            com.evvero.master.ui.screens.grade.SelectGradeItemViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.gradeName != null
            boolean viewModelGradeNameJavaLangObjectNull = false;



            // With a null view model or gradeName the edit is dropped, and only the view keeps the
            // text.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGradeName = viewModel.getGradeName();

                viewModelGradeNameJavaLangObjectNull = (viewModelGradeName) != (null);
                if (viewModelGradeNameJavaLangObjectNull) {




                    viewModelGradeName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
