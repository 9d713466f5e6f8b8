/*
 * Binds one selectable stream row to an ItemSelectStreamViewModel. The heading text mirrors the
 * view model's observable description in both directions, and a click on the root layout is passed
 * to the view model's onItemClick. Setting the view model, a change of the description field, or a
 * full invalidation each set a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock, re-reads and re-registers the description, and updates the
 * text. Listeners are attached only on a full-invalidation pass, which the constructor triggers.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvero.master.R;
import com.evvero.master.generated.callback.OnClickListener;

public class ItemSelectStreamViewBindingImpl extends ItemSelectStreamViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps five view ids to their slots in the bindings array; slots 0 and 1 have no id entry
        // and are located by their tags during mapBindings, which is why the constructor clears
        // the tags on the root layout and the heading.
        sViewsWithIds.put(R.id.stream_discription, 6);
        sViewsWithIds.put(R.id.stream_radio_selected, 4);
        sViewsWithIds.put(R.id.stream_radio_unselected, 5);
        sViewsWithIds.put(R.id.view_select, 2);
        sViewsWithIds.put(R.id.view_unselcted, 3);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener streamHeadingandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.description
            // streamHeading
            androidx.appcompat.widget.AppCompatTextView streamHeading = ItemSelectStreamViewBindingImpl.this.streamHeading;
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.description
            androidx.databinding.ObservableField<java.lang.String> viewModelDescription1 = null;
            // viewModel.description != null
            boolean viewModelDescription2 = false;
            // viewModel
            com.evvero.master.ui.screens.select.stream.ItemSelectStreamViewModel viewModel = mViewModel;
            // streamHeading.getText()
            java.lang.String streamHeadingTextString = null;


            // read streamHeading.getText()
            streamHeadingTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(streamHeading);
            // read viewModel
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // read viewModel.description
                viewModelDescription1 = viewModel.getDescription();

                viewModelDescription2 = (viewModelDescription1) != (null);
                if (viewModelDescription2) {




                    viewModelDescription1.set(((java.lang.String) (streamHeadingTextString)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 means the description field changed, 0x2 means the view model was replaced, 0x4
     * means everything is invalid. It starts at -1 (all bits set) until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * The only click listener here, created once with source id 1; clicks arrive in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback18;

    public ItemSelectStreamViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of slots in the bindings array, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSelectStreamViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass that one local field is observed: the description
        // ObservableField, registered as field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mainLayout.setTag(null);
        this.streamHeading.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 lies inside the 0x7 mask, so the next pass both
                // re-reads the description and attaches the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 5, so the caller can tell this layout has no such
        // variable.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.select.stream.ItemSelectStreamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.select.stream.ItemSelectStreamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(5) informs observers of this binding about the viewModel property.
        // requestRebind then schedules executeBindings, where bit 0x2 makes the description be
        // read and registered for the new view model.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the description field registered in executeBindings; every other id
            // is unobserved and returns false.
            case 0 :
                return onChangeViewModelGetDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true asks the superclass to rebind; other field ids leave the flags
            // untouched.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescriptionGet = null;
        com.evvero.master.ui.screens.select.stream.ItemSelectStreamViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;

        // Any of the three bits means the description may differ. Example: after only
        // setViewModel, flags are 0x2; 0x2 & 0x7 is nonzero, so the text is refreshed, while 0x2 &
        // 0x4 is zero, so the listeners are not attached again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                }
                // Points the observer for local field 0 at the current description field,
                // replacing any earlier one; with a null view model or field, null is passed, so a
                // previous field stops being observed.
                updateRegistration(0, viewModelDescription);


                if (viewModelDescription != null) {
                    // read viewModel.description.get()
                    viewModelDescriptionGet = viewModelDescription.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mainLayout.setOnClickListener(mCallback18);
            // Hooks the inverse listener into the heading so edits flow back to
            // viewModel.description; it does not depend on the view model, so it runs only on a
            // full invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.streamHeading, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, streamHeadingandroidTextAttrChanged);
        }
        // With a null view model or description field, null is passed as the heading text.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streamHeading, viewModelDescriptionGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evvero.master.ui.screens.select.stream.ItemSelectStreamViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks are ignored while no view model is set; sourceId is not checked because
        // mCallback18 is the only listener created here.
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick();
        }
    }
}
