/*
 * Declares the binding type for activity_quizs, a layout with no variables, so it has no model
 * field or setter. Its inflate and bind factories fill in DataBindingUtil.getDefaultComponent()
 * when no component is given. They then call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_quizs and cast the result to this type.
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
 * Data-binding class of R.layout.activity_quizs, written in the form of the generated ones beside it.
 */
public abstract class ActivityQuizsBinding extends ViewDataBinding {
  protected ActivityQuizsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityQuizsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuizsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuizsBinding>inflateInternal(inflater, R.layout.activity_quizs, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuizsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuizsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned view stands alone.
    return ViewDataBinding.<ActivityQuizsBinding>inflateInternal(inflater, R.layout.activity_quizs, null, false, component);
  }

  public static ActivityQuizsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuizsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from activity_quizs for the cast to succeed.
    return (ActivityQuizsBinding)bind(component, view, R.layout.activity_quizs);
  }
}
