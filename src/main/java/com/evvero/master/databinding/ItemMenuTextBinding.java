/*
 * Abstract binding for a menu row layout that exposes its title text view and icon image view and
 * has no variables. The concrete subclass passes both views into the constructor, so they stay
 * fixed for the life of the binding. Static inflate and bind overloads without a component use
 * DataBindingUtil's default component. They delegate to the overloads that pass
 * R.layout.item_menu_text to ViewDataBinding.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvero.master.R;

/*
 * Data-binding class of R.layout.item_menu_text, written in the form of the generated ones beside it.
 */
public abstract class ItemMenuTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView menuTitleTV;

  @NonNull
  public final ImageView navMenuIconImageView;

  /**
   * The views arrive already found by the subclass; this constructor only stores them.
   */
  protected ItemMenuTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView menuTitleTV, ImageView navMenuIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuTitleTV = menuTitleTV;
    this.navMenuIconImageView = navMenuIconImageView;
  }

  @NonNull
  public static ItemMenuTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new root is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<ItemMenuTextBinding>inflateInternal(inflater, R.layout.item_menu_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMenuTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMenuTextBinding>inflateInternal(inflater, R.layout.item_menu_text, null, false, component);
  }

  public static ItemMenuTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from item_menu_text.
    return (ItemMenuTextBinding)bind(component, view, R.layout.item_menu_text);
  }
}
