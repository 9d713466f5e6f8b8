/*
 * Abstract binding for the test instructions layout that holds one view-model variable and offers
 * static ways to get a binding. Each inflate and bind overload without a component reads
 * DataBindingUtil's default component and passes it to the overload that takes one. Those
 * overloads hand the layout id to ViewDataBinding, which builds the concrete subclass for that
 * layout. The view model lives in mViewModel; the subclass's setViewModel writes it and
 * getViewModel reads it back.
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
import com.evvero.master.ui.screens.testinstructions.TestInstructionsViewModel;

/*
 * Data-binding class of R.layout.fragment_test_instructions, written in the form of the generated ones beside it.
 */
public abstract class FragmentTestInstructionsBinding extends ViewDataBinding {
  /**
   * Shared with subclasses; it is null until a view model is set, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected TestInstructionsViewModel mViewModel;

  protected FragmentTestInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TestInstructionsViewModel viewModel);

  @Nullable
  public TestInstructionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTestInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestInstructionsBinding>inflateInternal(inflater, R.layout.fragment_test_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestInstructionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the root view gets no layout parameters from a container and
    // is not attached.
    return ViewDataBinding.<FragmentTestInstructionsBinding>inflateInternal(inflater, R.layout.fragment_test_instructions, null, false, component);
  }

  public static FragmentTestInstructionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestInstructionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast trusts that view was inflated from fragment_test_instructions.
    return (FragmentTestInstructionsBinding)bind(component, view, R.layout.fragment_test_instructions);
  }
}
