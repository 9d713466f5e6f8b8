/*
 * Abstract binding for R.layout.fragment_account_creation that holds one bindable
 * AccountCreationViewModel and gives static ways to obtain the concrete binding. The inflate
 * overloads inflate the layout through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it. The subclass
 * implements setViewModel by writing mViewModel, which getViewModel returns.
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
import com.evvero.master.ui.screens.account.creation.AccountCreationViewModel;

/*
 * Data-binding class of R.layout.fragment_account_creation, written in the form of the generated ones beside it.
 */
public abstract class FragmentAccountCreationBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; written only by the subclass.
   */
  @Bindable
  protected AccountCreationViewModel mViewModel;

  /**
   * FragmentAccountCreationBindingImpl passes 0 observable fields here.
   */
  protected FragmentAccountCreationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Takes null, which clears the stored view model.
   */
  public abstract void setViewModel(@Nullable AccountCreationViewModel viewModel);

  @Nullable
  public AccountCreationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view.
    return ViewDataBinding.<FragmentAccountCreationBinding>inflateInternal(inflater, R.layout.fragment_account_creation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach: the caller must place getRoot() into a view tree.
    return ViewDataBinding.<FragmentAccountCreationBinding>inflateInternal(inflater, R.layout.fragment_account_creation, null, false, component);
  }

  public static FragmentAccountCreationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountCreationBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_account_creation inflation; the result of
    // ViewDataBinding.bind is cast to this type.
    return (FragmentAccountCreationBinding)bind(component, view, R.layout.fragment_account_creation);
  }
}
