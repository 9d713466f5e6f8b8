/*
 * Binds the classes screen layout to its views. A static table assigns each identified view a slot
 * in the array that mapBindings fills, and the private constructor casts those slots into the
 * superclass's view fields. The constructor tags the root and calls invalidateAll, which sets a
 * dirty bit and requests a rebind. executeBindings then only clears the bits, so no view is
 * updated from the view model here. setVariable accepts only the view model id, and setViewModel
 * stores the reference without marking anything dirty.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldevio.R;

public class FragmentClassesBindingImpl extends FragmentClassesBinding  {

    /**
     * No included layouts are used, so mapBindings gets null here and every non-root slot comes
     * from sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // FrameLayout, which has no entry, so slots run from 1 to 38.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example R.id.nsv maps to slot 1, so bindings[1] becomes the NestedScrollView passed
        // as the twenty-first superclass argument.
        sViewsWithIds.put(R.id.nsv, 1);
        sViewsWithIds.put(com.evvero.master.R.id.totalClassesRL, 2);
        sViewsWithIds.put(com.evvero.master.R.id.totalClassesIV, 3);
        sViewsWithIds.put(R.id.totalClassesTV, 4);
        sViewsWithIds.put(com.evvero.master.R.id.totalClassesTitleTV, 5);
        sViewsWithIds.put(com.evvero.master.R.id.completedClassesRL, 6);
        sViewsWithIds.put(com.evvero.master.R.id.completedClassesIV, 7);
        sViewsWithIds.put(R.id.completedClassesTV, 8);
        sViewsWithIds.put(com.evvero.master.R.id.completedClassesTitleTV, 9);
        sViewsWithIds.put(com.evvero.master.R.id.remainingClassesRL, 10);
        sViewsWithIds.put(R.id.remainingIV, 11);
        sViewsWithIds.put(R.id.remainingClassesTV, 12);
        sViewsWithIds.put(R.id.remainingCTitleTV, 13);
        sViewsWithIds.put(com.evvero.master.R.id.mainBorderView, 14);
        sViewsWithIds.put(com.evvero.master.R.id.classesInfoLL, 15);
        sViewsWithIds.put(R.id.cancelledClassesTV, 16);
        sViewsWithIds.put(com.evvero.master.R.id.cancelledClassesTitleTV, 17);
        sViewsWithIds.put(R.id.noShowTV, 18);
        sViewsWithIds.put(com.evvero.master.R.id.noShowTitleTV, 19);
        sViewsWithIds.put(R.id.droppedEarlyTV, 20);
        sViewsWithIds.put(com.evvero.master.R.id.droppedEarlyTitleTV, 21);
        sViewsWithIds.put(R.id.rescheduledClassesTV, 22);
        sViewsWithIds.put(com.evvero.master.R.id.rescheduledClassesTitleTV, 23);
        sViewsWithIds.put(R.id.noclassesDataLayout, 24);
        sViewsWithIds.put(com.evvero.master.R.id.infoIV, 25);
        sViewsWithIds.put(com.evvero.master.R.id.errorInfoMsgTV, 26);
        sViewsWithIds.put(com.evvero.master.R.id.statusTV, 27);
        sViewsWithIds.put(R.id.statusSpinner, 28);
        sViewsWithIds.put(R.id.tabNavRV, 29);
        sViewsWithIds.put(com.evvero.master.R.id.navBorderView, 30);
        sViewsWithIds.put(com.evvero.master.R.id.upcomingLL, 31);
        sViewsWithIds.put(R.id.subjectsSpinner, 32);
        sViewsWithIds.put(R.id.dateIV, 33);
        sViewsWithIds.put(R.id.upcomingRV, 34);
        sViewsWithIds.put(R.id.completedRV, 35);
        sViewsWithIds.put(R.id.noContentLL, 36);
        sViewsWithIds.put(R.id.noContentTV, 37);
        sViewsWithIds.put(R.id.progressBar, 38);
    }
    /**
     * Root of the layout, taken from slot 0; it is held so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentClassesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills 39 slots using sViewsWithIds. The
        // size must be one more than the highest slot, 38, or the last view (the progress bar)
        // would have no place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentClassesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the number of observed local fields, which matches onFieldChange never
        // reacting. Views follow the superclass's parameter order, not slot order, so each cast
        // must match the view stored at that slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[30]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ProgressBar) bindings[38]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Spinner) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Spinner) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked this view during mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Starts with a rebind requested. The all-ones field initializer runs after the superclass
        // constructor and is replaced here by 0x2L.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set; any nonzero value keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // Asks the base class to run executeBindings, after the lock has been released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the generated id of the "viewModel" variable
        if (5 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under this
            // id.
            setViewModel((com.evvero.master.ui.screens.classes.ClassesViewModel) variable);
        }
        else {
            // False tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.screens.classes.ClassesViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so this call
        // alone changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notice is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing every bit is the whole pass: no view is set from the view model. Afterwards
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
