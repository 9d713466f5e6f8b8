/*
 * Concrete binding for the feedback form layout: it walks the inflated tree once, picks out each
 * view by id, and hands the views to the abstract parent's constructor. The layout declares no
 * variables or expressions. As a result the dirty flags only ever hold the single whole-layout
 * bit, and executeBindings just clears it. The root of the tree is a NestedScrollView, which is
 * kept privately here.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldevio.R;

public class FragmentFeedbackInputOldBindingImpl extends FragmentFeedbackInputOldBinding {

    /**
     * Null because the layout includes no other layouts, so the tree walk has nothing to map
     * separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root and
        // these ids fill slots 1 to 25. For example, feedback_input_ratingBar goes to slot 12,
        // which the constructor casts to MaterialRatingBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_notch, 1);
        sViewsWithIds.put(com.evvero.master.R.id.feedback_title, 2);
        sViewsWithIds.put(R.id.feedback_course_detail_card, 3);
        sViewsWithIds.put(R.id.feedback_class_name_tv, 4);
        sViewsWithIds.put(com.evvero.master.R.id.feedback_class_date_layout, 5);
        sViewsWithIds.put(com.evvero.master.R.id.calendar_icon, 6);
        sViewsWithIds.put(R.id.feedback_class_date_time_TV, 7);
        sViewsWithIds.put(R.id.feedback_class_subjectName, 8);
        sViewsWithIds.put(R.id.feedback_class_teacherName, 9);
        sViewsWithIds.put(R.id.feedback_input_rating_layout, 10);
        sViewsWithIds.put(R.id.rating_heading, 11);
        sViewsWithIds.put(R.id.feedback_input_ratingBar, 12);
        sViewsWithIds.put(R.id.feedback_input_multiSelect_layout, 13);
        sViewsWithIds.put(R.id.multi_select_feedback_heading, 14);
        sViewsWithIds.put(com.evvero.master.R.id.multi_select_feedback_description, 15);
        sViewsWithIds.put(R.id.multi_select_feedback_rc, 16);
        sViewsWithIds.put(R.id.student_input_cancel_btn, 17);
        sViewsWithIds.put(R.id.student_input_submit_btn, 18);
        sViewsWithIds.put(R.id.feedback_input_multichoice_layout, 19);
        sViewsWithIds.put(R.id.multi_choice_feedback_heading, 20);
        sViewsWithIds.put(com.evvero.master.R.id.multi_choice_feedback_description, 21);
        sViewsWithIds.put(R.id.feedback_input_multichoice_radioGroup, 22);
        sViewsWithIds.put(R.id.feedback_input_desc_ques_layout, 23);
        sViewsWithIds.put(R.id.descriptive_question_feedback_heading, 24);
        sViewsWithIds.put(R.id.descriptive_input_feedback, 25);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentFeedbackInputOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 26 slots: the root at 0 plus the 25 ids above. mapBindings walks the tree
        // from root and stores each view whose id appears in the map at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackInputOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed, then the views in the parent's
        // alphabetical parameter order. That order is why the indices jump: slot 1 for
        // bottomSheetNotch, then slot 6 for calendarIcon, then slot 25 for
        // descriptiveInputFeedback.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.RadioGroup) bindings[22]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout marker tag the root carried during mapping, since the view is now
        // mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks the layout dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, the only flag this layout has, according to the mapping below.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, because invalidateAll
            // always leaves a bit set.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can call for a rebind.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view takes a bound value, so clearing the flags is all it takes to mark the
            // binding as up to date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
