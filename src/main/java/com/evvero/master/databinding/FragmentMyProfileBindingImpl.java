/*
 * Concrete binding for fragment_my_profile. The static id map tells mapBindings which array slot
 * each view goes into, and the private constructor casts those slots into the base class's public
 * fields. There are no variables or expressions, so the dirty-flag cycle only tracks whether a
 * rebind is pending. executeBindings just clears the flags.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evvero.master.R;

public class FragmentMyProfileBindingImpl extends FragmentMyProfileBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
   * ids fill slots 1 to 8.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(com.caldevio.R.id.tool_bar, 2);
    sViewsWithIds.put(R.id.profileRV, 3);
    sViewsWithIds.put(com.caldevio.R.id.changePasswordTV, 4);
    sViewsWithIds.put(R.id.parentProfileTitleTV, 5);
    sViewsWithIds.put(R.id.parentProfileRV, 6);
    sViewsWithIds.put(R.id.addParentDetailsTV, 7);
    sViewsWithIds.put(R.id.pb, 8);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;

  public FragmentMyProfileBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // 9 slots: the root at 0 plus the eight mapped ids.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentMyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the base constructor's alphabetical parameters. For example,
    // addParentDetailsTV sits in slot 7 in the map but is the first view argument, so bindings[7]
    // comes first.
    super(bindingComponent, root, 0
      , (TextView) bindings[7]
      , (AppBarLayout) bindings[1]
      , (TextView) bindings[4]
      , (RecyclerView) bindings[6]
      , (TextView) bindings[5]
      , (ProgressBar) bindings[8]
      , (RecyclerView) bindings[3]
      , (Toolbar) bindings[2]
      );
    // The root is not in the id map, so it is kept in this private field instead of a public one.
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks a rebind as pending; requestRebind then schedules executeBindings.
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
    // Accepts any id, stores nothing and always reports success.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there are never any changes to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound to the views, so the only work is to clear the pending flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
