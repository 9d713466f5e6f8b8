/*
 * View binding of fragment_faqs (a plain layout, no data binding): the root and the views
 * FaqsFragment uses, looked up once when inflated.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvero.master.R;

/**
 * Holds the root of fragment_faqs and five child views, each looked up once when the binding is
 * built.
 */
public final class FragmentFaqsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView callTV;

  @NonNull
  public final RecyclerView faqRV;

  @NonNull
  public final TextView mailTV;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Looks up each field by id once, so later reads of the fields make no further lookups.
   */
  private FragmentFaqsBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.callTV = rootView.findViewById(R.id.callTV);
    this.faqRV = rootView.findViewById(R.id.faqRV);
    this.mailTV = rootView.findViewById(R.id.mailTV);
    this.pb = rootView.findViewById(R.id.pb);
    this.toolBar = rootView.findViewById(R.id.toolBar);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, so the root stays detached and gets no container
    // layout params until the caller adds it.
    return new FragmentFaqsBinding(inflater.inflate(R.layout.fragment_faqs, null, false));
  }
}
