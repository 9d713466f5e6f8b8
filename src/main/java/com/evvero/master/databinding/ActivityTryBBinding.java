/*
 * Abstract binding for R.layout.activity_try_b with no variables, holding only static ways to
 * obtain a concrete binding. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * Overloads without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that take it.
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
 * Data-binding class of R.layout.activity_try_b, written in the form of the generated ones beside it.
 */
public abstract class ActivityTryBBinding extends ViewDataBinding {
  /**
   * ActivityTryBBindingImpl passes 0 here, as it tracks no observable fields.
   */
  protected ActivityTryBBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTryBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTryBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<ActivityTryBBinding>inflateInternal(inflater, R.layout.activity_try_b, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTryBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTryBBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the caller must place getRoot() into a view tree.
    return ViewDataBinding.<ActivityTryBBinding>inflateInternal(inflater, R.layout.activity_try_b, null, false, component);
  }

  public static ActivityTryBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTryBBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an activity_try_b inflation; the returned binding is cast
    // to this type.
    return (ActivityTryBBinding)bind(component, view, R.layout.activity_try_b);
  }
}
