/*
 * View binding of fragment_cap_education.xml, the CAP education tab (EducationFragment): the root
 * and the views the code names, found by id.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.evvero.master.R;

/**
 * Keeps the LinearLayout root plus two parallel groups of views, each with a list, a not-found
 * text and a progress bar. One group covers education details and the other covers test scores.
 */
public final class FragmentCapEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView educationDetailsRV;

  @NonNull
  public final TextView educationNotFoundTV;

  @NonNull
  public final ProgressBar educationPB;

  @NonNull
  public final RecyclerView testScoresRV;

  @NonNull
  public final TextView testNotFoundTV;

  @NonNull
  public final ProgressBar testPB;

  private FragmentCapEducationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView educationDetailsRV,
      @NonNull TextView educationNotFoundTV,
      @NonNull ProgressBar educationPB,
      @NonNull RecyclerView testScoresRV,
      @NonNull TextView testNotFoundTV,
      @NonNull ProgressBar testPB) {
    this.rootView = rootView;
    this.educationDetailsRV = educationDetailsRV;
    this.educationNotFoundTV = educationNotFoundTV;
    this.educationPB = educationPB;
    this.testScoresRV = testScoresRV;
    this.testNotFoundTV = testNotFoundTV;
    this.testPB = testPB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, so callers can place or return it.
    return rootView;
  }

  @NonNull
  public static FragmentCapEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout parameters are dropped and attaching the
    // result is left to the caller.
    return bind(inflater.inflate(R.layout.fragment_cap_education, null, false));
  }

  @NonNull
  public static FragmentCapEducationBinding bind(@NonNull View rootView) {
    // Looks up all six views by id beneath the given root in one pass and casts each to the type
    // its field declares. A view of another class at one of these ids, or a root that is not a
    // LinearLayout, throws ClassCastException.
    return new FragmentCapEducationBinding((LinearLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.educationDetailsRV),
        (TextView) rootView.findViewById(R.id.educationNotFoundTV),
        (ProgressBar) rootView.findViewById(R.id.educationPB),
        (RecyclerView) rootView.findViewById(R.id.testScoresRV),
        (TextView) rootView.findViewById(R.id.testNotFoundTV),
        (ProgressBar) rootView.findViewById(R.id.testPB));
  }
}
