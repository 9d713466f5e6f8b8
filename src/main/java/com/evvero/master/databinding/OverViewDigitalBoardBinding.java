/*
 * Declares the binding for the over_view_digital_board layout. It exposes twenty-four views as
 * final fields: three AppCompatButtons, a LinearLayout, a FrameLayout, three TextViews, four
 * CustomTextViews, five AppCompatImageViews, five plain Views, an ExoPlayer DefaultTimeBar and a
 * SeekBar. It also holds a @Bindable ExoPlayerViewModel named secondaryUser. The concrete subclass
 * maps the views and implements setSecondaryUser, while getSecondaryUser returns the stored field.
 * The static inflate and bind overloads all resolve to R.layout.over_view_digital_board, using
 * DataBindingUtil's default component when none is passed.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.evvero.master.R;
import com.evvero.master.ui.screens.live.player.exoplayer.ExoPlayerViewModel;
import com.evvero.master.view.CustomTextView;

public abstract class OverViewDigitalBoardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnGoLive;

  @NonNull
  public final AppCompatButton btnGoStartOver;

  @NonNull
  public final AppCompatButton btnLive;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView divderTxtViw;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final FrameLayout exoCenterView;

  @NonNull
  public final View exoCenterViewBackground;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final View exoEmbeddedTransportControls;

  @NonNull
  public final TextView exoPosition;

  /**
   * exoProgress is the ExoPlayer UI DefaultTimeBar; seekProgress below is a separate platform
   * SeekBar, and the two are distinct fields.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final AppCompatImageView ivBackImage;

  @NonNull
  public final View ivBackView;

  @NonNull
  public final AppCompatImageView ivBookmarkPlayerTV;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final CustomTextView playerTitle1;

  @NonNull
  public final CustomTextView playerTitle2;

  @NonNull
  public final SeekBar seekProgress;

  @NonNull
  public final CustomTextView tvMaterial;

  @NonNull
  public final CustomTextView tvTime;

  @Bindable
  protected ExoPlayerViewModel mSecondaryUser;

  /**
   * Parameters come in the same alphabetical order as the fields. Several share a type, such as
   * the five plain Views or the five AppCompatImageViews, so a swapped argument would still
   * compile and bind the wrong view. _localFieldCount is how many observable fields the subclass
   * tracks.
   */
  protected OverViewDigitalBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnGoLive, AppCompatButton btnGoStartOver, AppCompatButton btnLive,
      LinearLayout buttonLayout, TextView divderTxtViw, View dot1, View dot2,
      FrameLayout exoCenterView, View exoCenterViewBackground, TextView exoDuration,
      View exoEmbeddedTransportControls, TextView exoPosition, DefaultTimeBar exoProgress,
      AppCompatImageView ivBackImage, View ivBackView, AppCompatImageView ivBookmarkPlayerTV,
      AppCompatImageView ivChat, AppCompatImageView ivSetting, AppCompatImageView ivShare,
      CustomTextView playerTitle1, CustomTextView playerTitle2, SeekBar seekProgress,
      CustomTextView tvMaterial, CustomTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoLive = btnGoLive;
    this.btnGoStartOver = btnGoStartOver;
    this.btnLive = btnLive;
    this.buttonLayout = buttonLayout;
    this.divderTxtViw = divderTxtViw;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.exoCenterView = exoCenterView;
    this.exoCenterViewBackground = exoCenterViewBackground;
    this.exoDuration = exoDuration;
    this.exoEmbeddedTransportControls = exoEmbeddedTransportControls;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.ivBackImage = ivBackImage;
    this.ivBackView = ivBackView;
    this.ivBookmarkPlayerTV = ivBookmarkPlayerTV;
    this.ivChat = ivChat;
    this.ivSetting = ivSetting;
    this.ivShare = ivShare;
    this.playerTitle1 = playerTitle1;
    this.playerTitle2 = playerTitle2;
    this.seekProgress = seekProgress;
    this.tvMaterial = tvMaterial;
    this.tvTime = tvTime;
  }

  /**
   * Abstract; the concrete binding decides how the value is stored and bound.
   */
  public abstract void setSecondaryUser(@Nullable ExoPlayerViewModel secondaryUser);

  @Nullable
  public ExoPlayerViewModel getSecondaryUser() {
    return mSecondaryUser;
  }

  @NonNull
  public static OverViewDigitalBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverViewDigitalBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverViewDigitalBoardBinding>inflateInternal(inflater, R.layout.over_view_digital_board, root, attachToRoot, component);
  }

  @NonNull
  public static OverViewDigitalBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverViewDigitalBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root view.
    return ViewDataBinding.<OverViewDigitalBoardBinding>inflateInternal(inflater, R.layout.over_view_digital_board, null, false, component);
  }

  public static OverViewDigitalBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverViewDigitalBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for this view under the over_view_digital_board layout id and casts it
    // to this type.
    return (OverViewDigitalBoardBinding)bind(component, view, R.layout.over_view_digital_board);
  }
}
