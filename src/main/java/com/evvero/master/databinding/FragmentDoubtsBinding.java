/*
 * Holds the DoubtsViewModel reference for fragment_doubts and offers static ways to inflate that
 * layout or wrap an existing root. Calls without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms that take one. Those
 * forms end in ViewDataBinding.inflateInternal or bind with the fragment_doubts layout id.
 * Concrete subclasses implement setViewModel, and getViewModel returns whatever they last stored.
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
import com.evvero.master.ui.screens.doubts.DoubtsViewModel;

/*
 * Data-binding class of R.layout.fragment_doubts, written in the form of the generated ones beside it.
 */
public abstract class FragmentDoubtsBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called. The subclass writes it, and getViewModel reads it.
   */
  @Bindable
  protected DoubtsViewModel mViewModel;

  /**
   * The subclass passes zero observed fields, so no change listeners are registered on anything.
   */
  protected FragmentDoubtsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DoubtsViewModel viewModel);

  @Nullable
  public DoubtsViewModel getViewModel() {
    // May return null if no model has been set yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentDoubtsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root is used only for layout params and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoubtsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_doubts and returns the binding resolved for it. A null component is
    // accepted.
    return ViewDataBinding.<FragmentDoubtsBinding>inflateInternal(inflater, R.layout.fragment_doubts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoubtsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDoubtsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent means no layout params are taken from a container.
    return ViewDataBinding.<FragmentDoubtsBinding>inflateInternal(inflater, R.layout.fragment_doubts, null, false, component);
  }

  public static FragmentDoubtsBinding bind(@NonNull View view) {
    // view must be the root of a fragment_doubts layout that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDoubtsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class because the binding for this layout id extends it.
    return (FragmentDoubtsBinding)bind(component, view, R.layout.fragment_doubts);
  }
}
