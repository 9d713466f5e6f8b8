/*
 * Fills a 21-slot view array from overview_document_viewer, passes the typed slots to
 * OverviewDocumentViewerBinding, and routes clicks on ivLeft and ivRight to the bound
 * DocumentViewModel. Two listener objects share one handler and are told apart by source ids 1 and
 * 2. mDirtyFlags links setView, invalidateAll and executeBindings: 0x1 marks a new model, 0x2 a
 * full invalidation, and only 0x2 attaches the listeners. Clicks read mView when they happen, so
 * replacing the model needs no new listeners.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;

public class OverviewDocumentViewerBindingImpl extends OverviewDocumentViewerBinding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 20 are found by resource id; slot 0 is the root, and slots 1 and 2, ivLeft
        // and ivRight, are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBackView, 3);
        sViewsWithIds.put(com.caldevio.R.id.ivBackImageDocumnt, 4);
        sViewsWithIds.put(com.caldevio.R.id.tvTitle, 5);
        sViewsWithIds.put(com.caldevio.R.id.tvSubj, 6);
        sViewsWithIds.put(com.caldevio.R.id.dot1, 7);
        sViewsWithIds.put(com.caldevio.R.id.tvMaterial, 8);
        sViewsWithIds.put(com.caldevio.R.id.dot2, 9);
        sViewsWithIds.put(com.caldevio.R.id.tvTime, 10);
        sViewsWithIds.put(R.id.centerLayout, 11);
        sViewsWithIds.put(com.caldevio.R.id.countTV, 12);
        sViewsWithIds.put(com.caldevio.R.id.viewButton, 13);
        sViewsWithIds.put(com.caldevio.R.id.downloadPDFButton, 14);
        sViewsWithIds.put(com.caldevio.R.id.ivBookmark, 15);
        sViewsWithIds.put(com.caldevio.R.id.ivzoomIn, 16);
        sViewsWithIds.put(R.id.ivShare, 17);
        sViewsWithIds.put(com.caldevio.R.id.ivChat, 18);
        sViewsWithIds.put(com.caldevio.R.id.seekProgress, 19);
        sViewsWithIds.put(com.caldevio.R.id.documentProgressBar, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public OverviewDocumentViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover indices 0 to 20, the highest being documentProgressBar; the casts in the
        // private constructor must follow the superclass parameter order, so slot 1 becomes ivLeft
        // and slot 2 ivRight.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private OverviewDocumentViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ProgressBar) bindings[20]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.SeekBar) bindings[19]
            , (com.evvero.master.view.CustomTextView) bindings[8]
            , (com.evvero.master.view.CustomTextView) bindings[6]
            , (com.evvero.master.view.CustomTextView) bindings[10]
            , (com.evvero.master.view.CustomTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            );
        // Binding tags are cleared once mapped, and setRootTag then ties this binding to root.
        this.ivLeft.setTag(null);
        this.ivRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.evvero.master.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist, since the first pass, with flags 0x2, installs them.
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
        // Only variable id 4 sets the model; other ids change nothing and return false.
        if (4 == variableId) {
            setView((com.evvero.master.ui.screens.live.player.docs.DocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable com.evvero.master.ui.screens.live.player.docs.DocumentViewModel View) {
        // Null is accepted and makes both arrow clicks do nothing; the rebind requested below sees
        // only 0x1, so the listeners stay as they are.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a setView during this pass sets 0x1 again
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvero.master.ui.screens.live.player.docs.DocumentViewModel view = mView;
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivLeft.setOnClickListener(mCallback40);
            this.ivRight.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with: 1 from ivLeft calls onLeftClick, 2
        // from ivRight calls onRightClick, and any other id has no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // view
                com.evvero.master.ui.screens.live.player.docs.DocumentViewModel view = mView;



                // mView is read once into a local, so a concurrent setView(null) between check and
                // call cannot cause a NullPointerException.
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    view.onLeftClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull1 = false;
                // view
                com.evvero.master.ui.screens.live.player.docs.DocumentViewModel view1 = mView;



                viewJavaLangObjectNull1 = (view1) != (null);
                if (viewJavaLangObjectNull1) {


                    view1.onRightClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): null
    flag mapping end*/
}
