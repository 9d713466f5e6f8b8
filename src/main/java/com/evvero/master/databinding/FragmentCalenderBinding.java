/*
 * Gives the calendar layout a typed binding that holds one CalendarViewModel variable. Every
 * static inflate and bind method ends in ViewDataBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which inflate or bind
 * R.layout.fragment_calender. The concrete subclass supplies setViewModel, and getViewModel reads
 * the protected field that the setter fills.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvero.master.R;
import com.evvero.master.ui.screens.calendar.CalendarViewModel;

/*
 * Data-binding class of R.layout.fragment_calender, written in the form of the generated ones beside it.
 */
public abstract class FragmentCalenderBinding extends ViewDataBinding {
  /**
   * Holds whatever setViewModel last stored. It is null until a model is set, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected CalendarViewModel mViewModel;

  protected FragmentCalenderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CalendarViewModel viewModel);

  @Nullable
  public CalendarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight to the inflater, so attachToRoot true adds the new
    // tree to root at once.
    return ViewDataBinding.<FragmentCalenderBinding>inflateInternal(inflater, R.layout.fragment_calender, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the tree unattached, so the caller must add
    // getRoot() to a parent.
    return ViewDataBinding.<FragmentCalenderBinding>inflateInternal(inflater, R.layout.fragment_calender, null, false, component);
  }

  public static FragmentCalenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the inherited bind returned a binding of this type; any other binding type
    // throws ClassCastException.
    return (FragmentCalenderBinding)bind(component, view, R.layout.fragment_calender);
  }
}
