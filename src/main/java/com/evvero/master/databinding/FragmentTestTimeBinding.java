/*
 * Exposes the views of the fragment_test_time layout as final, non-null fields and holds one
 * bindable TestSharedViewModel reference. Callers get an instance from a static inflate overload,
 * which inflates the layout, or from bind, which wraps a view that was already inflated. Every
 * route ends in ViewDataBinding's inflateInternal or bind with the same layout id. A concrete
 * subclass finds the views, passes them to the protected constructor and implements setViewModel.
 * getViewModel returns whatever that subclass last stored.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.testtime.TestSharedViewModel;

@SuppressWarnings("unused")
public abstract class FragmentTestTimeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView clockIv;

  @NonNull
  public final AppCompatButton endTestBtn;

  @NonNull
  public final ImageView instructionIv;

  @NonNull
  public final LinearLayout prevBtn;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final LinearLayout questionsNav;

  @NonNull
  public final TextView questionsTv;

  @NonNull
  public final AppCompatButton saveNextBtn;

  @NonNull
  public final LinearLayout statusBar;

  @NonNull
  public final FrameLayout testFragment;

  @NonNull
  public final TextView timerTv;

  /**
   * Only the subclass's setViewModel writes this field, and it stays null until that call, so
   * getViewModel can return null.
   */
  @Bindable
  protected TestSharedViewModel mViewModel;

  /**
   * Views arrive already located and in a fixed parameter order. Several parameters share a type,
   * such as the two AppCompatButtons and the four LinearLayouts, so two swapped arguments still
   * compile but put the wrong view in a field.
   */
  protected FragmentTestTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionBar, ImageView clockIv, AppCompatButton endTestBtn,
      ImageView instructionIv, LinearLayout prevBtn, LinearLayout progressBar,
      LinearLayout questionsNav, TextView questionsTv, AppCompatButton saveNextBtn,
      LinearLayout statusBar, FrameLayout testFragment, TextView timerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.clockIv = clockIv;
    this.endTestBtn = endTestBtn;
    this.instructionIv = instructionIv;
    this.prevBtn = prevBtn;
    this.progressBar = progressBar;
    this.questionsNav = questionsNav;
    this.questionsTv = questionsTv;
    this.saveNextBtn = saveNextBtn;
    this.statusBar = statusBar;
    this.testFragment = testFragment;
    this.timerTv = timerTv;
  }

  /**
   * Abstract, so the concrete binding decides what storing the view model involves.
   */
  public abstract void setViewModel(@Nullable TestSharedViewModel viewModel);

  @Nullable
  public TestSharedViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component. With attachToRoot true the inflated layout is
   * added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentTestTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit component and passes it unchanged, together with this layout's id, to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentTestTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestTimeBinding>inflateInternal(inflater, R.layout.fragment_test_time, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentTestTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTestTimeBinding>inflateInternal(inflater, R.layout.fragment_test_time, null, false, component);
  }

  /**
   * Wraps a view that is already the root of an inflated fragment_test_time layout, instead of
   * inflating new views.
   */
  public static FragmentTestTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The downcast relies on bind returning this layout's binding type for
   * R.layout.fragment_test_time.
   */
  @Deprecated
  public static FragmentTestTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTestTimeBinding)bind(component, view, R.layout.fragment_test_time);
  }
}
