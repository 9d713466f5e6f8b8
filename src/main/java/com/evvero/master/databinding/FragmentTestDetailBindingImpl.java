/*
 * Connects the test-detail view tree to FragmentTestDetailBinding and routes taps on btnRemindeMe
 * to the current TestDetailViewModel. The constructor maps views into a 28-slot array, passes them
 * to the superclass and creates one click callback. It then marks the binding dirty, so the first
 * executeBindings attaches that callback to the button. setViewModel raises only the view-model
 * bit, which executeBindings does not act on; the click handler reads mViewModel when each tap
 * happens. Dirty flags are shared under synchronized(this).
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldevio.R;

public class FragmentTestDetailBindingImpl extends FragmentTestDetailBinding implements com.evvero.master.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 are absent because the root and btnRemindeMe are found by their binding tags.
     * Every other view is found by id; for example, R.id.ivBack goes to slot 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivTestTime, 5);
        sViewsWithIds.put(R.id.tvTime, 6);
        sViewsWithIds.put(R.id.dot2, 7);
        sViewsWithIds.put(R.id.ivSyllabus, 8);
        sViewsWithIds.put(R.id.tvTotalSyllabus, 9);
        sViewsWithIds.put(R.id.dot3, 10);
        sViewsWithIds.put(R.id.tvTestType, 11);
        sViewsWithIds.put(R.id.tvSchedule, 12);
        sViewsWithIds.put(R.id.view1, 13);
        sViewsWithIds.put(R.id.tvDay, 14);
        sViewsWithIds.put(R.id.daysText, 15);
        sViewsWithIds.put(R.id.view2, 16);
        sViewsWithIds.put(R.id.tvHours, 17);
        sViewsWithIds.put(R.id.hoursText, 18);
        sViewsWithIds.put(R.id.view3, 19);
        sViewsWithIds.put(R.id.tvMinutes, 20);
        sViewsWithIds.put(R.id.minutesText, 21);
        sViewsWithIds.put(R.id.tvSubj, 22);
        sViewsWithIds.put(R.id.tvSubjName, 23);
        // Most ids come from the imported com.caldevio.R, but tvStarts and tvAbout use
        // com.evvero.master.R. Each must match the id in the inflated layout, or that slot stays
        // empty.
        sViewsWithIds.put(com.evvero.master.R.id.tvStarts, 24);
        sViewsWithIds.put(R.id.tvStartDateTime, 25);
        sViewsWithIds.put(com.evvero.master.R.id.tvAbout, 26);
        sViewsWithIds.put(R.id.tvAboutDescrp, 27);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    /**
     * 28 slots, because the highest slot in the table is 27.
     */
    public FragmentTestDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * btnRemindeMe comes from tagged slot 1. All the other views except the root come from
     * id-mapped slots.
     */
    private FragmentTestDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.evvero.master.view.CustomTextView) bindings[15]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (com.evvero.master.view.CustomTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.evvero.master.view.CustomTextView) bindings[21]
            , (com.evvero.master.view.CustomTextView) bindings[26]
            , (com.evvero.master.view.CustomTextView) bindings[27]
            , (com.evvero.master.view.CustomTextView) bindings[14]
            , (com.evvero.master.view.CustomTextView) bindings[17]
            , (com.evvero.master.view.CustomTextView) bindings[20]
            , (com.evvero.master.view.CustomTextView) bindings[12]
            , (com.evvero.master.view.CustomTextView) bindings[25]
            , (com.evvero.master.view.CustomTextView) bindings[24]
            , (com.evvero.master.view.CustomTextView) bindings[22]
            , (com.evvero.master.view.CustomTextView) bindings[23]
            , (com.evvero.master.view.CustomTextView) bindings[11]
            , (com.evvero.master.view.CustomTextView) bindings[6]
            , (com.evvero.master.view.CustomTextView) bindings[4]
            , (com.evvero.master.view.CustomTextView) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            );
        // Clears the binding tag once the button is held in its field.
        this.btnRemindeMe.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.evvero.master.generated.callback.OnClickListener(this, 1);
        // The callback is created before this call so the first executeBindings has a listener to
        // attach. The id 1 given to it comes back as sourceId on each click.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, the bit executeBindings checks before attaching the listener. Calling
     * this again reattaches the same listener instance.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set: 0x2 after construction, or 0x1 after setViewModel until the next
     * pass.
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
     * 5 is the same id that setViewModel passes to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.screens.test.navigation.TestDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; taps are then ignored. The rebind this requests carries only bit 0x1, so
     * it changes no view.
     */
    public void setViewModel(@Nullable com.evvero.master.ui.screens.test.navigation.TestDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, since the local field count is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setViewModel during this pass raises a bit
     * for a later pass instead of being lost. For example, flags 0x1 change nothing, while flags
     * 0x3 attach the listener.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvero.master.ui.screens.test.navigation.TestDetailViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnRemindeMe.setOnClickListener(mCallback17);
        }
    }
    /**
     * Called through mCallback17 when btnRemindeMe is tapped. sourceId is 1 from the only callback
     * and is not checked. mViewModel is read once into a local, so the null check and the call use
     * the same reference.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvero.master.ui.screens.test.navigation.TestDetailViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap before setViewModel, or after setViewModel(null), does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.openMoodleUrl();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): this
    flag mapping end*/
}
