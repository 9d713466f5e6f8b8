/*
 * Concrete binding for the admission details sheet, with no layout variables or observable fields.
 * mapBindings walks the root view and fills a 22-slot array: slot 0 is the root LinearLayout, and
 * slots 1 to 21 come from the id table. The private constructor hands those slots to the abstract
 * parent. Because nothing is bound, the rebind cycle only moves the dirty flag between set and
 * clear.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;

public class BottomSheetAdmissionDetailsBindingImpl extends BottomSheetAdmissionDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot. For example, universityIV goes to slot 1, and the
        // constructor passes bindings[1] as the parent's last argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.universityIV, 1);
        sViewsWithIds.put(R.id.nameTV, 2);
        sViewsWithIds.put(R.id.info1TV, 3);
        sViewsWithIds.put(R.id.info2TV, 4);
        sViewsWithIds.put(R.id.startedLL, 5);
        sViewsWithIds.put(R.id.startedIV, 6);
        sViewsWithIds.put(R.id.startedTV, 7);
        sViewsWithIds.put(R.id.reviewLL, 8);
        sViewsWithIds.put(R.id.reviewIV, 9);
        sViewsWithIds.put(R.id.reviewTV, 10);
        sViewsWithIds.put(R.id.reviewRemarksTV, 11);
        sViewsWithIds.put(R.id.requirementsLL, 12);
        sViewsWithIds.put(R.id.requirementsIV, 13);
        sViewsWithIds.put(R.id.requirementsTV, 14);
        sViewsWithIds.put(R.id.requirementsRemarksTV, 15);
        sViewsWithIds.put(R.id.statusLL, 16);
        sViewsWithIds.put(R.id.statusIV, 17);
        sViewsWithIds.put(R.id.statusTV, 18);
        sViewsWithIds.put(R.id.statusInfo1TV, 19);
        sViewsWithIds.put(R.id.statusInfo2TV, 20);
        sViewsWithIds.put(R.id.statusRemarksTV, 21);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public BottomSheetAdmissionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 22 is the root plus the 21 ids in sViewsWithIds, so it must grow
        // whenever an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private BottomSheetAdmissionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type of the matching parent parameter, in that parameter order.
        // For example, info1TV comes first, so it receives slot 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[7]
            , (ImageView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[21]
            , (TextView) bindings[18]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root layout once mapping is done, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending change, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // There are no layout variables, so every id is accepted and ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
