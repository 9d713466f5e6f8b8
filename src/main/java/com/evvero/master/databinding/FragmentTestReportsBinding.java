/*
 * Typed access to the views of the test reports screen, looked up once by id instead of through
 * repeated findViewById calls. inflate builds the view tree and hands its root to bind. bind finds
 * every child by id and passes all of them, with the root, to the private constructor. Each field
 * is final, so a binding always points at the views of the one tree it was made from.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evvero.master.R;

/*
 * View-binding class of R.layout.fragment_test_reports (a plain layout, no data binding), written in
 * the form the view-binding generator gives.
 */
public final class FragmentTestReportsBinding implements ViewBinding {
  /**
   * Private root; callers reach it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView attemptedTV;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView lecturesTV;

  @NonNull
  public final TextView materialsTV;

  @NonNull
  public final TextView noContentTv;

  @NonNull
  public final TextView percentTV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout resourceInfoLl;

  @NonNull
  public final LinearLayout testInfoLl;

  @NonNull
  public final TextView testTV;

  @NonNull
  public final TextView timeSpentTV;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView videoTV;

  /**
   * Only bind calls this; the arguments follow the order in which bind looks up the ids.
   */
  private FragmentTestReportsBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView attemptedTV,
      @NonNull RecyclerView contentRv, @NonNull TextView lecturesTV, @NonNull TextView materialsTV,
      @NonNull TextView noContentTv, @NonNull TextView percentTV, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout resourceInfoLl, @NonNull LinearLayout testInfoLl, @NonNull TextView testTV,
      @NonNull TextView timeSpentTV, @NonNull Toolbar toolBar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView videoTV) {
    this.rootView = rootView;
    this.attemptedTV = attemptedTV;
    this.contentRv = contentRv;
    this.lecturesTV = lecturesTV;
    this.materialsTV = materialsTV;
    this.noContentTv = noContentTv;
    this.percentTV = percentTV;
    this.progressBar = progressBar;
    this.resourceInfoLl = resourceInfoLl;
    this.testInfoLl = testInfoLl;
    this.testTV = testTV;
    this.timeSpentTV = timeSpentTV;
    this.toolBar = toolBar;
    this.toolbarLayout = toolbarLayout;
    this.videoTV = videoTV;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, even when there is a parent, so the parent only supplies
    // layout parameters; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_test_reports, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestReportsBinding bind(@NonNull View rootView) {
    // The cast requires the root to be a CoordinatorLayout, otherwise it throws
    // ClassCastException. findViewById searches the whole tree under the root and returns null for
    // any id that isn't in it, and the constructor stores that null as is.
    return new FragmentTestReportsBinding((CoordinatorLayout) rootView,
        rootView.findViewById(R.id.attemptedTV), rootView.findViewById(R.id.contentRv),
        rootView.findViewById(R.id.lecturesTV), rootView.findViewById(R.id.materialsTV),
        rootView.findViewById(R.id.noContentTv), rootView.findViewById(R.id.percentTV),
        rootView.findViewById(R.id.progressBar), rootView.findViewById(R.id.resourceInfoLl),
        rootView.findViewById(R.id.testInfoLl), rootView.findViewById(R.id.testTV),
        rootView.findViewById(R.id.timeSpentTV), rootView.findViewById(R.id.toolBar),
        rootView.findViewById(R.id.toolbarLayout), rootView.findViewById(R.id.videoTV));
  }
}
