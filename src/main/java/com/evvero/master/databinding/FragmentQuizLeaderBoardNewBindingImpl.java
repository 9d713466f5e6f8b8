/*
 * Turns an inflated new-style quiz leaderboard view tree into typed view references and a view
 * model slot. mapBindings fills a 29-slot array: by id for slots 3 to 28 through sViewsWithIds,
 * and from layout tags for slots 0 to 2. The private constructor casts each slot into the
 * superclass's fields. Dirty tracking is one lock-guarded long, mDirtyFlags, set by invalidateAll
 * and cleared by executeBindings, which writes nothing to the views.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldevio.R;

public class FragmentQuizLeaderBoardNewBindingImpl extends FragmentQuizLeaderBoardNewBinding  {

    /**
     * The layout includes no other layouts, so null is passed on.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index, for example sp_over_all_score to slot 8, which becomes the Spinner
     * argument. Slots 0, 1 and 2 are missing here because they are found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.noResultsLayout, 3);
        sViewsWithIds.put(R.id.errorLayout, 4);
        sViewsWithIds.put(R.id.customtoolBar, 5);
        sViewsWithIds.put(com.evvero.master.R.id.rewards, 6);
        sViewsWithIds.put(R.id.attemptsSelectedV, 7);
        sViewsWithIds.put(com.evvero.master.R.id.sp_over_all_score, 8);
        sViewsWithIds.put(R.id.titledescLayout, 9);
        sViewsWithIds.put(com.evvero.master.R.id.rankTV, 10);
        sViewsWithIds.put(R.id.leaderBoardcashPrizeTV, 11);
        sViewsWithIds.put(R.id.leaderBoardrewardValueTV, 12);
        sViewsWithIds.put(R.id.rewardLeaderList, 13);
        sViewsWithIds.put(R.id.fastest_finger_CardView, 14);
        sViewsWithIds.put(R.id.ff_nameTV, 15);
        sViewsWithIds.put(R.id.ff_ValueTV, 16);
        sViewsWithIds.put(com.evvero.master.R.id.image, 17);
        sViewsWithIds.put(com.evvero.master.R.id.tv_leaderboxTV, 18);
        sViewsWithIds.put(R.id.listViewHeaderLayout, 19);
        sViewsWithIds.put(com.evvero.master.R.id.top_layout, 20);
        sViewsWithIds.put(R.id.textView_number, 21);
        sViewsWithIds.put(com.evvero.master.R.id.barrier1, 22);
        sViewsWithIds.put(com.evvero.master.R.id.leaderItemlinearLayout, 23);
        sViewsWithIds.put(com.evvero.master.R.id.titleUserText2, 24);
        sViewsWithIds.put(com.evvero.master.R.id.titleUserText3, 25);
        sViewsWithIds.put(R.id.titleUserText4, 26);
        sViewsWithIds.put(com.evvero.master.R.id.rvLeaderBoard_View, 27);
        sViewsWithIds.put(R.id.progressBar, 28);
    }
    /**
     * Slot 0, the root scroll view, kept private.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slot 1, kept private so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * All ones at first, replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 29 slots cover indexes 0 through 28.
     */
    public FragmentQuizLeaderBoardNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The cast order has to line up with the parameter order of
     * FragmentQuizLeaderBoardNewBinding's constructor, and a mismatched view type throws
     * ClassCastException. The 0 means no observable fields are tracked.
     */
    private FragmentQuizLeaderBoardNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evvero.master.view.CustomTextView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.evvero.master.view.CustomTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.Spinner) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (com.evvero.master.view.CustomTextView) bindings[18]
            );
        // Binding tags are cleared from the views found by tag, leaving their tags free.
        // setRootTag records this binding on the root view.
        this.errorRelativeLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called only after every field is set, because it may schedule executeBindings.
        invalidateAll();
    }

    /**
     * Sets bit 0x2 under the lock, then asks the library to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Non-zero flags mean a rebind is still pending; the check runs under the same lock as the
     * writers.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 5 is routed to setViewModel after a cast that fails on a non-null object of another type.
     * Every other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.quiz.leader.board.QuizLeaderBoardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model in the inherited field only; nothing is marked dirty, so no view updates
     * follow.
     */
    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.quiz.leader.board.QuizLeaderBoardViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * No observable fields were registered, so there is never a change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the dirty bits without binding any value to a view.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
