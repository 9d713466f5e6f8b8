/*
 * Declares the abstract binding for the quiz item layout: it holds one final reference per view in
 * R.layout.item_quiz_view and a bindable EventItem. The static inflate and bind methods are the
 * entry points for creating a binding. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those deprecated overloads
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. A concrete
 * subclass supplies setQuizItem and looks up the views it passes to the constructor.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.caldevio.sdk.model.events.EventItem;

@SuppressWarnings("unchecked")
public abstract class ItemQuizViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView actionImv;

  @NonNull
  public final AppCompatTextView enrollView;

  @NonNull
  public final View firstItembgView;

  @NonNull
  public final AppCompatImageView greentickIV;

  @NonNull
  public final LinearLayout liveView;

  @NonNull
  public final AppCompatImageView quizIV;

  @NonNull
  public final ConstraintLayout quizMainView;

  @NonNull
  public final AppCompatTextView quizTimerView;

  @NonNull
  public final AppCompatTextView tvDesrp;

  @NonNull
  public final AppCompatTextView tvJoin;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RelativeLayout viewContainer;

  @NonNull
  public final AppCompatTextView viewResultsView;

  /**
   * Holds the item last given to the subclass's setQuizItem, and getQuizItem returns it as is.
   * Neither constructor assigns it, so it stays null until a setter call.
   */
  @Bindable
  protected EventItem mQuizItem;

  /**
   * Each view argument is stored unchanged in its final field. The subclass finds and casts these
   * views before calling, and passes 0 for _localFieldCount because it observes no fields.
   */
  protected ItemQuizViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView actionImv, AppCompatTextView enrollView, View firstItembgView,
      AppCompatImageView greentickIV, LinearLayout liveView, AppCompatImageView quizIV,
      ConstraintLayout quizMainView, AppCompatTextView quizTimerView, AppCompatTextView tvDesrp,
      AppCompatTextView tvJoin, AppCompatTextView tvTitle, RelativeLayout viewContainer,
      AppCompatTextView viewResultsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImv = actionImv;
    this.enrollView = enrollView;
    this.firstItembgView = firstItembgView;
    this.greentickIV = greentickIV;
    this.liveView = liveView;
    this.quizIV = quizIV;
    this.quizMainView = quizMainView;
    this.quizTimerView = quizTimerView;
    this.tvDesrp = tvDesrp;
    this.tvJoin = tvJoin;
    this.tvTitle = tvTitle;
    this.viewContainer = viewContainer;
    this.viewResultsView = viewResultsView;
  }

  public abstract void setQuizItem(@Nullable EventItem quizItem);

  @Nullable
  public EventItem getQuizItem() {
    return mQuizItem;
  }

  @NonNull
  public static ItemQuizViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers that supply no component get the default one here, so this overload and the
    // deprecated one give the same result for the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuizViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters, as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemQuizViewBinding>inflateInternal(inflater, R.layout.item_quiz_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemQuizViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemQuizViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and a false attach flag give a detached view with no parent layout parameters;
    // the caller must add it to a parent itself.
    return ViewDataBinding.<ItemQuizViewBinding>inflateInternal(inflater, R.layout.item_quiz_view, null, false, bindingComponent);
  }

  @NonNull
  public static ItemQuizViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuizViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view tree was inflated from item_quiz_view, because that layout id is
    // what the lookup is given.
    return (ItemQuizViewBinding)bind(bindingComponent, view, R.layout.item_quiz_view);
  }
}
