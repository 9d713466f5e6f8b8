/*
 * Provides the concrete binding for the report layout. A static table gives each view with an id a
 * slot number. The public constructor lets ViewDataBinding.mapBindings walk the inflated tree into
 * a 79-slot Object array, and the private constructor casts those slots into the typed fields of
 * the parent. The only mutable state is mDirtyFlags: invalidateAll sets it, hasPendingBindings
 * reports it and executeBindings clears it without touching any view. setViewModel and setVariable
 * only store the view model.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldevio.R;

/**
 * Adds nothing to the parent's view fields except the root FrameLayout and the dirty-flag
 * bookkeeping.
 */
public class FragmentReportsBindingImpl extends FragmentReportsBinding  {

    /**
     * Set to null below, so mapBindings is told there are no included layouts to bind separately.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. The root view is not listed because it
     * takes slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 78 with no gaps, and together with the root at 0 they give the 79
        // passed to mapBindings. Adding a view therefore means adding an entry here, raising that
        // count and adding the matching cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id back_iv lands in bindings[1]. The private constructor
        // casts it to ImageView, and the parent stores it as backIv.
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.grade_spinner_layout, 2);
        sViewsWithIds.put(R.id.attempt_spinner, 3);
        sViewsWithIds.put(R.id.quiz_name_tv, 4);
        sViewsWithIds.put(R.id.subjects_fl, 5);
        sViewsWithIds.put(R.id.test_time_tv, 6);
        sViewsWithIds.put(R.id.test_duration_tv, 7);
        sViewsWithIds.put(R.id.test_questions_tv, 8);
        sViewsWithIds.put(R.id.test_marks_tv, 9);
        sViewsWithIds.put(R.id.view_solution_btn, 10);
        sViewsWithIds.put(R.id.reattempt_btn, 11);
        // This entry and the other com.evvero.master.R lines name that class explicitly; the
        // unqualified ids resolve through the imported com.caldevio.R.
        sViewsWithIds.put(com.evvero.master.R.id.reports_score_layout, 12);
        sViewsWithIds.put(com.evvero.master.R.id.reports_score_iv, 13);
        sViewsWithIds.put(R.id.reports_my_score_iv, 14);
        sViewsWithIds.put(R.id.reports_total_score_iv, 15);
        sViewsWithIds.put(com.evvero.master.R.id.reports_score_tv, 16);
        sViewsWithIds.put(com.evvero.master.R.id.layout_2, 17);
        sViewsWithIds.put(com.evvero.master.R.id.reports_time_layout, 18);
        sViewsWithIds.put(com.evvero.master.R.id.reports_time_iv, 19);
        sViewsWithIds.put(R.id.reports_time_taken_tv, 20);
        sViewsWithIds.put(com.evvero.master.R.id.reports_time_tv, 21);
        sViewsWithIds.put(com.evvero.master.R.id.reports_attempt_layout, 22);
        sViewsWithIds.put(com.evvero.master.R.id.reports_attempt_iv, 23);
        sViewsWithIds.put(R.id.reports_attempt_taken_tv, 24);
        sViewsWithIds.put(com.evvero.master.R.id.reports_attempt_tv, 25);
        sViewsWithIds.put(com.evvero.master.R.id.layout_3, 26);
        sViewsWithIds.put(com.evvero.master.R.id.reports_accuracy_layout, 27);
        sViewsWithIds.put(com.evvero.master.R.id.reports_accuracy_iv, 28);
        sViewsWithIds.put(R.id.reports_accuracy_taken_tv, 29);
        sViewsWithIds.put(com.evvero.master.R.id.reports_accuracy_tv, 30);
        sViewsWithIds.put(com.evvero.master.R.id.reports_percentile_layout, 31);
        sViewsWithIds.put(com.evvero.master.R.id.reports_percentile_iv, 32);
        sViewsWithIds.put(R.id.reports_percentile_taken_tv, 33);
        sViewsWithIds.put(com.evvero.master.R.id.reports_percentile_tv, 34);
        sViewsWithIds.put(R.id.single_subjects_rank_layout, 35);
        sViewsWithIds.put(R.id.single_rank_layout, 36);
        sViewsWithIds.put(R.id.single_rank_tv, 37);
        sViewsWithIds.put(R.id.single_score_layout, 38);
        sViewsWithIds.put(R.id.single_score_tv, 39);
        sViewsWithIds.put(R.id.multi_subjects_rank_layout, 40);
        sViewsWithIds.put(R.id.subjects_layout, 41);
        sViewsWithIds.put(R.id.subjects_wise_ranks_rv, 42);
        sViewsWithIds.put(R.id.score_layout, 43);
        sViewsWithIds.put(R.id.score_rv, 44);
        sViewsWithIds.put(R.id.percent_compare_chart, 45);
        sViewsWithIds.put(R.id.percentile_compare_chart, 46);
        sViewsWithIds.put(R.id.attempt_comparison_chart, 47);
        sViewsWithIds.put(R.id.single_attempt_comparison_layout, 48);
        sViewsWithIds.put(R.id.attempt_comparison_pc, 49);
        sViewsWithIds.put(R.id.attempt_comparison_questions_tv, 50);
        sViewsWithIds.put(R.id.num_question_tv, 51);
        sViewsWithIds.put(R.id.attempt_comparison_correct_tv, 52);
        sViewsWithIds.put(R.id.attempt_comparison_incorrect_tv, 53);
        sViewsWithIds.put(R.id.attempt_comparison_unanswered_tv, 54);
        sViewsWithIds.put(R.id.time_comparison_chart, 55);
        sViewsWithIds.put(R.id.single_time_comparison_layout, 56);
        sViewsWithIds.put(R.id.time_comparison_pc, 57);
        sViewsWithIds.put(R.id.time_comparison_questions_tv, 58);
        sViewsWithIds.put(R.id.time_taken_tv, 59);
        sViewsWithIds.put(R.id.time_comparison_correct_tv, 60);
        sViewsWithIds.put(R.id.time_comparison_incorrect_tv, 61);
        sViewsWithIds.put(R.id.time_comparison_unanswered_tv, 62);
        sViewsWithIds.put(R.id.accuracy_attempt_chart, 63);
        sViewsWithIds.put(R.id.single_accuracy_attempt_layout, 64);
        sViewsWithIds.put(R.id.attempt_arc_ra, 65);
        sViewsWithIds.put(R.id.attempt_percent_tv, 66);
        sViewsWithIds.put(R.id.accuracy_arc_ra, 67);
        sViewsWithIds.put(R.id.accuracy_percent_tv, 68);
        sViewsWithIds.put(R.id.attempt_accuracy_percent_tv, 69);
        sViewsWithIds.put(com.evvero.master.R.id.total_iv, 70);
        sViewsWithIds.put(com.evvero.master.R.id.total_tv, 71);
        sViewsWithIds.put(com.evvero.master.R.id.correct_iv, 72);
        sViewsWithIds.put(com.evvero.master.R.id.correct_tv, 73);
        sViewsWithIds.put(R.id.taxonomy_rv, 74);
        sViewsWithIds.put(R.id.chapters_tab_rv, 75);
        sViewsWithIds.put(R.id.chapters_tab_border, 76);
        sViewsWithIds.put(R.id.chapters_rv, 77);
        // Slot 78 is the highest index that mapBindings fills and the constructor reads.
        sViewsWithIds.put(R.id.progress_bar_loading, 78);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings scans the root's view tree once. It puts each view whose id appears in
     * sViewsWithIds at its index and the root at 0, so every listed id has to exist in the
     * inflated layout.
     */
    public FragmentReportsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast in the parent's parameter order, not in index order. For example, the first
     * cast reads bindings[67] because accuracyArcRa is the parent's first view parameter. A slot
     * holding a view of another class throws ClassCastException here.
     */
    private FragmentReportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which matches
        // onFieldChange having nothing to handle.
        super(bindingComponent, root, 0
            , (com.evvero.master.view.RoundedArc) bindings[67]
            , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[63]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (com.evvero.master.view.RoundedArc) bindings[65]
            , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[47]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (com.github.mikephil.charting.charts.PieChart) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[66]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[77]
            , (android.view.View) bindings[76]
            , (androidx.recyclerview.widget.RecyclerView) bindings[75]
            , (androidx.cardview.widget.CardView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[51]
            , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[45]
            , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[46]
            , (android.widget.ProgressBar) bindings[78]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[56]
            , (com.google.android.flexbox.FlexboxLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[74]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.github.mikephil.charting.charts.HorizontalBarChart) bindings[55]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (com.github.mikephil.charting.charts.PieChart) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[59]
            , (androidx.cardview.widget.CardView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            );
        // Slot 0 is the root itself, and it is the only view this class keeps beyond the parent's
        // fields.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to root, so later lookups of the binding from that view
        // find this instance.
        setRootTag(root);
        // This has to come last. By now the field initializer has already set mDirtyFlags to all
        // ones, and this call narrows it to 0x2 and requests a rebind once every field is in
        // place.
        invalidateAll();
    }

    /**
     * The lock guards mDirtyFlags against executeBindings clearing it from another thread. Any
     * nonzero value makes hasPendingBindings report true.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules a later pass that ends in executeBindings, so the flag stays set
        // until that pass runs.
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until executeBindings zeroes the flags. For example, right
     * after construction the flags are 0x2, so this returns true.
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
     * Any id other than 5 returns false, telling the caller the variable does not belong to this
     * layout. A value of the wrong type for id 5 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the binding id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.testreports.TestReportsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It neither touches mDirtyFlags nor requests a rebind, so
     * hasPendingBindings does not change.
     */
    public void setViewModel(@Nullable com.evvero.master.ui.screens.testreports.TestReportsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Always returns false, which is consistent with the local field count of 0 passed to the
     * parent.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags under the lock and writes nothing to any view, so all view content is left
     * to the code that uses the public fields.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
