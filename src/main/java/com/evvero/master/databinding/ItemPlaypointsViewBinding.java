/*
 * Abstract binding for the playpoints item layout, exposing its single name text view and no
 * variables. The subclass supplies the text view through the constructor, and it stays final. The
 * static inflate and bind overloads that take no component fetch DataBindingUtil's default
 * component. They call the overloads that give R.layout.item_playpoints_view to ViewDataBinding.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvero.master.R;

/*
 * Data-binding class of R.layout.item_playpoints_view, written in the form of the generated ones beside it.
 */
public abstract class ItemPlaypointsViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTV;

  protected ItemPlaypointsViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once; the view belongs to the tree this binding was built from.
    this.nameTV = nameTV;
  }

  @NonNull
  public static ItemPlaypointsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaypointsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view stays
    // detached.
    return ViewDataBinding.<ItemPlaypointsViewBinding>inflateInternal(inflater, R.layout.item_playpoints_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaypointsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaypointsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPlaypointsViewBinding>inflateInternal(inflater, R.layout.item_playpoints_view, null, false, component);
  }

  public static ItemPlaypointsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaypointsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of item_playpoints_view.
    return (ItemPlaypointsViewBinding)bind(component, view, R.layout.item_playpoints_view);
  }
}
