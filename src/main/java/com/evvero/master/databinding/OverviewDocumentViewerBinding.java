/*
 * Declares the typed view fields and the DocumentViewModel variable for the
 * overview_document_viewer layout, plus static factories that inflate or bind it. The constructor
 * only stores the views it is handed; a concrete subclass supplies them and implements setView.
 * Each factory without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), which ends in ViewDataBinding.inflateInternal or bind
 * with this layout id.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.live.player.docs.DocumentViewModel;
import com.evvero.master.view.CustomTextView;

public abstract class OverviewDocumentViewerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final TextView countTV;

  @NonNull
  public final ProgressBar documentProgressBar;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final AppCompatButton downloadPDFButton;

  @NonNull
  public final AppCompatImageView ivBackImageDocumnt;

  @NonNull
  public final View ivBackView;

  @NonNull
  public final AppCompatImageView ivBookmark;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivzoomIn;

  @NonNull
  public final SeekBar seekProgress;

  @NonNull
  public final CustomTextView tvMaterial;

  @NonNull
  public final CustomTextView tvSubj;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final AppCompatButton viewButton;

  @Bindable
  protected DocumentViewModel mView;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the subclass shown passes
   * 0.
   */
  protected OverviewDocumentViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout centerLayout, TextView countTV, ProgressBar documentProgressBar, View dot1,
      View dot2, AppCompatButton downloadPDFButton, AppCompatImageView ivBackImageDocumnt,
      View ivBackView, AppCompatImageView ivBookmark, AppCompatImageView ivChat,
      AppCompatImageView ivLeft, AppCompatImageView ivRight, AppCompatImageView ivShare,
      AppCompatImageView ivzoomIn, SeekBar seekProgress, CustomTextView tvMaterial,
      CustomTextView tvSubj, CustomTextView tvTime, CustomTextView tvTitle,
      AppCompatButton viewButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerLayout = centerLayout;
    this.countTV = countTV;
    this.documentProgressBar = documentProgressBar;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.downloadPDFButton = downloadPDFButton;
    this.ivBackImageDocumnt = ivBackImageDocumnt;
    this.ivBackView = ivBackView;
    this.ivBookmark = ivBookmark;
    this.ivChat = ivChat;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivShare = ivShare;
    this.ivzoomIn = ivzoomIn;
    this.seekProgress = seekProgress;
    this.tvMaterial = tvMaterial;
    this.tvSubj = tvSubj;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewButton = viewButton;
  }

  /**
   * Abstract so the subclass can store the model, set its dirty bit and request a rebind in one
   * step.
   */
  public abstract void setView(@Nullable DocumentViewModel View);

  @Nullable
  public DocumentViewModel getView() {
    return mView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated root is not
   * added to it.
   */
  @NonNull
  public static OverviewDocumentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverviewDocumentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverviewDocumentViewerBinding>inflateInternal(inflater, R.layout.overview_document_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static OverviewDocumentViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverviewDocumentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so layout_ attributes on the root get no
    // parent to apply to.
    return ViewDataBinding.<OverviewDocumentViewerBinding>inflateInternal(inflater, R.layout.overview_document_viewer, null, false, component);
  }

  public static OverviewDocumentViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverviewDocumentViewerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for view belongs to overview_document_viewer.
    return (OverviewDocumentViewerBinding)bind(component, view, R.layout.overview_document_viewer);
  }
}
