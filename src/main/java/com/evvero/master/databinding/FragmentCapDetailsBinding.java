/*
 * View binding of fragment_cap_details.xml, the CAP details tab (DetailsFragment): the root and
 * the views the code names, found by id.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.evvero.master.R;

/**
 * Holds the inflated LinearLayout root together with its RecyclerView and ProgressBar, which bind
 * looks up once and keeps in final fields.
 */
public final class FragmentCapDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView detailsRv;

  @NonNull
  public final ProgressBar pb;

  private FragmentCapDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView detailsRv,
      @NonNull ProgressBar pb) {
    this.rootView = rootView;
    this.detailsRv = detailsRv;
    this.pb = pb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters are not applied and the caller
    // must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.fragment_cap_details, null, false));
  }

  @NonNull
  public static FragmentCapDetailsBinding bind(@NonNull View rootView) {
    // Casts the root to LinearLayout and finds each child by id beneath it; a root of another
    // class throws ClassCastException.
    return new FragmentCapDetailsBinding((LinearLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.detailsRv),
        (ProgressBar) rootView.findViewById(R.id.pb));
  }
}
