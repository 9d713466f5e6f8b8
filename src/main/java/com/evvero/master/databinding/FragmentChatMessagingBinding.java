/*
 * Gives the chat messaging layout a typed binding that holds one ChatViewModel variable. The plain
 * inflate and bind methods fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take a component. Those overloads call ViewDataBinding to inflate
 * R.layout.fragment_chat_messaging or to bind an existing view. The concrete subclass implements
 * setViewModel, and getViewModel returns the shared protected field.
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
import com.evvero.master.ui.screens.live.player.chat.ChatViewModel;

/*
 * Data-binding class of R.layout.fragment_chat_messaging, written in the form of the generated ones beside it.
 */
public abstract class FragmentChatMessagingBinding extends ViewDataBinding {
  /**
   * Last model passed to setViewModel, or null before any is set.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  protected FragmentChatMessagingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChatMessagingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatMessagingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged, so true attaches the inflated tree to root
    // immediately.
    return ViewDataBinding.<FragmentChatMessagingBinding>inflateInternal(inflater, R.layout.fragment_chat_messaging, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatMessagingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the returned root must be added to a container by the
    // caller.
    return ViewDataBinding.<FragmentChatMessagingBinding>inflateInternal(inflater, R.layout.fragment_chat_messaging, null, false, component);
  }

  public static FragmentChatMessagingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatMessagingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the inherited bind returns; if the view belongs to a different binding type,
    // ClassCastException is thrown.
    return (FragmentChatMessagingBinding)bind(component, view, R.layout.fragment_chat_messaging);
  }
}
