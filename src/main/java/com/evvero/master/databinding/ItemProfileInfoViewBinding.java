/*
 * Abstract binding for the profile info item layout, with no exposed views and no variables, so it
 * carries only the root and the static entry points. Overloads without a component take
 * DataBindingUtil's default component. They call the overloads that pass
 * R.layout.item_profile_info_view to ViewDataBinding.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvero.master.R;

/*
 * Data-binding class of R.layout.item_profile_info_view, written in the form of the generated ones beside it.
 */
public abstract class ItemProfileInfoViewBinding extends ViewDataBinding {
  protected ItemProfileInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Nothing to store beyond what ViewDataBinding keeps.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemProfileInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root adopts the new view only when attachToRoot is true; otherwise it only shapes the layout
    // parameters.
    return ViewDataBinding.<ItemProfileInfoViewBinding>inflateInternal(inflater, R.layout.item_profile_info_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view gets no layout parameters from a container.
    return ViewDataBinding.<ItemProfileInfoViewBinding>inflateInternal(inflater, R.layout.item_profile_info_view, null, false, component);
  }

  public static ItemProfileInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from item_profile_info_view.
    return (ItemProfileInfoViewBinding)bind(component, view, R.layout.item_profile_info_view);
  }
}
