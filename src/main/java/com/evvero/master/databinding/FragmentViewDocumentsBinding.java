/*
 * Holds the views of the fragment_view_documents layout, with a DocumentViewModel slot, and offers
 * static factories that inflate or bind that layout. The views are a plain ImageView, a PhotoView
 * and the binding of a nested layout. Inflate and bind overloads delegate to ViewDataBinding with
 * R.layout.fragment_view_documents, using the default component when none is passed. A concrete
 * subclass supplies the views and implements setViewModel.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.evvero.master.R;
import com.evvero.master.ui.screens.live.player.docs.DocumentViewModel;

public abstract class FragmentViewDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView documentPreviewImageView;

  @NonNull
  public final PhotoView imageView;

  /**
   * A binding of its own, so the nested layout's views are reached through it and not as fields
   * here.
   */
  @NonNull
  public final OverviewDocumentViewerBinding overView;

  /**
   * Written by the subclass's setViewModel; null until then.
   */
  @Bindable
  protected DocumentViewModel mViewModel;

  /**
   * Stores each view as given; the caller must keep this parameter order.
   */
  protected FragmentViewDocumentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView documentPreviewImageView, PhotoView imageView,
      OverviewDocumentViewerBinding overView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentPreviewImageView = documentPreviewImageView;
    this.imageView = imageView;
    this.overView = overView;
  }

  public abstract void setViewModel(@Nullable DocumentViewModel viewModel);

  @Nullable
  public DocumentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentViewDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewDocumentsBinding>inflateInternal(inflater, R.layout.fragment_view_documents, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the result.
   */
  @NonNull
  public static FragmentViewDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentViewDocumentsBinding>inflateInternal(inflater, R.layout.fragment_view_documents, null, false, component);
  }

  /**
   * The view must be the root of fragment_view_documents; the base bind result is cast to this
   * type.
   */
  public static FragmentViewDocumentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewDocumentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentViewDocumentsBinding)bind(component, view, R.layout.fragment_view_documents);
  }
}
