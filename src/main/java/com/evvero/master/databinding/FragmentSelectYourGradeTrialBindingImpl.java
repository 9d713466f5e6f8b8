/*
 * Connects the select-your-grade trial views to a SelectYourGradeViewModel through two click
 * listeners. The constructor maps the inflated view tree into a 13-slot array, passes the typed
 * views to the base class, creates both listeners and marks the binding dirty. executeBindings
 * attaches the listeners when bit 0x2 is set. Clicks return through _internalCallbackOnClick,
 * which reads mViewModel at click time, so replacing the view model needs no rewiring. After
 * construction, mDirtyFlags is only read or written under the lock on this object.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvero.master.R;

public class FragmentSelectYourGradeTrialBindingImpl extends FragmentSelectYourGradeTrialBinding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This maps view ids to slots in the bindings array, filling slots 3 to 12. Slots 0 to 2
        // are the root, topBackImageView and recyclerView, whose tags are cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_header_imageView, 3);
        sViewsWithIds.put(R.id.titleTV1, 4);
        sViewsWithIds.put(com.caldevio.R.id.titleTV2, 5);
        sViewsWithIds.put(R.id.guideline5, 6);
        sViewsWithIds.put(R.id.view20, 7);
        sViewsWithIds.put(R.id.view17, 8);
        sViewsWithIds.put(R.id.view18, 9);
        sViewsWithIds.put(R.id.view19, 10);
        sViewsWithIds.put(com.caldevio.R.id.sign_in_button, 11);
        sViewsWithIds.put(com.caldevio.R.id.progressBar, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentSelectYourGradeTrialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array and must exceed the highest slot used, which is
        // 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSelectYourGradeTrialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable object is watched, which matches
        // onFieldChange always returning false. The slot order decides each field, for example
        // bindings[2] becomes recyclerView and bindings[1] becomes topBackImageView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // This clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.topBackImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.evvero.master.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        // Both callbacks are assigned before this call, so the first executeBindings never
        // attaches a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces a pending 0x1 bit. executeBindings
                // never tests 0x1, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from the start, because mDirtyFlags begins with all bits set, and stays
            // true until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the same id that setViewModel notifies, is accepted. Any other id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException.
        if (5 == variableId) {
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
            // Bit 0x1 records a view model change. executeBindings only acts on 0x2, so a new
            // model does not reattach listeners, and none is needed because clicks read mViewModel
            // when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so any bit set while bindings run is
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvero.master.ui.screens.grade.SelectYourGradeViewModel viewModel = mViewModel;
        // Example: after construction the flags are 0x2, so both listeners attach. After only
        // setViewModel they are 0x1, and nothing is rewired.
        if ((dirtyFlags & 0x2L) != 0) {
            this.recyclerView.setOnClickListener(mCallback27);
            this.topBackImageView.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Both callback fields are final and set once, so the same listener objects serve every
     * rebind.
     */
    private final android.view.View.OnClickListener mCallback26;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.evvero.master.ui.screens.grade.SelectYourGradeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Because of this check, a click before setViewModel, or after it is set to null,
                // does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Case 2 is the recyclerView click; it calls getGradeListInfoLiveData on the
                    // current view model.
                    viewModel.getGradeListInfoLiveData();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.evvero.master.ui.screens.grade.SelectYourGradeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Case 1 is the topBackImageView click.
                    viewModel.onNavBackClick();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This returns false because no local fields are observed, so no field change triggers a
        // rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
