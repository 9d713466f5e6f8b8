/*
 * Implements the backup bottom-navigation binding: it finds the layout's views, hands them to the
 * abstract parent and tracks whether a rebind is pending. A static table gives each view id a
 * slot, mapBindings fills a slot array from the root view, and the private constructor casts each
 * slot into the parent's fields. No view reads the view model, so executeBindings only clears the
 * dirty flags and setViewModel only stores the value.
 */
package com.evvero.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBottomNavigationBackupBindingImpl extends ActivityBottomNavigationBackupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 1 to 8 go to the views found by id, and slot 0
        // holds the tagged root view.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.caldevio.R.id.drawerLayout, 1);
        sViewsWithIds.put(com.evvero.master.R.id.nav_view, 2);
        sViewsWithIds.put(com.evvero.master.R.id.topLayout, 3);
        sViewsWithIds.put(com.caldevio.R.id.img_drawer, 4);
        sViewsWithIds.put(com.caldevio.R.id.img_profile, 5);
        sViewsWithIds.put(com.evvero.master.R.id.ivSearch, 6);
        sViewsWithIds.put(com.caldevio.R.id.ivTest, 7);
        sViewsWithIds.put(com.evvero.master.R.id.nav_drawer_view, 8);
    }

    public ActivityBottomNavigationBackupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots: the root plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBottomNavigationBackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable local fields. Each cast must read the slot the table gave that
        // id: slot 2 (nav_view) becomes navView and slot 8 (nav_drawer_view) becomes
        // navDrawerView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.navigation.NavigationView) bindings[8]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tag that marked the root for lookup, then setRootTag records this binding on
        // the root view. invalidateAll then schedules the first pass.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only dirty bit this class sets. requestRebind then schedules
                // executeBindings to consume it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending from the time invalidateAll sets a flag until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 5 is the binding id of viewModel
        if (5 == variableId) {
            setViewModel((com.evvero.master.ui.activity.main.BottomNavigationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvero.master.ui.activity.main.BottomNavigationViewModel ViewModel) {
        // Stores the model without setting a dirty bit or notifying anyone, because no view in
        // this layout reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, because there is no expression to write into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
