/*
 * Declares the abstract binding for the empty-list layout R.layout.item_recycler_view_empty_view.
 * It holds a retry button, its container and a message text, plus a bindable
 * ItemRecyclerViewEmptyView. The inflate and bind overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The subclass
 * implements setViewModel and passes in the views it has found.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.select.stream.ItemRecyclerViewEmptyView;

@SuppressWarnings("unchecked")
public abstract class ItemRecyclerViewEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final LinearLayout linearLayoutView;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Set only by the subclass's setViewModel and read back by getViewModel. It is null until then,
   * because the constructor does not assign it.
   */
  @Bindable
  protected ItemRecyclerViewEmptyView mViewModel;

  /**
   * Stores the three looked-up views unchanged; the subclass passes 0 for _localFieldCount.
   */
  protected ItemRecyclerViewEmptyViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnRetry, LinearLayout linearLayoutView,
      AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.linearLayoutView = linearLayoutView;
    this.tvMessage = tvMessage;
  }

  /**
   * In the shown subclass, this setter also marks the binding dirty, sends a change for property
   * id 5, and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ItemRecyclerViewEmptyView viewModel);

  @Nullable
  public ItemRecyclerViewEmptyView getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRecyclerViewEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so the result is the same
    // as calling that overload with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerViewEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemRecyclerViewEmptyViewBinding>inflateInternal(inflater, R.layout.item_recycler_view_empty_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRecyclerViewEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerViewEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and a false attach flag give a detached view; the caller is responsible for
    // adding it to a parent.
    return ViewDataBinding.<ItemRecyclerViewEmptyViewBinding>inflateInternal(inflater, R.layout.item_recycler_view_empty_view, null, false, bindingComponent);
  }

  @NonNull
  public static ItemRecyclerViewEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerViewEmptyViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from item_recycler_view_empty_view, the
    // layout id passed in.
    return (ItemRecyclerViewEmptyViewBinding)bind(bindingComponent, view, R.layout.item_recycler_view_empty_view);
  }
}
