/*
 * Holds typed references to the eight id-bearing views of fragment_my_profile, such as the app
 * bar, toolbar, two RecyclerViews, several TextViews and a ProgressBar. The layout binds no
 * variables, so the class serves only as a view holder. A fragment gets an instance through
 * inflate or bind, which pass R.layout.fragment_my_profile to the ViewDataBinding helpers, and
 * then works with the views directly.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evvero.master.R;

public abstract class FragmentMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView addParentDetailsTV;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView changePasswordTV;

  @NonNull
  public final RecyclerView parentProfileRV;

  @NonNull
  public final TextView parentProfileTitleTV;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView profileRV;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Takes each view already cast by the subclass. Parameters are sorted alphabetically by field
   * name (addParentDetailsTV first, toolBar last), and the subclass's super call must follow this
   * order. Swapping two TextViews or the two RecyclerViews would still compile but bind the wrong
   * views.
   */
  protected FragmentMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addParentDetailsTV, AppBarLayout appBarLayout, TextView changePasswordTV,
      RecyclerView parentProfileRV, TextView parentProfileTitleTV, ProgressBar pb,
      RecyclerView profileRV, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addParentDetailsTV = addParentDetailsTV;
    this.appBarLayout = appBarLayout;
    this.changePasswordTV = changePasswordTV;
    this.parentProfileRV = parentProfileRV;
    this.parentProfileTitleTV = parentProfileTitleTV;
    this.pb = pb;
    this.profileRV = profileRV;
    this.toolBar = toolBar;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout params for the new root view.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is forwarded unchanged; the non-deprecated overloads always pass
    // DataBindingUtil's default here.
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
    // view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, null, false, component);
  }

  public static FragmentMyProfileBinding bind(@NonNull View view) {
    // Uses the default component; the view is expected to be the root of an already inflated
    // fragment_my_profile layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by layout id and casts it; a view from another layout would not yield
    // this type.
    return (FragmentMyProfileBinding)bind(component, view, R.layout.fragment_my_profile);
  }
}
