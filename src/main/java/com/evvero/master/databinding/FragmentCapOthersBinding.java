/*
 * View binding of fragment_cap_others.xml, the CAP others tab (OtherDetailsFragment): the root and
 * the views the code names, found by id.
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
 * Keeps the LinearLayout root with three lists, for activities, languages and other entries, plus
 * one not-found text and one progress bar rather than one of each per list.
 */
public final class FragmentCapOthersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView activitiesRV;

  @NonNull
  public final TextView notFoundTV;

  @NonNull
  public final RecyclerView languagesRV;

  @NonNull
  public final RecyclerView othersRV;

  @NonNull
  public final ProgressBar pb;

  private FragmentCapOthersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView activitiesRV,
      @NonNull TextView notFoundTV,
      @NonNull RecyclerView languagesRV,
      @NonNull RecyclerView othersRV,
      @NonNull ProgressBar pb) {
    this.rootView = rootView;
    this.activitiesRV = activitiesRV;
    this.notFoundTV = notFoundTV;
    this.languagesRV = languagesRV;
    this.othersRV = othersRV;
    this.pb = pb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach step, so the root's XML layout parameters are not
    // applied until the caller adds it somewhere.
    return bind(inflater.inflate(R.layout.fragment_cap_others, null, false));
  }

  @NonNull
  public static FragmentCapOthersBinding bind(@NonNull View rootView) {
    // Resolves the five child views by id under the root, in the constructor's argument order.
    // Each cast must match the widget class in the layout, or a ClassCastException is thrown.
    return new FragmentCapOthersBinding((LinearLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.activitiesRV),
        (TextView) rootView.findViewById(R.id.notFoundTV),
        (RecyclerView) rootView.findViewById(R.id.languagesRV),
        (RecyclerView) rootView.findViewById(R.id.othersRV),
        (ProgressBar) rootView.findViewById(R.id.pb));
  }
}
