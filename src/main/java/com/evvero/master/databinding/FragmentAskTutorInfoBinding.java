/*
 * View binding of fragment_ask_tutor_info (a plain layout, no data binding): the root and the views
 * AskTutorInfoFragment uses, looked up once when inflated.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evvero.master.R;

/**
 * Unlike the other view bindings in this package, it has no bind method; inflate is the only way
 * to get an instance.
 */
public final class FragmentAskTutorInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button askBtn;

  @NonNull
  public final TextView getFreeTV;

  @NonNull
  public final TextView infoTV;

  @NonNull
  public final TextView knowMoreBtn;

  /**
   * Each lookup runs once here; the fields never change afterwards.
   */
  private FragmentAskTutorInfoBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // findViewById infers each field's type from the assignment, so a view of another class under
    // one of these ids fails with ClassCastException here.
    this.askBtn = rootView.findViewById(R.id.askBtn);
    this.getFreeTV = rootView.findViewById(R.id.getFreeTV);
    this.infoTV = rootView.findViewById(R.id.infoTV);
    this.knowMoreBtn = rootView.findViewById(R.id.knowMoreBtn);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskTutorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must add getRoot() to its container.
    return new FragmentAskTutorInfoBinding(inflater.inflate(R.layout.fragment_ask_tutor_info, null, false));
  }
}
