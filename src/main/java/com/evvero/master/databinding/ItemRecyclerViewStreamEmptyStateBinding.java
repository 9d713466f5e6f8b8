/*
 * Declares the abstract binding for the stream empty-state layout
 * R.layout.item_recycler_view_stream_empty_state. It holds a retry button, an image, a message
 * text and a container, plus a bindable ItemRecyclerViewEmptyView. The field named
 * linearLayoutView holds a RelativeLayout here. The inflate and bind overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The subclass
 * implements setViewModel and passes in the views it has found.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
public abstract class ItemRecyclerViewStreamEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout linearLayoutView;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Stores what the subclass's setViewModel receives, and getViewModel returns it. The field is
   * null until then.
   */
  @Bindable
  protected ItemRecyclerViewEmptyView mViewModel;

  /**
   * Stores the four looked-up views unchanged. The parameter order (button, image, container,
   * message) must match the subclass's constructor call.
   */
  protected ItemRecyclerViewStreamEmptyStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnRetry, ImageView imageView,
      RelativeLayout linearLayoutView, AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.imageView = imageView;
    this.linearLayoutView = linearLayoutView;
    this.tvMessage = tvMessage;
  }

  /**
   * In the shown subclass, this setter only stores the value; no rebind or change notice follows.
   */
  public abstract void setViewModel(@Nullable ItemRecyclerViewEmptyView viewModel);

  @Nullable
  public ItemRecyclerViewEmptyView getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemRecyclerViewStreamEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerViewStreamEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemRecyclerViewStreamEmptyStateBinding>inflateInternal(inflater, R.layout.item_recycler_view_stream_empty_state, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRecyclerViewStreamEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecyclerViewStreamEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and a false attach flag give a detached view with no parent layout parameters.
    return ViewDataBinding.<ItemRecyclerViewStreamEmptyStateBinding>inflateInternal(inflater, R.layout.item_recycler_view_stream_empty_state, null, false, bindingComponent);
  }

  @NonNull
  public static ItemRecyclerViewStreamEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecyclerViewStreamEmptyStateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from item_recycler_view_stream_empty_state,
    // the layout id passed for the lookup.
    return (ItemRecyclerViewStreamEmptyStateBinding)bind(bindingComponent, view, R.layout.item_recycler_view_stream_empty_state);
  }
}
