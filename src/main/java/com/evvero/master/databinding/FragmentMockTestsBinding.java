/*
 * Base binding type for the mock-tests fragment layout; unlike its siblings, it has no view model
 * variable. It exposes five views from the layout as public final fields that the subclass
 * constructor fills from its mapped array. Static factories inflate R.layout.fragment_mock_tests
 * or bind an existing view of it. The non-deprecated overloads supply DataBindingUtil's default
 * component and delegate to the deprecated ones, which call ViewDataBinding.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evvero.master.R;

/*
 * Data-binding class of R.layout.fragment_mock_tests, written in the form of the generated ones beside it.
 */
public abstract class FragmentMockTestsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final RelativeLayout contentNotFoundRl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The five views arrive in the order the subclass casts them from mapped slots 1 to 5, and each
   * is stored after the base constructor returns.
   */
  protected FragmentMockTestsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView contentRv, RelativeLayout contentNotFoundRl, ProgressBar progressBar, NestedScrollView nsv, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRv = contentRv;
    this.contentNotFoundRl = contentNotFoundRl;
    this.progressBar = progressBar;
    this.nsv = nsv;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentMockTestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMockTestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMockTestsBinding>inflateInternal(inflater, R.layout.fragment_mock_tests, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMockTestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMockTestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMockTestsBinding>inflateInternal(inflater, R.layout.fragment_mock_tests, null, false, component);
  }

  /**
   * The view must come from this layout, since the layout id below selects the binding.
   */
  public static FragmentMockTestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMockTestsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts ViewDataBinding's result to this type before returning it.
    return (FragmentMockTestsBinding)bind(component, view, R.layout.fragment_mock_tests);
  }
}
