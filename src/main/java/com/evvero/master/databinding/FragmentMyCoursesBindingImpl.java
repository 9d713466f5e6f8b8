/*
 * Concrete binding for fragment_my_courses: maps the single root FrameLayout, stores a view model
 * and runs the dirty-flag cycle of ViewDataBinding. invalidateAll marks the binding dirty and asks
 * for a rebind, and executeBindings later clears the flags without touching any view. setVariable
 * routes variable id 5 to setViewModel and rejects every other id.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.ui.screens.mycourses.MyCoursesViewModel;

public class FragmentMyCoursesBindingImpl extends FragmentMyCoursesBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because the only mapped view is the root, which mapBindings always places at index 0.
   */
  private static final SparseIntArray sViewsWithIds = null;

  public FragmentMyCoursesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // The 1 is the size of the bindings array: it has only slot 0, the root FrameLayout.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentMyCoursesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[0]
      );
    this.coursesFrameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single bit under the lock; any nonzero value makes hasPendingBindings report true
        // until executeBindings resets it to 0.
        mDirtyFlags = 0x2L;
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
    // 5 is the generated id of the viewModel variable
    if (5 == variableId) {
      setViewModel((MyCoursesViewModel) variable);
    }
    else {
      // An unknown id is reported as not set, so the caller can tell that this layout has no such
      // variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MyCoursesViewModel ViewModel) {
    // Only stores the reference. No dirty bit is set and no rebind is requested, so this call
    // alone changes nothing on screen.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is 0, so no observables are tracked and no change can
    // trigger a rebind.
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
