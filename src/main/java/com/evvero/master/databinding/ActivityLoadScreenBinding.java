/*
 * Declares the binding type for activity_load_screen, holding a LoadScreenViewHolder under the
 * viewModel variable and offering static factories. Each inflate overload without a component
 * fills in DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which calls
 * inflateInternal with the layout id. bind works the same way through ViewDataBinding.bind. The
 * concrete setter is in ActivityLoadScreenBindingImpl.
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
import com.evvero.master.ui.activity.loadScreen.LoadScreenViewHolder;

/*
 * Data-binding class of R.layout.activity_load_screen, written in the form of the generated ones beside it.
 */
public abstract class ActivityLoadScreenBinding extends ViewDataBinding {
  /**
   * getViewModel reads this field and the subclass setter writes it, so it is null until a value
   * is set.
   */
  @Bindable
  protected LoadScreenViewHolder mViewModel;

  protected ActivityLoadScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LoadScreenViewHolder viewModel);

  @Nullable
  public LoadScreenViewHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoadScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoadScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoadScreenBinding>inflateInternal(inflater, R.layout.activity_load_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoadScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoadScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view is not attached anywhere.
    return ViewDataBinding.<ActivityLoadScreenBinding>inflateInternal(inflater, R.layout.activity_load_screen, null, false, component);
  }

  public static ActivityLoadScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoadScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoadScreenBinding)bind(component, view, R.layout.activity_load_screen);
  }
}
