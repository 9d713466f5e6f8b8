/*
 * Builds the concrete binding for the student feedback input layout by turning the view tree into
 * an indexed array and handing each entry to the parent's fields. The static `sViewsWithIds` table
 * gives every id-bearing view a slot from 1 to 25, and `mapBindings` walks the root and fills a
 * 26-slot array. The root scroll view takes slot 0. The dirty-flag methods follow the
 * `ViewDataBinding` contract: `invalidateAll` marks a pass and requests it, and `executeBindings`
 * clears the flag. Since no expression or variable exists, no pass ever changes a view.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldevio.R;

public class FragmentStudentFeedbackInputBindingImpl extends FragmentStudentFeedbackInputBinding {

    /**
     * Null because the layout pulls in no included layouts that would need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps an id to its slot in the bindings array; a view whose id is missing here is not stored
     * by `mapBindings`.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left out on purpose because the root view takes it; the indices that follow
        // must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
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
    private final androidx.core.widget.NestedScrollView rootScrollView;

    /**
     * 26 is the array size: the root at slot 0 plus the 25 id entries. A new view added to the
     * table needs this count raised.
     */
    public FragmentStudentFeedbackInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks the slot matching the parent's parameter order; for example `bindings[1]`,
     * from `bottom_sheet_notch`, becomes `bottomSheetNotch`, and `bindings[25]`, from
     * `descriptive_input_feedback`, becomes `descriptiveInputFeedback`.
     */
    private FragmentStudentFeedbackInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag after mapping, so the tag no longer holds the layout marker.
        this.rootScrollView.setTag(null);
        // Stores this binding on the root view so a later `bind` on the same view can find it.
        setRootTag(root);
        // Schedules the first binding pass; in this class that pass only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use, so the whole state is either pending (1) or clean
                // (0).
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that writes the flags, so a pass requested on another thread
        // is seen.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
