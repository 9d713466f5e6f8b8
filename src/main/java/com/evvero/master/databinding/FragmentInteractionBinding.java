/*
 * Base binding type for the interaction fragment layout, paired with ChatViewModel. It stores the
 * view model reference and offers static factories that inflate R.layout.fragment_interaction or
 * bind an already inflated view of it. The non-deprecated overloads supply DataBindingUtil's
 * default component to the deprecated ones. Those pass the layout id to ViewDataBinding, which
 * returns the concrete subclass implementing setViewModel.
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
 * Data-binding class of R.layout.fragment_interaction, written in the form of the generated ones beside it.
 */
public abstract class FragmentInteractionBinding extends ViewDataBinding {
  /**
   * Shared with the subclass; remains null until setViewModel or setVariable assigns it.
   */
  @Bindable
  protected ChatViewModel mViewModel;

  /**
   * Passes the component, root and observed-field count straight to ViewDataBinding.
   */
  protected FragmentInteractionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ChatViewModel viewModel);

  /**
   * Returns the last assigned ChatViewModel, or null if none was assigned.
   */
  @Nullable
  public ChatViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInteractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInteractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInteractionBinding>inflateInternal(inflater, R.layout.fragment_interaction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInteractionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentInteractionBinding>inflateInternal(inflater, R.layout.fragment_interaction, null, false, component);
  }

  /**
   * Intended for a view inflated from this layout, as binding is keyed by the layout id below.
   */
  public static FragmentInteractionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInteractionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentInteractionBinding)bind(component, view, R.layout.fragment_interaction);
  }
}
