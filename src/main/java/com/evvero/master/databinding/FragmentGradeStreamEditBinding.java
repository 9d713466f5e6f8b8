/*
 * Base binding type for the grade-stream-edit fragment layout. It holds the
 * GradeStreamEditViewModel reference and offers static factories that either inflate
 * R.layout.fragment_grade_stream_edit or attach to a view already inflated from it. The
 * non-deprecated overloads pass DataBindingUtil's default component on to the deprecated ones,
 * which hand the layout id to ViewDataBinding. ViewDataBinding returns the concrete subclass,
 * which implements setViewModel.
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
import com.evvero.master.ui.screens.gradestreamedit.GradeStreamEditViewModel;

/*
 * Data-binding class of R.layout.fragment_grade_stream_edit, written in the form of the generated ones beside it.
 */
public abstract class FragmentGradeStreamEditBinding extends ViewDataBinding {
  /**
   * Shared with the subclass; it stays null until setViewModel or setVariable with BR.viewModel
   * assigns it.
   */
  @Bindable
  protected GradeStreamEditViewModel mViewModel;

  /**
   * Forwards the binding component, root view and count of observed local fields unchanged to
   * ViewDataBinding.
   */
  protected FragmentGradeStreamEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable GradeStreamEditViewModel viewModel);

  /**
   * Returns the reference that setViewModel last stored, or null if none was ever set.
   */
  @Nullable
  public GradeStreamEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGradeStreamEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGradeStreamEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGradeStreamEditBinding>inflateInternal(inflater, R.layout.fragment_grade_stream_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGradeStreamEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGradeStreamEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGradeStreamEditBinding>inflateInternal(inflater, R.layout.fragment_grade_stream_edit, null, false, component);
  }

  /**
   * Expects a view inflated from this same layout, since the layout id is what ViewDataBinding
   * binds against.
   */
  public static FragmentGradeStreamEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGradeStreamEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGradeStreamEditBinding)bind(component, view, R.layout.fragment_grade_stream_edit);
  }
}
