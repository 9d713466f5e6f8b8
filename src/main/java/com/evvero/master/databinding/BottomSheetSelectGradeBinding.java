/*
 * View binding of bottom_sheet_select_grade.xml, the grade picker sheet (SelectGradeBottomSheet):
 * the root and the views the code names, found by id.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.evvero.master.R;
import com.evvero.master.ui.screens.myprofile.bottomsheets.ProfileSpinner;

/**
 * Keeps the root LinearLayout and four child views of the grade sheet, each resolved once in bind
 * and fixed for the binding's life.
 */
public final class BottomSheetSelectGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ProfileSpinner is a custom view from the myprofile bottomsheets package; the layout must
   * declare that class under R.id.gradePS for the cast in bind to work.
   */
  @NonNull
  public final ProfileSpinner gradePS;

  @NonNull
  public final LinearLayout oneOnOneCourseInfoLL;

  @NonNull
  public final Button changeBtn;

  @NonNull
  public final ProgressBar pb;

  /**
   * Only bind calls this, passing the views in field order.
   */
  private BottomSheetSelectGradeBinding(@NonNull LinearLayout rootView,
      @NonNull ProfileSpinner gradePS,
      @NonNull LinearLayout oneOnOneCourseInfoLL,
      @NonNull Button changeBtn,
      @NonNull ProgressBar pb) {
    this.rootView = rootView;
    this.gradePS = gradePS;
    this.oneOnOneCourseInfoLL = oneOnOneCourseInfoLL;
    this.changeBtn = changeBtn;
    this.pb = pb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() to its container.
    return bind(inflater.inflate(R.layout.bottom_sheet_select_grade, null, false));
  }

  @NonNull
  public static BottomSheetSelectGradeBinding bind(@NonNull View rootView) {
    // Casts the root to LinearLayout and each lookup to its field type; a view of another class
    // under one of these ids throws ClassCastException.
    return new BottomSheetSelectGradeBinding((LinearLayout) rootView,
        (ProfileSpinner) rootView.findViewById(R.id.gradePS),
        (LinearLayout) rootView.findViewById(R.id.oneOnOneCourseInfoLL),
        (Button) rootView.findViewById(R.id.changeBtn),
        (ProgressBar) rootView.findViewById(R.id.pb));
  }
}
