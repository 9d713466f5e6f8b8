/*
 * Binds the subject-wise progress screen's layout to typed fields. A static table gives each view
 * id a slot in a 46-entry array, which mapBindings fills from the inflated root. The private
 * constructor passes those slots, cast to their view types, to the parent constructor. A view
 * model can be set through setVariable or setViewModel, but executeBindings only clears the dirty
 * flags, so no view is written from it. mDirtyFlags, guarded by the instance lock, is the state
 * shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvero.master.R;

public class SubjectWiseProgressFragmentBindingImpl extends SubjectWiseProgressFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Each entry pairs a view id with its slot index, and slots 2 to 45 come from this table.
        // Slot 0 is the root FrameLayout, and slot 1, used for llSubjects, has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        // Entries mix ids from com.evvero.master.R and com.caldevio.R. The slot number, not the
        // class the id comes from, decides which field the view lands in.
        sViewsWithIds.put(com.caldevio.R.id.tool_bar, 3);
        sViewsWithIds.put(com.caldevio.R.id.subjects, 4);
        sViewsWithIds.put(R.id.cvProgressSummary, 5);
        sViewsWithIds.put(com.caldevio.R.id.tvProgressAnalytics, 6);
        sViewsWithIds.put(R.id.ivStudy, 7);
        sViewsWithIds.put(com.caldevio.R.id.tvLearningTime, 8);
        sViewsWithIds.put(R.id.frame, 9);
        sViewsWithIds.put(com.caldevio.R.id.spinner, 10);
        sViewsWithIds.put(com.caldevio.R.id.ivSpinner, 11);
        sViewsWithIds.put(com.caldevio.R.id.mainView, 12);
        sViewsWithIds.put(R.id.tvContentsAnalysis, 13);
        sViewsWithIds.put(com.caldevio.R.id.rlContentAnalysis, 14);
        sViewsWithIds.put(com.caldevio.R.id.contentPieChart, 15);
        sViewsWithIds.put(com.caldevio.R.id.tvLecturesContentTime, 16);
        sViewsWithIds.put(com.caldevio.R.id.tvContentName1, 17);
        sViewsWithIds.put(com.caldevio.R.id.ivContent1, 18);
        sViewsWithIds.put(com.caldevio.R.id.ivContent2, 19);
        sViewsWithIds.put(com.caldevio.R.id.tvTestsContentTime, 20);
        sViewsWithIds.put(com.caldevio.R.id.tvContentName2, 21);
        sViewsWithIds.put(com.caldevio.R.id.ivContent3, 22);
        sViewsWithIds.put(com.caldevio.R.id.tvContentTime3, 23);
        sViewsWithIds.put(com.caldevio.R.id.tvContentName3, 24);
        sViewsWithIds.put(com.caldevio.R.id.ivContent4, 25);
        sViewsWithIds.put(com.caldevio.R.id.tvContentTime4, 26);
        sViewsWithIds.put(com.caldevio.R.id.tvContentName4, 27);
        sViewsWithIds.put(com.caldevio.R.id.ivContent5, 28);
        sViewsWithIds.put(com.caldevio.R.id.tvcontentTimeTV5, 29);
        sViewsWithIds.put(com.caldevio.R.id.tvContentNameTV5, 30);
        sViewsWithIds.put(com.caldevio.R.id.view3, 31);
        sViewsWithIds.put(R.id.llMocks, 32);
        sViewsWithIds.put(R.id.rlResourceCompletionProgress, 33);
        sViewsWithIds.put(R.id.pbResourceCompletion, 34);
        sViewsWithIds.put(R.id.tvResourceCompletion, 35);
        sViewsWithIds.put(R.id.rlChapterCompletionProgress, 36);
        sViewsWithIds.put(R.id.pbChapterCompletion, 37);
        sViewsWithIds.put(R.id.tvChapterCompletion, 38);
        sViewsWithIds.put(R.id.tvResourceAnalysis, 39);
        sViewsWithIds.put(R.id.tvResourceAnalysisDataNotAvl, 40);
        sViewsWithIds.put(com.caldevio.R.id.llResourceCompletionTests, 41);
        sViewsWithIds.put(com.caldevio.R.id.llNoData, 42);
        sViewsWithIds.put(R.id.ivNoData, 43);
        sViewsWithIds.put(R.id.tvNoData, 44);
        sViewsWithIds.put(com.caldevio.R.id.progressBar, 45);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SubjectWiseProgressFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is one more than the highest slot index, 45, so every mapped view has a place in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private SubjectWiseProgressFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, then each slot cast in the parent's parameter order. A
        // view of another type fails with ClassCastException here; for example, bindings[15] must
        // be a PieChart.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.github.mikephil.charting.charts.PieChart) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[37]
            , (android.widget.ProgressBar) bindings[34]
            , (android.widget.ProgressBar) bindings[45]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[31]
            );
        // llSubjects and the root FrameLayout get a null tag once their slots have been taken.
        this.llSubjects.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to root so it can be found from the view again.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it replaces that value
        // with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, and any nonzero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings next sets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the only id accepted, and a null value with it stores null. A non-null object of
        // another type throws ClassCastException at the cast. Any other id returns false and
        // changes nothing.
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.subjectWiseProgress.SubjectWiseProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.subjectWiseProgress.SubjectWiseProgressViewModel ViewModel) {
        // Only stores the reference; mDirtyFlags is left unchanged and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the parent is 0, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags under the lock and updates no view. hasPendingBindings then returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
