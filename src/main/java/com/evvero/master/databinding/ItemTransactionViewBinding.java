/*
 * Declares the binding for the item_transaction_view layout. It exposes the row's four
 * AppCompatTextViews as final fields and offers static factories that inflate that layout or bind
 * to a view already inflated from it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and the overloads without a component pass
 * DataBindingUtil's default one. The concrete subclass resolves the views and hands them to the
 * constructor.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;

public abstract class ItemTransactionViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView courseNameTV;

  @NonNull
  public final AppCompatTextView transactionAmountTV;

  @NonNull
  public final AppCompatTextView transactionDateTV;

  @NonNull
  public final AppCompatTextView transactionIDTV;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the four views are
   * assigned once here and never reassigned.
   */
  protected ItemTransactionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView courseNameTV, AppCompatTextView transactionAmountTV,
      AppCompatTextView transactionDateTV, AppCompatTextView transactionIDTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseNameTV = courseNameTV;
    this.transactionAmountTV = transactionAmountTV;
    this.transactionDateTV = transactionDateTV;
    this.transactionIDTV = transactionIDTV;
  }

  @NonNull
  public static ItemTransactionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransactionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTransactionViewBinding>inflateInternal(inflater, R.layout.item_transaction_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransactionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransactionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, so its layout parameters are
    // not resolved against any parent.
    return ViewDataBinding.<ItemTransactionViewBinding>inflateInternal(inflater, R.layout.item_transaction_view, null, false, component);
  }

  public static ItemTransactionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransactionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under the item_transaction_view layout id and casts it to
    // this type.
    return (ItemTransactionViewBinding)bind(component, view, R.layout.item_transaction_view);
  }
}
