/*
 * Gives typed access to the views of the activity_bottom_navigation_backup layout and to its
 * BottomNavigationViewModel. The abstract class keeps one final reference per identified view plus
 * the view-model field. A concrete subclass fills these through the protected constructor and
 * supplies setViewModel. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, and the bind methods attach to a view that already exists.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.evvero.master.R;
import com.evvero.master.ui.activity.main.BottomNavigationViewModel;

public abstract class ActivityBottomNavigationBackupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView imgDrawer;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivTest;

  @NonNull
  public final NavigationView navDrawerView;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final LinearLayout topLayout;

  @Bindable
  protected BottomNavigationViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks. Each
   * view argument is stored unchanged in its matching final field, so argument order must match
   * the field each view belongs in.
   */
  protected ActivityBottomNavigationBackupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, DrawerLayout drawerLayout,
      AppCompatImageView imgDrawer, AppCompatImageView imgProfile, AppCompatImageView ivSearch,
      AppCompatImageView ivTest, NavigationView navDrawerView, BottomNavigationView navView,
      LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.imgDrawer = imgDrawer;
    this.imgProfile = imgProfile;
    this.ivSearch = ivSearch;
    this.ivTest = ivTest;
    this.navDrawerView = navDrawerView;
    this.navView = navView;
    this.topLayout = topLayout;
  }

  public abstract void setViewModel(@Nullable BottomNavigationViewModel viewModel);

  @Nullable
  public BottomNavigationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters. When it is true, the
   * inflated views are also added to root.
   */
  @NonNull
  public static ActivityBottomNavigationBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload lets the caller pass a binding component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityBottomNavigationBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBottomNavigationBackupBinding>inflateInternal(inflater, R.layout.activity_bottom_navigation_backup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until a container adds it.
   */
  @NonNull
  public static ActivityBottomNavigationBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottomNavigationBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBottomNavigationBackupBinding>inflateInternal(inflater, R.layout.activity_bottom_navigation_backup, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_bottom_navigation_backup layout.
   */
  public static ActivityBottomNavigationBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBottomNavigationBackupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects which binding class is built, which is what makes the cast
    // hold.
    return (ActivityBottomNavigationBackupBinding)bind(component, view, R.layout.activity_bottom_navigation_backup);
  }
}
