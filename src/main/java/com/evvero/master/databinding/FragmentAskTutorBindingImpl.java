/*
 * Concrete binding for fragment_ask_tutor that locates 25 views by id and passes them to
 * FragmentAskTutorBinding. The static id map gives each view a slot from 1 to 25 in a 26-slot
 * array that mapBindings fills, slot 0 being the root. The private constructor casts every slot to
 * its view type in slot order. The layout has no variables or observed fields, so after the
 * constructor's invalidateAll a pass only clears mDirtyFlags.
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
 * Data-binding class of R.layout.fragment_ask_tutor, written in the form of the generated ones beside it.
 */
public class FragmentAskTutorBindingImpl extends FragmentAskTutorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 25, sorted by id name. Each number is the index the constructor casts, so
        // R.id.doubtET at 10 means bindings[10] is the value cast to EditText and passed as the
        // tenth view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addMoreBtn, 1);
        sViewsWithIds.put(R.id.askBtn, 2);
        sViewsWithIds.put(R.id.attachIV, 3);
        sViewsWithIds.put(R.id.attachThumbnailIV, 4);
        sViewsWithIds.put(R.id.attachmentLayout, 5);
        sViewsWithIds.put(R.id.attachmentNameTV, 6);
        sViewsWithIds.put(R.id.attachmentRemoveFL, 7);
        sViewsWithIds.put(R.id.buySessionsBtn, 8);
        sViewsWithIds.put(R.id.congratsTV, 9);
        sViewsWithIds.put(R.id.doubtET, 10);
        sViewsWithIds.put(R.id.errorTV, 11);
        sViewsWithIds.put(R.id.fileAttachmentLayout, 12);
        sViewsWithIds.put(R.id.filterTV, 13);
        sViewsWithIds.put(R.id.mainNSV, 14);
        sViewsWithIds.put(R.id.noSessionLayout, 15);
        sViewsWithIds.put(R.id.pb, 16);
        sViewsWithIds.put(R.id.removeAttachmentIV, 17);
        sViewsWithIds.put(R.id.sessionCountLayout, 18);
        sViewsWithIds.put(R.id.sessionCountTV, 19);
        sViewsWithIds.put(R.id.sessionRV, 20);
        sViewsWithIds.put(R.id.sessionTitleLayout, 21);
        sViewsWithIds.put(R.id.streamSpinner, 22);
        // Its id name uses underscores unlike the others; its slot, 23, is cast to FrameLayout.
        sViewsWithIds.put(R.id.stream_spinner_layout, 23);
        sViewsWithIds.put(R.id.subjectSpinner, 24);
        sViewsWithIds.put(R.id.subjectSpinnerLayout, 25);
    }
    // views
    @NonNull
    private final ViewGroup mboundView0;

    public FragmentAskTutorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the root at slot 0 plus the 25 mapped ids, so the array reaches the highest slot,
        // 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentAskTutorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent constructor in slot order 1 to 25. For example, addMoreBtn and
        // askBtn come first as AppCompatButtons, and the two Spinners at 22 and 24 are each
        // followed by a FrameLayout at 23 and 25. Any change to the id map must be matched here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.Spinner) bindings[22]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.Spinner) bindings[24]
            , (android.widget.FrameLayout) bindings[25]
            );
        // Slot 0 is the root ViewGroup, kept here and not passed to the parent.
        this.mboundView0 = (ViewGroup) bindings[0];
        // Clears the binding tag that mapBindings used to find the root; setRootTag then links the
        // root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2L and schedules a pass.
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
            // Any non-zero bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag reset; none of the 25 views is written by this class.
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to all ones once the parent constructor returns, then replaced by invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
