/*
 * Holds the GradeSelectViewModel for fragment_grade_select and provides static factories to
 * inflate that layout or bind to an existing root. The forms without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms that take one. Those
 * end in ViewDataBinding.inflateInternal or bind for this layout id. Subclasses implement
 * setViewModel, and the getter returns what they stored.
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
import com.evvero.master.ui.screens.gradeselect.GradeSelectViewModel;

/*
 * Data-binding class of R.layout.fragment_grade_select, written in the form of the generated ones beside it.
 */
public abstract class FragmentGradeSelectBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected GradeSelectViewModel mViewModel;

  /**
   * The subclass passes zero observed fields.
   */
  protected FragmentGradeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GradeSelectViewModel viewModel);

  @Nullable
  public GradeSelectViewModel getViewModel() {
    // Returns null if no model has been set, or if null was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentGradeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and does not receive the views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGradeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_grade_select and returns its binding typed as this class. The component
    // may be null.
    return ViewDataBinding.<FragmentGradeSelectBinding>inflateInternal(inflater, R.layout.fragment_grade_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGradeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGradeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, no container layout params reach the root.
    return ViewDataBinding.<FragmentGradeSelectBinding>inflateInternal(inflater, R.layout.fragment_grade_select, null, false, component);
  }

  public static FragmentGradeSelectBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_grade_select. The default component is filled
    // in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGradeSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library's binding for this layout id extends this class.
    return (FragmentGradeSelectBinding)bind(component, view, R.layout.fragment_grade_select);
  }
}
