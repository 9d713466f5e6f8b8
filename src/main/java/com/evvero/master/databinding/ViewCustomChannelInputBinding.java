/*
 * Declares the typed holder for the custom channel input layout, whose text field is a
 * MentionEditText. It keeps one final field per view, filled once by the constructor, plus static
 * inflate and bind entry points. Every inflate overload ends in inflateInternal with
 * R.layout.view_custom_channel_input, and the forms without a component argument pass
 * DataBindingUtil's default component. bind casts what the base class returns for an existing
 * view. Subclasses must supply the views in the constructor's parameter order.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.uikit.widgets.MentionEditText;
import com.evvero.master.R;

public abstract class ViewCustomChannelInputBinding extends ViewDataBinding {
  /**
   * Each view field is annotated NonNull and is assigned exactly once, in the constructor.
   */
  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final TextView camera;

  @NonNull
  public final View dividerHori;

  @NonNull
  public final AppCompatImageView emojiButton;

  @NonNull
  public final RecyclerView emojiPanel;

  @NonNull
  public final TextView file;

  @NonNull
  public final SwitchCompat highlightSwitch;

  @NonNull
  public final MentionEditText input;

  @NonNull
  public final AppCompatImageView leftButton;

  @NonNull
  public final LinearLayout menuPanel;

  @NonNull
  public final TextView photo;

  @NonNull
  public final TextView replyPanel;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final Guideline topLine;

  @NonNull
  public final AppCompatImageView voiceMessageButton;

  /**
   * _localFieldCount goes to the base class unchanged, and the views follow in a fixed order that
   * subclasses must match. Swapping two TextViews or two AppCompatImageViews would still compile
   * but would point the fields at the wrong views.
   */
  protected ViewCustomChannelInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout baseLayout, TextView camera, View dividerHori, AppCompatImageView emojiButton,
      RecyclerView emojiPanel, TextView file, SwitchCompat highlightSwitch, MentionEditText input,
      AppCompatImageView leftButton, LinearLayout menuPanel, TextView photo, TextView replyPanel,
      AppCompatImageView sendButton, Guideline topLine, AppCompatImageView voiceMessageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.camera = camera;
    this.dividerHori = dividerHori;
    this.emojiButton = emojiButton;
    this.emojiPanel = emojiPanel;
    this.file = file;
    this.highlightSwitch = highlightSwitch;
    this.input = input;
    this.leftButton = leftButton;
    this.menuPanel = menuPanel;
    this.photo = photo;
    this.replyPanel = replyPanel;
    this.sendButton = sendButton;
    this.topLine = topLine;
    this.voiceMessageButton = voiceMessageButton;
  }

  @NonNull
  public static ViewCustomChannelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomChannelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through, so with attachToRoot false the layout params come
    // from root but the view is not added to it.
    return ViewDataBinding.<ViewCustomChannelInputBinding>inflateInternal(inflater, R.layout.view_custom_channel_input, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomChannelInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomChannelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the view is inflated detached and gets no parent layout params.
    return ViewDataBinding.<ViewCustomChannelInputBinding>inflateInternal(inflater, R.layout.view_custom_channel_input, null, false, component);
  }

  public static ViewCustomChannelInputBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCustomChannelInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as the channel input layout and casts the result to this type.
    return (ViewCustomChannelInputBinding)bind(component, view, R.layout.view_custom_channel_input);
  }
}
