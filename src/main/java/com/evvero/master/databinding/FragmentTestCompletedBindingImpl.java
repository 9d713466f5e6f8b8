/*
 * Connects an inflated test-report view tree to the typed view fields of
 * FragmentTestCompletedBinding and holds a TestReportViewModel reference. The static table maps
 * view ids to slots in the array that mapBindings fills from the root. The private constructor
 * then casts each slot to its view type and passes them to the superclass constructor in its
 * parameter order. The two outer containers at slots 0 and 1 stay as private fields here. Binding
 * state is one dirty-flag word read and written under synchronized(this). No binding expression
 * reads the view model, so a rebind only clears the flags.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;

public class FragmentTestCompletedBindingImpl extends FragmentTestCompletedBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array. Slots 0 and 1 are not listed
     * because mapBindings places those views by their binding tags, not by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example, the view whose id is R.id.lay_attempt lands in bindings[2], which the
        // private constructor casts to View and passes to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_attempt, 2);
        sViewsWithIds.put(R.id.lay_correct, 3);
        sViewsWithIds.put(R.id.lay_incorrect, 4);
        sViewsWithIds.put(R.id.lay_unanswered, 5);
        // Ids come from two R classes, com.evvero.master.R and com.caldevio.R. Each key must equal
        // the id the view carries in the inflated layout, or its slot stays empty and the matching
        // field is null.
        sViewsWithIds.put(com.caldevio.R.id.progressBar, 6);
        sViewsWithIds.put(com.caldevio.R.id.ivTestReportBack, 7);
        sViewsWithIds.put(com.caldevio.R.id.cardView, 8);
        sViewsWithIds.put(com.caldevio.R.id.tvTitleTextView, 9);
        sViewsWithIds.put(com.caldevio.R.id.ivTestTime, 10);
        sViewsWithIds.put(com.caldevio.R.id.tvTime, 11);
        sViewsWithIds.put(com.caldevio.R.id.dot2, 12);
        sViewsWithIds.put(com.caldevio.R.id.ivSyllabus, 13);
        sViewsWithIds.put(com.caldevio.R.id.tvTotalSyllabus, 14);
        sViewsWithIds.put(com.caldevio.R.id.dot3, 15);
        sViewsWithIds.put(com.caldevio.R.id.tvTestType, 16);
        sViewsWithIds.put(com.caldevio.R.id.tvSubj, 17);
        sViewsWithIds.put(com.caldevio.R.id.tvSubjName, 18);
        sViewsWithIds.put(R.id.tvStarts, 19);
        sViewsWithIds.put(com.caldevio.R.id.tvStartDateTime, 20);
        sViewsWithIds.put(R.id.tvAbout, 21);
        sViewsWithIds.put(com.caldevio.R.id.tvAboutDescrp, 22);
        sViewsWithIds.put(com.caldevio.R.id.btnViewSolution, 23);
        sViewsWithIds.put(com.caldevio.R.id.btnReattempt, 24);
        sViewsWithIds.put(R.id.viewBottom, 25);
        sViewsWithIds.put(R.id.tvOverView, 26);
        sViewsWithIds.put(com.caldevio.R.id.attemptsSelectedV, 27);
        sViewsWithIds.put(com.caldevio.R.id.attemptSpinner, 28);
        sViewsWithIds.put(com.caldevio.R.id.tvOverDetail, 29);
        sViewsWithIds.put(com.caldevio.R.id.tvScore, 30);
        sViewsWithIds.put(R.id.tvScoreTitle, 31);
        sViewsWithIds.put(R.id.verticalView, 32);
        sViewsWithIds.put(com.caldevio.R.id.tvTimeTaken, 33);
        sViewsWithIds.put(R.id.tvTimeTakenTitle, 34);
        sViewsWithIds.put(R.id.verticalView1, 35);
        sViewsWithIds.put(com.caldevio.R.id.tvAvgTime, 36);
        sViewsWithIds.put(R.id.tvAvgTimeTitle, 37);
        sViewsWithIds.put(com.caldevio.R.id.tvAccuracy, 38);
        sViewsWithIds.put(R.id.tvAccuracyTitle, 39);
        sViewsWithIds.put(R.id.verticalView2, 40);
        sViewsWithIds.put(com.caldevio.R.id.tvAttempt, 41);
        sViewsWithIds.put(R.id.tvAttemptTitle, 42);
        sViewsWithIds.put(R.id.verticalView3, 43);
        sViewsWithIds.put(com.caldevio.R.id.tvPercentile, 44);
        sViewsWithIds.put(R.id.tvPercentileTitle, 45);
        sViewsWithIds.put(R.id.viewhor, 46);
        sViewsWithIds.put(com.caldevio.R.id.tvtotalque, 47);
        sViewsWithIds.put(com.caldevio.R.id.allsubjectsText, 48);
        sViewsWithIds.put(com.caldevio.R.id.tvallsub, 49);
        sViewsWithIds.put(R.id.ivArrowDown, 50);
        sViewsWithIds.put(com.caldevio.R.id.btnViewSolutionbottom, 51);
        sViewsWithIds.put(com.caldevio.R.id.subjectWiseHeadingLayout, 52);
        sViewsWithIds.put(R.id.subjectWiseMarksTV, 53);
        sViewsWithIds.put(R.id.correctTitleTV, 54);
        sViewsWithIds.put(R.id.incorrectTV, 55);
        sViewsWithIds.put(R.id.unansweredTV, 56);
        sViewsWithIds.put(com.caldevio.R.id.subjectWiseRecyclerView, 57);
        sViewsWithIds.put(com.caldevio.R.id.topicWiseHeadingLayout, 58);
        sViewsWithIds.put(R.id.topicWiseMarksTV, 59);
        sViewsWithIds.put(R.id.correctTitleTV1, 60);
        sViewsWithIds.put(R.id.incorrectTV1, 61);
        sViewsWithIds.put(R.id.unansweredTV1, 62);
        sViewsWithIds.put(com.caldevio.R.id.topicWiseRecyclerView, 63);
        sViewsWithIds.put(com.caldevio.R.id.leaderboxTV, 64);
        sViewsWithIds.put(com.caldevio.R.id.leader_board_recyclerView, 65);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slot 1 container, kept here instead of in the superclass; slot 0, held in mboundView0, is
     * the NestedScrollView root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the root once and returns a 66-slot array: the highest slot in the table
     * is 65, so the size is 65 + 1. A table entry above 65 would fall outside the array.
     */
    public FragmentTestCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Runs on the filled array. A view at a slot whose class does not match its cast throws
     * ClassCastException here, so the layout and the cast types must change together.
     */
    private FragmentTestCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[51]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[46]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that marked this view for mapBindings; the field keeps the reference.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Comes last, after every field is assigned, because it schedules executeBindings.
        invalidateAll();
    }

    /**
     * Field initializers run right after super() returns, so mDirtyFlags starts as all ones before
     * the constructor reaches this call. The assignment then replaces every pending bit with bit 1
     * (0x2, "this") alone, and requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. After construction that is bit 0x2, until
     * executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 5 selects the view model, and any other id returns false, so the caller knows this layout
     * has no such variable. A non-null value of another type throws ClassCastException in the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.test.navigation.TestReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference in mViewModel. No view here reads it, so no dirty bit is raised
     * and no rebind is requested.
     */
    public void setViewModel(@Nullable com.evvero.master.ui.screens.test.navigation.TestReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * The superclass was given a local field count of 0, so no observable fields are tracked and
     * no change can mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears all flags under the lock and updates no view, because this layout has no binding
     * expressions. Afterwards hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): this
    flag mapping end*/
}
