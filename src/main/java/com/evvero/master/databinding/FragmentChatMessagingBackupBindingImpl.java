/*
 * Implements the chat-messaging binding as a plain view holder with no data-driven updates.
 * mapBindings walks the root once into a 37-slot array, and the constructor casts slots 1 to 36
 * into the base fields and slot 0 into the root RelativeLayout. setVariable accepts only the
 * view-model id, setViewModel just stores the value, and executeBindings only clears mDirtyFlags.
 * After the first rebind, hasPendingBindings therefore reports false, and no later call changes
 * any view. The dirty flags are read and written only under synchronized(this).
 */
package com.evvero.master.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;

/**
 * Implements no listener interface, and no listener is attached to any view.
 */
public class FragmentChatMessagingBackupBindingImpl extends FragmentChatMessagingBackupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every non-root view is found by id: slots 1 through 36 each have an entry here, and slot 0
     * holds the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabLinearLayout, 1);
        sViewsWithIds.put(com.caldevio.R.id.chatIndicatorLayout, 2);
        sViewsWithIds.put(com.caldevio.R.id.chatIV, 3);
        sViewsWithIds.put(com.caldevio.R.id.chatLineView, 4);
        sViewsWithIds.put(com.caldevio.R.id.participantsIndicatorLayout, 5);
        sViewsWithIds.put(com.caldevio.R.id.participantsIV, 6);
        sViewsWithIds.put(com.caldevio.R.id.participantsCountTV, 7);
        sViewsWithIds.put(com.caldevio.R.id.partcipantsLineView, 8);
        sViewsWithIds.put(com.caldevio.R.id.participantsLayout, 9);
        sViewsWithIds.put(R.id.videoLayout, 10);
        sViewsWithIds.put(com.caldevio.R.id.myvideoLayout, 11);
        sViewsWithIds.put(com.caldevio.R.id.myvideoRenderer, 12);
        sViewsWithIds.put(R.id.participant1IV, 13);
        sViewsWithIds.put(com.caldevio.R.id.yourNameTV, 14);
        sViewsWithIds.put(R.id.videoRendererLayout1, 15);
        sViewsWithIds.put(R.id.renderer1, 16);
        sViewsWithIds.put(R.id.participantIV1, 17);
        sViewsWithIds.put(R.id.participantTV1, 18);
        sViewsWithIds.put(R.id.videoRendererLayout2, 19);
        sViewsWithIds.put(R.id.renderer2, 20);
        sViewsWithIds.put(R.id.participant2IV, 21);
        sViewsWithIds.put(R.id.participantTV2, 22);
        sViewsWithIds.put(com.caldevio.R.id.partcipantsRecyclerView, 23);
        sViewsWithIds.put(com.caldevio.R.id.chatLayout, 24);
        sViewsWithIds.put(R.id.main_content, 25);
        sViewsWithIds.put(R.id.errorLayout1, 26);
        sViewsWithIds.put(R.id.sadavatar_imageview, 27);
        sViewsWithIds.put(R.id.errortitle, 28);
        sViewsWithIds.put(R.id.meta_info_fragment1, 29);
        sViewsWithIds.put(R.id.messaging_recycler_view, 30);
        sViewsWithIds.put(com.caldevio.R.id.warningMsgRelativeLayout, 31);
        sViewsWithIds.put(R.id.pelnoviaTitleTV, 32);
        sViewsWithIds.put(com.caldevio.R.id.warningMsgCloseIV, 33);
        sViewsWithIds.put(R.id.messaging_layout, 34);
        sViewsWithIds.put(com.caldevio.R.id.messaging_edit_text_entry_field, 35);
        sViewsWithIds.put(com.caldevio.R.id.messaging_image_view_send, 36);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentChatMessagingBackupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 37 slots: index 0 for the root plus the 36 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentChatMessagingBackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, so the view model is never observed for changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[25]
            , (android.widget.EditText) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[11]
            , (org.webrtc.SurfaceViewRenderer) bindings[12]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (org.webrtc.SurfaceViewRenderer) bindings[16]
            , (org.webrtc.SurfaceViewRenderer) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping so that the tag slot is free.
        this.mboundView0.setTag(null);
        // Links the root to this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // Sets the flags to 0x2 and requests a rebind. The executeBindings that follows only
        // clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever is pending, at first the all-ones starting value, with the
                // single 0x2 bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction the flags are 0x2, so this returns true. Once
            // executeBindings runs they are 0, and they stay 0 because setViewModel never sets a
            // bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 5 is accepted and returns true. Other ids return false and leave the binding
        // unchanged, and a non-null value of another type fails the cast.
        boolean variableSet = true;
        // 5 is the binding variable id of viewModel
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.live.player.chat.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvero.master.ui.screens.live.player.chat.ChatViewModel ViewModel) {
        // Assigns the field only. It makes no dirty-bit change, no notifyPropertyChanged call and
        // no requestRebind call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on the view model, so clearing the flags under the lock is the whole
            // binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
