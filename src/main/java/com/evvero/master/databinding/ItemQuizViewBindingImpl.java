/*
 * Concrete quiz binding. A static table gives twelve view ids slots 1 to 12, mapBindings fills a
 * 13-slot array from the root, and the private constructor casts each slot into the base class
 * fields. No expression is bound to any view: setQuizItem only stores the item, and
 * executeBindings only clears mDirtyFlags. The dirty flags therefore affect hasPendingBindings and
 * nothing else. Construction ends with invalidateAll, which sets flag 0x2 and requests a rebind.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.caldevio.sdk.model.events.EventItem;

public class ItemQuizViewBindingImpl extends ItemQuizViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry ties a view id to its slot in the bindings array. Slot 0 is not listed; it is
        // later read as the root RelativeLayout. Some ids come from a different R class than this
        // app's.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstItembgView, 1);
        sViewsWithIds.put(R.id.quizMainView, 2);
        sViewsWithIds.put(com.caldevio.R.id.tvTitle, 3);
        sViewsWithIds.put(com.caldevio.R.id.tvDesrp, 4);
        sViewsWithIds.put(R.id.quizIV, 5);
        sViewsWithIds.put(R.id.liveView, 6);
        sViewsWithIds.put(com.caldevio.R.id.tvJoin, 7);
        sViewsWithIds.put(com.caldevio.R.id.action_imv, 8);
        sViewsWithIds.put(R.id.greentickIV, 9);
        sViewsWithIds.put(R.id.enrollView, 10);
        sViewsWithIds.put(R.id.quizTimerView, 11);
        sViewsWithIds.put(R.id.viewResultsView, 12);
    }

    public ItemQuizViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, 0 through 12, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemQuizViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. For example, actionImv reads slot 8
        // (action_imv) and tvTitle reads slot 3. Each index must match its sViewsWithIds entry, or
        // the cast fails or the wrong view is stored.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (View) bindings[1]
            , (AppCompatImageView) bindings[9]
            , (LinearLayout) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[12]
            );
        // Clears the tag on slot 0, then marks the root as owned by this binding, so a later bind
        // on the same view can find it.
        this.viewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier bits, including the all-ones
                // starting value, are replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings resets the flags to 0.
            // setQuizItem never sets a flag, so a new item alone does not make this true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this binding accepts. Any other id returns false, so the
        // caller can tell the value was not taken.
        if (2 == variableId) {
            setQuizItem((EventItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuizItem(@Nullable EventItem QuizItem) {
        // Only the field changes. No dirty bit is set, no property change is sent and no rebind is
        // requested, so views do not react to a new item.
        this.mQuizItem = QuizItem;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the only work; no view is written.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
