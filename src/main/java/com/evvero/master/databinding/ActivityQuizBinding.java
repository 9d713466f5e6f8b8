/*
 * Declares the binding type of activity_quiz, holding a QuizViewModel for the viewModel variable.
 * Inflate and bind factories route through DataBindingUtil.getDefaultComponent() and then through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_quiz. Callers get
 * this abstract type, while the cast in bind relies on ActivityQuizBindingImpl being the instance
 * created for this layout.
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
import com.evvero.master.ui.activity.quiz.QuizViewModel;

/*
 * Data-binding class of R.layout.activity_quiz, written in the form of the generated ones beside it.
 */
public abstract class ActivityQuizBinding extends ViewDataBinding {
  /**
   * Set through the abstract setViewModel and read back by getViewModel; it is null until
   * assigned.
   */
  @Bindable
  protected QuizViewModel mViewModel;

  protected ActivityQuizBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable QuizViewModel viewModel);

  @Nullable
  public QuizViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuizBinding>inflateInternal(inflater, R.layout.activity_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach: the view comes back detached.
    return ViewDataBinding.<ActivityQuizBinding>inflateInternal(inflater, R.layout.activity_quiz, null, false, component);
  }

  public static ActivityQuizBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload performs the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuizBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuizBinding)bind(component, view, R.layout.activity_quiz);
  }
}
