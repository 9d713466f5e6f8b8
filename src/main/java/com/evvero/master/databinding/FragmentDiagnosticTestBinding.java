/*
 * Holds the DiagnosticTestViewModel reference for the fragment_diagnostic_test layout and offers
 * static factories that inflate that layout or attach to a root that is already inflated. The
 * forms without a component fill in DataBindingUtil.getDefaultComponent() and hand off to the
 * deprecated forms that take one. As a result, every inflate ends in
 * ViewDataBinding.inflateInternal and every bind ends in the library's bind. Subclasses supply
 * setViewModel, and the getter here only reads back the protected field they write.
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
import com.evvero.master.ui.screens.diagnostictest.DiagnosticTestViewModel;

/*
 * Data-binding class of R.layout.fragment_diagnostic_test, written in the form of the generated ones beside it.
 */
public abstract class FragmentDiagnosticTestBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel and read by getViewModel. It stays null until a
   * model is set.
   */
  @Bindable
  protected DiagnosticTestViewModel mViewModel;

  /**
   * The concrete subclass passes zero as the count of observed fields, because nothing in this
   * layout is watched for changes.
   */
  protected FragmentDiagnosticTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DiagnosticTestViewModel viewModel);

  @Nullable
  public DiagnosticTestViewModel getViewModel() {
    // Returns null before setViewModel has run, or after it was called with null.
    return mViewModel;
  }

  @NonNull
  public static FragmentDiagnosticTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated views are added to root. When it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiagnosticTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_diagnostic_test and returns the binding that the component
    // resolves for it, typed as this class.
    return ViewDataBinding.<FragmentDiagnosticTestBinding>inflateInternal(inflater, R.layout.fragment_diagnostic_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiagnosticTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiagnosticTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root gets no layout params from any container.
    return ViewDataBinding.<FragmentDiagnosticTestBinding>inflateInternal(inflater, R.layout.fragment_diagnostic_test, null, false, component);
  }

  public static FragmentDiagnosticTestBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_diagnostic_test, and the default component
    // is filled in as it is for inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiagnosticTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding the library finds for this layout id extends this class.
    return (FragmentDiagnosticTestBinding)bind(component, view, R.layout.fragment_diagnostic_test);
  }
}
