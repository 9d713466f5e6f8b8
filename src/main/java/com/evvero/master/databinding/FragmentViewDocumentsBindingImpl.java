/*
 * Concrete binding for the document viewer screen, which nests a binding for an included overview
 * layout and keeps it in step with its own. mapBindings fills four slots: the root, two image
 * views with ids, and the included binding. The constructor hands the last three to the base
 * class. invalidateAll, hasPendingBindings and executeBindings each act on this binding's dirty
 * flags and then on the included binding, so a rebind here also covers the include.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;

/*
 * Data-binding class of R.layout.fragment_view_documents, written in the form of the generated ones beside it.
 */
public class FragmentViewDocumentsBindingImpl extends FragmentViewDocumentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: index 0 is the root and index 3 is reserved for the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Under view 0, the child tagged overview_document_viewer becomes slot 3 and is bound as
        // R.layout.overview_document_viewer.
        sIncludes.setIncludes(0,
            new String[] {"overview_document_viewer"},
            new int[] {3},
            new int[] {R.layout.overview_document_viewer});
        sViewsWithIds = new SparseIntArray();
        // The constructor casts slot 1 to ImageView and slot 2 to PhotoView, so these ids must
        // belong to views of those types.
        sViewsWithIds.put(R.id.documentPreviewImageView, 1);
        sViewsWithIds.put(R.id.imageView, 2);
    }
    // views
    @NonNull
    private final ViewGroup mboundView0;

    public FragmentViewDocumentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentViewDocumentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[2]
            , (com.evvero.master.databinding.OverviewDocumentViewerBinding) bindings[3]
            );
        this.mboundView0 = (ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Marks the include dirty too, so the next pass also refreshes it.
        overView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding, even when its own flags
        // are clear.
        if (overView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.evvero.master.BR.viewModel == variableId) {
            setViewModel((com.evvero.master.ui.screens.live.player.docs.DocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.live.player.docs.DocumentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // the included overview binds the same view model (its variable "view"), as the layout's include passes it
        this.overView.setView(ViewModel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // the included overview binds in this pass too, not later when its root is attached
        overView.executePendingBindings();
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
