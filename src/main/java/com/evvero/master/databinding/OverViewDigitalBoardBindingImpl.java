/*
 * Fills a 25-slot view array from the layout, hands the typed slots to the superclass, and routes
 * a click on ivChat to the bound ExoPlayerViewModel. mDirtyFlags is the only state shared between
 * the setters and executeBindings: 0x1 marks a new model, 0x2 marks a full invalidation, and only
 * 0x2 attaches the listener. The click handler reads mSecondaryUser when the click happens, so
 * swapping the model needs no new listener.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;

public class OverViewDigitalBoardBindingImpl extends OverViewDigitalBoardBinding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids, taken from both R classes, to array slots; slot 0 is the root, and
        // slots 1 and 2 are found by their binding tags, so they need no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exo_embedded_transport_controls, 3);
        sViewsWithIds.put(R.id.ivBackView, 4);
        sViewsWithIds.put(com.caldevio.R.id.ivBackImage, 5);
        sViewsWithIds.put(com.caldevio.R.id.btn_live, 6);
        sViewsWithIds.put(R.id.playerTitle1, 7);
        sViewsWithIds.put(R.id.playerTitle2, 8);
        sViewsWithIds.put(com.caldevio.R.id.dot1, 9);
        sViewsWithIds.put(com.caldevio.R.id.tvMaterial, 10);
        sViewsWithIds.put(com.caldevio.R.id.dot2, 11);
        sViewsWithIds.put(com.caldevio.R.id.tvTime, 12);
        sViewsWithIds.put(R.id.exo_center_view_background, 13);
        sViewsWithIds.put(R.id.exo_position, 14);
        sViewsWithIds.put(R.id.divderTxtViw, 15);
        sViewsWithIds.put(R.id.exo_duration, 16);
        sViewsWithIds.put(com.caldevio.R.id.buttonLayout, 17);
        sViewsWithIds.put(R.id.btn_go_live, 18);
        sViewsWithIds.put(com.caldevio.R.id.btn_go_start_over, 19);
        sViewsWithIds.put(com.caldevio.R.id.ivBookmarkPlayerTV, 20);
        sViewsWithIds.put(com.caldevio.R.id.ivSetting, 21);
        sViewsWithIds.put(R.id.ivShare, 22);
        sViewsWithIds.put(com.caldevio.R.id.seekProgress, 23);
        sViewsWithIds.put(R.id.exo_progress, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built with source id 1, which comes back as sourceId in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public OverViewDigitalBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 25 covers slots 0 to 24, the highest being exo_progress; the private
        // constructor casts each slot in the superclass parameter order, e.g. slot 1 to
        // exoCenterView and slot 2 to ivChat.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private OverViewDigitalBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (com.evvero.master.view.CustomTextView) bindings[7]
            , (com.evvero.master.view.CustomTextView) bindings[8]
            , (android.widget.SeekBar) bindings[23]
            , (com.evvero.master.view.CustomTextView) bindings[10]
            , (com.evvero.master.view.CustomTextView) bindings[12]
            );
        // Clears the binding tags once the views are mapped; setRootTag then ties this binding to
        // root.
        this.exoCenterView.setTag(null);
        this.ivChat.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        // Must follow the assignment of mCallback46, because the first binding pass, with flags
        // 0x2, attaches it to ivChat.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; executeBindings only reads 0x2, so dropping a pending
                // 0x1 changes nothing it applies.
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
        // Only variable id 3 is accepted; any other id changes nothing and returns false.
        if (3 == variableId) {
            setSecondaryUser((com.evvero.master.ui.screens.live.player.exoplayer.ExoPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSecondaryUser(@Nullable com.evvero.master.ui.screens.live.player.exoplayer.ExoPlayerViewModel SecondaryUser) {
        // Null is allowed and makes later ivChat clicks do nothing; the rebind requested below
        // sees only 0x1, so the listener is left as it is.
        this.mSecondaryUser = SecondaryUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a setter called during this pass marks
        // the next one. Example: after the constructor the flags are 0x2 and ivChat gets
        // mCallback46; after setSecondaryUser alone they are 0x1 and nothing is set.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvero.master.ui.screens.live.player.exoplayer.ExoPlayerViewModel secondaryUser = mSecondaryUser;
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivChat.setOnClickListener(mCallback46);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // secondaryUser != null
        boolean secondaryUserJavaLangObjectNull = false;
        // secondaryUser
        com.evvero.master.ui.screens.live.player.exoplayer.ExoPlayerViewModel secondaryUser = mSecondaryUser;



        // The model is read once into a local, so a concurrent setSecondaryUser(null) cannot cause
        // a NullPointerException; sourceId is ignored since only one callback exists.
        secondaryUserJavaLangObjectNull = (secondaryUser) != (null);
        if (secondaryUserJavaLangObjectNull) {


            secondaryUser.onHideChatClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondaryUser
        flag 1 (0x2L): null
    flag mapping end*/
}
