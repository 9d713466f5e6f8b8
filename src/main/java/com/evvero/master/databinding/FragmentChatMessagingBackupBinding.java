/*
 * Exposes final typed references to the views of the fragment_chat_messaging_backup layout,
 * together with a nullable ChatViewModel. The views include layout containers, three WebRTC
 * SurfaceViewRenderer video surfaces, two RecyclerViews, an EditText, and assorted image and text
 * views. The inflate overloads funnel into ViewDataBinding.inflateInternal with that layout id,
 * and the bind overloads wrap a view tree that already exists.
 * FragmentChatMessagingBackupBindingImpl supplies the views through the protected constructor and
 * implements setViewModel, while this class only reads the view model back.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;
import com.evvero.master.ui.screens.live.player.chat.ChatViewModel;

import org.webrtc.SurfaceViewRenderer;

public abstract class FragmentChatMessagingBackupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatIV;

  @NonNull
  public final RelativeLayout chatIndicatorLayout;

  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final View chatLineView;

  @NonNull
  public final LinearLayout errorLayout1;

  @NonNull
  public final TextView errortitle;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Nothing in this binding binds text to this field, so callers read and write its contents
   * directly.
   */
  @NonNull
  public final EditText messagingEditTextEntryField;

  @NonNull
  public final AppCompatImageView messagingImageViewSend;

  @NonNull
  public final RelativeLayout messagingLayout;

  /**
   * No adapter is set by the binding, so the owner must attach one before any items can appear.
   * The same holds for partcipantsRecyclerView.
   */
  @NonNull
  public final RecyclerView messagingRecyclerView;

  @NonNull
  public final FrameLayout metaInfoFragment1;

  @NonNull
  public final RelativeLayout myvideoLayout;

  /**
   * A SurfaceViewRenderer from the WebRTC library. The binding only holds the reference, so
   * initializing and releasing the renderer stays the caller's job.
   */
  @NonNull
  public final SurfaceViewRenderer myvideoRenderer;

  @NonNull
  public final View partcipantsLineView;

  @NonNull
  public final RecyclerView partcipantsRecyclerView;

  @NonNull
  public final ImageView participant1IV;

  @NonNull
  public final ImageView participant2IV;

  @NonNull
  public final ImageView participantIV1;

  @NonNull
  public final TextView participantTV1;

  @NonNull
  public final TextView participantTV2;

  @NonNull
  public final TextView participantsCountTV;

  @NonNull
  public final ImageView participantsIV;

  @NonNull
  public final RelativeLayout participantsIndicatorLayout;

  @NonNull
  public final RelativeLayout participantsLayout;

  /**
   * renderer1, renderer2 and myvideoRenderer share one type, so the only thing that keeps them
   * apart is their position in the constructor.
   */
  @NonNull
  public final SurfaceViewRenderer renderer1;

  @NonNull
  public final SurfaceViewRenderer renderer2;

  @NonNull
  public final AppCompatImageView sadavatarImageview;

  @NonNull
  public final LinearLayout tabLinearLayout;

  @NonNull
  public final TextView pelnoviaTitleTV;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final RelativeLayout videoRendererLayout1;

  @NonNull
  public final RelativeLayout videoRendererLayout2;

  @NonNull
  public final AppCompatImageView warningMsgCloseIV;

  @NonNull
  public final RelativeLayout warningMsgRelativeLayout;

  @NonNull
  public final TextView yourNameTV;

  /**
   * Stays null until setViewModel runs. The Impl stores the value without setting a dirty bit or
   * notifying observers, so nothing in the layout reacts to it.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * The argument order must match the Impl's call exactly. Many parameters share a type, and
   * RelativeLayout alone appears nine times, so a misplaced argument compiles and binds the wrong
   * view without any error.
   */
  protected FragmentChatMessagingBackupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView chatIV, RelativeLayout chatIndicatorLayout,
      RelativeLayout chatLayout, View chatLineView, LinearLayout errorLayout1, TextView errortitle,
      CoordinatorLayout mainContent, EditText messagingEditTextEntryField,
      AppCompatImageView messagingImageViewSend, RelativeLayout messagingLayout,
      RecyclerView messagingRecyclerView, FrameLayout metaInfoFragment1, RelativeLayout myvideoLayout,
      SurfaceViewRenderer myvideoRenderer, View partcipantsLineView,
      RecyclerView partcipantsRecyclerView, ImageView participant1IV, ImageView participant2IV,
      ImageView participantIV1, TextView participantTV1, TextView participantTV2,
      TextView participantsCountTV, ImageView participantsIV, RelativeLayout participantsIndicatorLayout,
      RelativeLayout participantsLayout, SurfaceViewRenderer renderer1, SurfaceViewRenderer renderer2,
      AppCompatImageView sadavatarImageview, LinearLayout tabLinearLayout, TextView pelnoviaTitleTV,
      LinearLayout videoLayout, RelativeLayout videoRendererLayout1, RelativeLayout videoRendererLayout2,
      AppCompatImageView warningMsgCloseIV, RelativeLayout warningMsgRelativeLayout,
      TextView yourNameTV) {
    // The Impl passes 0 as _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatIV = chatIV;
    this.chatIndicatorLayout = chatIndicatorLayout;
    this.chatLayout = chatLayout;
    this.chatLineView = chatLineView;
    this.errorLayout1 = errorLayout1;
    this.errortitle = errortitle;
    this.mainContent = mainContent;
    this.messagingEditTextEntryField = messagingEditTextEntryField;
    this.messagingImageViewSend = messagingImageViewSend;
    this.messagingLayout = messagingLayout;
    this.messagingRecyclerView = messagingRecyclerView;
    this.metaInfoFragment1 = metaInfoFragment1;
    this.myvideoLayout = myvideoLayout;
    this.myvideoRenderer = myvideoRenderer;
    this.partcipantsLineView = partcipantsLineView;
    this.partcipantsRecyclerView = partcipantsRecyclerView;
    this.participant1IV = participant1IV;
    this.participant2IV = participant2IV;
    this.participantIV1 = participantIV1;
    this.participantTV1 = participantTV1;
    this.participantTV2 = participantTV2;
    this.participantsCountTV = participantsCountTV;
    this.participantsIV = participantsIV;
    this.participantsIndicatorLayout = participantsIndicatorLayout;
    this.participantsLayout = participantsLayout;
    this.renderer1 = renderer1;
    this.renderer2 = renderer2;
    this.sadavatarImageview = sadavatarImageview;
    this.tabLinearLayout = tabLinearLayout;
    this.pelnoviaTitleTV = pelnoviaTitleTV;
    this.videoLayout = videoLayout;
    this.videoRendererLayout1 = videoRendererLayout1;
    this.videoRendererLayout2 = videoRendererLayout2;
    this.warningMsgCloseIV = warningMsgCloseIV;
    this.warningMsgRelativeLayout = warningMsgRelativeLayout;
    this.yourNameTV = yourNameTV;
  }

  /**
   * The Impl only assigns mViewModel here.
   */
  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChatMessagingBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatMessagingBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case the tree is not attached and takes no layout params from a
    // parent.
    return ViewDataBinding.<FragmentChatMessagingBackupBinding>inflateInternal(inflater, R.layout.fragment_chat_messaging_backup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatMessagingBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatMessagingBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add getRoot() to a container.
    return ViewDataBinding.<FragmentChatMessagingBackupBinding>inflateInternal(inflater, R.layout.fragment_chat_messaging_backup, null, false, component);
  }

  public static FragmentChatMessagingBackupBinding bind(@NonNull View view) {
    // Wraps an existing fragment_chat_messaging_backup tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatMessagingBackupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of that layout's tree, and the result is cast to this type.
    return (FragmentChatMessagingBackupBinding)bind(component, view, R.layout.fragment_chat_messaging_backup);
  }
}
