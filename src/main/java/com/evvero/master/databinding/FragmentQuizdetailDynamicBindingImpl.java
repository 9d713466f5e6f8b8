/*
 * Concrete binding for the quiz detail layout. The public constructor has mapBindings fill a
 * 42-slot view array: slot 0 is the root RelativeLayout, slot 1 is errorQuizLayout, and slots 2 to
 * 41 come from sViewsWithIds. The private constructor forwards the views to
 * FragmentQuizdetailDynamicBinding in that class's parameter order and registers the root.
 * mDirtyFlags, guarded by synchronized(this), is set by invalidateAll and cleared by
 * executeBindings, which binds no expressions. The view model is only stored.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldevio.R;

public class FragmentQuizdetailDynamicBindingImpl extends FragmentQuizdetailDynamicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay below the 42 passed to mapBindings; each id keys exactly one
        // slot. For example, R.id.progressBar keys slot 41, which becomes the progressBar field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.errorLayout, 2);
        sViewsWithIds.put(R.id.customtoolBar, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.rewardTitleTV, 5);
        sViewsWithIds.put(R.id.descLayout, 6);
        sViewsWithIds.put(com.evvero.master.R.id.rankTV, 7);
        sViewsWithIds.put(R.id.cashPrizeTV, 8);
        sViewsWithIds.put(R.id.rewardValueTV, 9);
        sViewsWithIds.put(com.evvero.master.R.id.quizDescLayout, 10);
        sViewsWithIds.put(R.id.rewardsList, 11);
        sViewsWithIds.put(R.id.fastest_finger_CardView, 12);
        sViewsWithIds.put(R.id.ff_nameTV, 13);
        sViewsWithIds.put(R.id.ff_ValueTV, 14);
        sViewsWithIds.put(com.evvero.master.R.id.image, 15);
        sViewsWithIds.put(R.id.howtoPlayTV, 16);
        sViewsWithIds.put(R.id.howToplayList, 17);
        sViewsWithIds.put(R.id.PreferencesTV, 18);
        sViewsWithIds.put(R.id.dropDownLayout, 19);
        sViewsWithIds.put(R.id.editTextLayout, 20);
        sViewsWithIds.put(R.id.locationDetailsTV, 21);
        sViewsWithIds.put(R.id.countryTextLayout, 22);
        sViewsWithIds.put(R.id.countryTitleTextView, 23);
        sViewsWithIds.put(R.id.countryEditText, 24);
        sViewsWithIds.put(com.evvero.master.R.id.view73, 25);
        sViewsWithIds.put(R.id.pinCodeTextLayout, 26);
        sViewsWithIds.put(R.id.pinCodeEdiText, 27);
        sViewsWithIds.put(R.id.stateTextLayout, 28);
        sViewsWithIds.put(R.id.stateEditText, 29);
        sViewsWithIds.put(com.evvero.master.R.id.guideline, 30);
        sViewsWithIds.put(R.id.districtTextLayout, 31);
        sViewsWithIds.put(R.id.districtEditText, 32);
        sViewsWithIds.put(R.id.cityTextLayout, 33);
        sViewsWithIds.put(R.id.cityEditText, 34);
        sViewsWithIds.put(R.id.emptyView, 35);
        sViewsWithIds.put(R.id.enrollButton, 36);
        sViewsWithIds.put(R.id.agreeTermsTV, 37);
        sViewsWithIds.put(R.id.quizTimerLayout, 38);
        sViewsWithIds.put(R.id.timerTextView, 39);
        sViewsWithIds.put(R.id.evntStartsTV, 40);
        sViewsWithIds.put(R.id.progressBar, 41);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentQuizdetailDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Any view whose slot is never filled would come through as null, despite the @NonNull
        // fields in the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentQuizdetailDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. The first argument is
        // slot 18, keyed by R.id.PreferencesTV, and the last is slot 25, keyed by view73. The
        // casts must match the widget types in the layout, or construction fails with
        // ClassCastException. Slot 1, errorQuizLayout, has no id entry yet is passed on like the
        // others.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.Button) bindings[36]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[40]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (android.widget.ProgressBar) bindings[41]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[25]
            );
        // Uses the field set by super, so this line must follow the super call; it clears the tag
        // on errorQuizLayout after capture.
        this.errorQuizLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root is handled the same way before the binding is registered on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which only resets mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is ever set, and no code here tests individual bits, so any nonzero
                // value means pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers, so a concurrent invalidateAll or
            // executeBindings is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted; it is routed to setViewModel, where a non-null
        // value of another type fails the cast. Other ids return false so the caller learns this
        // layout does not use them.
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.quiz.details.QuizDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.quiz.details.QuizDetailsViewModel ViewModel) {
        // Stores the reference without touching mDirtyFlags or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change can dirty
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
