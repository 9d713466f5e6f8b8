/*
 * Abstract binding for R.layout.activity_subjectdetail that holds one bindable
 * SubjectDetailViewModel and gives static ways to get the concrete binding. The inflate overloads
 * inflate the layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view
 * already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. A subclass
 * implements setViewModel and writes mViewModel, which getViewModel returns.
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
import com.evvero.master.ui.activity.subjectdetail.SubjectDetailViewModel;

/*
 * Data-binding class of R.layout.activity_subjectdetail, written in the form of the generated ones beside it.
 */
public abstract class ActivitySubjectdetailBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; only the subclass writes it, and getViewModel reads it back.
   */
  @Bindable
  protected SubjectDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivitySubjectdetailBindingImpl passes 0.
   */
  protected ActivitySubjectdetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SubjectDetailViewModel viewModel);

  @Nullable
  public SubjectDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubjectdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubjectdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root; with it false, root only
    // supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<ActivitySubjectdetailBinding>inflateInternal(inflater, R.layout.activity_subjectdetail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubjectdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubjectdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<ActivitySubjectdetailBinding>inflateInternal(inflater, R.layout.activity_subjectdetail, null, false, component);
  }

  public static ActivitySubjectdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubjectdetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an activity_subjectdetail inflation; the binding that
    // ViewDataBinding.bind returns is cast to this type.
    return (ActivitySubjectdetailBinding)bind(component, view, R.layout.activity_subjectdetail);
  }
}
