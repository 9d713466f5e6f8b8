/*
 * Fills the quiz-details fields by mapping the inflated views into a six-slot array and passing
 * five of them to the superclass. The ids come from com.caldevio.R, which is imported under the
 * name R. One view-model variable can be stored, and a rebind writes nothing to any view; it only
 * clears the dirty mask.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.ui.screens.quiz.details.QuizDetailsViewModel;
import com.evvero.master.view.CustomTextView;
import com.caldevio.R;

public class FragmentQuizDetailsBindingImpl extends FragmentQuizDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Covers slots 2 to 5 only. Slot 0 is the root, and slot 1 is filled from a tag on its view
   * rather than from an id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.errorLayout, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.rvTest, 4);
    sViewsWithIds.put(R.id.progressBar, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentQuizDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentQuizDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass order differs from slot order: slot 2, errorLayout, goes first, and slot 1,
    // errorRelativeLayout, goes second.
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (RelativeLayout) bindings[1]
        , (ProgressBar) bindings[5]
        , (RecyclerView) bindings[4]
        , (CustomTextView) bindings[3]
        );
    // Only the two views found without an id entry, slot 1 and the root in slot 0, have their tags
    // cleared. Views found by id keep their tags.
    this.errorRelativeLayout.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Returns true whenever any dirty bit is set, which is the same result as a single comparison
   * with zero.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (5 == variableId) {
      setViewModel((QuizDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable QuizDetailsViewModel ViewModel) {
    this.mViewModel = ViewModel;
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
}
