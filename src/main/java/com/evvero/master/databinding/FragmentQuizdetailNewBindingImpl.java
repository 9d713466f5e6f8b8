/*
 * Supplies the concrete binding for the quiz details layout. A static table maps 49 view ids to
 * slots 2 through 50 of a 51-entry array. mapBindings fills that array from the inflated root, and
 * the constructor casts each slot into the matching superclass field. Beyond that, the class only
 * tracks a dirty-flag word: construction calls invalidateAll, which marks the binding dirty and
 * requests a rebind, and executeBindings clears the word without touching any view.
 */
package com.evvero.master.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvero.master.ui.screens.quiz.details.QuizDetailsViewModel;
import com.caldevio.R;

public class FragmentQuizdetailNewBindingImpl extends FragmentQuizdetailNewBinding {

  /**
   * Null: mapBindings is given no included layouts to bind.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view id to the slot where mapBindings stores that view. Slots 0 and 1 are not listed;
   * the constructor reads them as the root RelativeLayout and errorQuizLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Example: errorLayout's id maps to 2, so its view lands in bindings[2], and the constructor
    // passes bindings[2] as the errorLayout argument. Changing a number here without changing the
    // matching cast below would give a field the wrong view.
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
    sViewsWithIds.put(R.id.boardTitleTV, 19);
    sViewsWithIds.put(R.id.boardFrameLayout, 20);
    sViewsWithIds.put(com.evvero.master.R.id.boardLayout, 21);
    sViewsWithIds.put(R.id.boardSelectedTV, 22);
    sViewsWithIds.put(com.evvero.master.R.id.boardView, 23);
    sViewsWithIds.put(R.id.boardSpinner, 24);
    sViewsWithIds.put(R.id.preferedGroupTitleTV, 25);
    sViewsWithIds.put(R.id.preferedGroupFrameLayout, 26);
    sViewsWithIds.put(com.evvero.master.R.id.preferedGroupTextLayout, 27);
    sViewsWithIds.put(R.id.preferedGroupEdiText, 28);
    sViewsWithIds.put(R.id.view1, 29);
    sViewsWithIds.put(R.id.preferredGroupSpinner, 30);
    sViewsWithIds.put(R.id.locationDetailsTV, 31);
    sViewsWithIds.put(R.id.countryTextLayout, 32);
    sViewsWithIds.put(R.id.countryTitleTextView, 33);
    sViewsWithIds.put(R.id.countryEditText, 34);
    sViewsWithIds.put(com.evvero.master.R.id.view73, 35);
    sViewsWithIds.put(R.id.pinCodeTextLayout, 36);
    sViewsWithIds.put(R.id.pinCodeEdiText, 37);
    sViewsWithIds.put(R.id.stateTextLayout, 38);
    sViewsWithIds.put(R.id.stateEditText, 39);
    sViewsWithIds.put(com.evvero.master.R.id.guideline, 40);
    sViewsWithIds.put(R.id.districtTextLayout, 41);
    sViewsWithIds.put(R.id.districtEditText, 42);
    sViewsWithIds.put(R.id.cityTextLayout, 43);
    sViewsWithIds.put(R.id.cityEditText, 44);
    sViewsWithIds.put(R.id.enrollButton, 45);
    sViewsWithIds.put(R.id.agreeTermsTV, 46);
    sViewsWithIds.put(R.id.quizTimerLayout, 47);
    sViewsWithIds.put(R.id.timerTextView, 48);
    sViewsWithIds.put(R.id.evntStartsTV, 49);
    sViewsWithIds.put(R.id.progressBar, 50);
  }
  /**
   * Starts at -1L, with all bits set, so the binding counts as pending from creation. After
   * construction it is read and written only under synchronized(this). mboundView0 below holds the
   * root RelativeLayout from slot 0.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * 51 is the array size, one slot for each index from 0 to the highest mapped index, 50.
   */
  public FragmentQuizdetailNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
  }
  private FragmentQuizdetailNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing observable is tracked. Each slot is cast to the type of the
    // superclass parameter in that position; a slot holding another type throws ClassCastException
    // here.
    super(bindingComponent, root, 0
        , (TextView) bindings[18]
        , (TextView) bindings[46]
        , (FrameLayout) bindings[20]
        , (LinearLayout) bindings[21]
        , (TextView) bindings[22]
        , (Spinner) bindings[24]
        , (TextView) bindings[19]
        , (View) bindings[23]
        , (TextView) bindings[8]
        , (TextInputEditText) bindings[44]
        , (TextInputLayout) bindings[43]
        , (TextView) bindings[34]
        , (LinearLayout) bindings[32]
        , (TextView) bindings[33]
        , (Toolbar) bindings[3]
        , (LinearLayout) bindings[6]
        , (TextInputEditText) bindings[42]
        , (TextInputLayout) bindings[41]
        , (Button) bindings[45]
        , (View) bindings[2]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[49]
        , (CardView) bindings[12]
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[14]
        , (Guideline) bindings[40]
        , (RecyclerView) bindings[17]
        , (TextView) bindings[16]
        , (AppCompatImageView) bindings[15]
        , (TextView) bindings[31]
        , (TextInputEditText) bindings[37]
        , (TextInputLayout) bindings[36]
        , (TextView) bindings[28]
        , (FrameLayout) bindings[26]
        , (LinearLayout) bindings[27]
        , (TextView) bindings[25]
        , (AppCompatSpinner) bindings[30]
        , (ProgressBar) bindings[50]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[47]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (RecyclerView) bindings[11]
        , (TextInputEditText) bindings[39]
        , (TextInputLayout) bindings[38]
        , (TextView) bindings[48]
        , (TextView) bindings[4]
        , (View) bindings[29]
        , (View) bindings[35]
        );
    // Clears the tags of errorQuizLayout and the root once mapping has finished with them.
    this.errorQuizLayout.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding, so a later bind on the same root view finds this instance.
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Takes the same lock as hasPendingBindings and executeBindings, so their reads see this
    // write.
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the initial -1L and the value set by invalidateAll, means a
      // pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true only for id 5, after routing the value to setViewModel; any other id changes
   * nothing and returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 is the generated id of the viewModel variable
    if (5 == variableId) {
      // A non-null object of another type under id 5 throws ClassCastException at this cast.
      setViewModel((QuizDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the reference only; it sets no dirty bit and requests no rebind, and executeBindings
   * reads nothing from it.
   */
  public void setViewModel(@Nullable QuizDetailsViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  /**
   * With no local fields observed, every change report is ignored.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Resets the flags to 0 under the lock and binds no view, so hasPendingBindings stays false
   * until invalidateAll runs again.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
