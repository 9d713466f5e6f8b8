/*
 * Declares the binding type for activity_quiz_question, keeping a QuizQuestionActivityViewModel
 * under the viewModel variable and exposing inflate and bind factories. Each overload without a
 * component substitutes DataBindingUtil.getDefaultComponent() and forwards to a deprecated
 * overload. That overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_quiz_question and casts the result to this type.
 * ActivityQuizQuestionBindingImpl provides setViewModel.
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
import com.evvero.master.ui.activity.quizQuestion.QuizQuestionActivityViewModel;

/*
 * Data-binding class of R.layout.activity_quiz_question, written in the form of the generated ones beside it.
 */
public abstract class ActivityQuizQuestionBinding extends ViewDataBinding {
  /**
   * The subclass setter writes this field and getViewModel reads it, so it is null until a model
   * is set.
   */
  @Bindable
  protected QuizQuestionActivityViewModel mViewModel;

  protected ActivityQuizQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable QuizQuestionActivityViewModel viewModel);

  @Nullable
  public QuizQuestionActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQuizQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuizQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuizQuestionBinding>inflateInternal(inflater, R.layout.activity_quiz_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuizQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Calls inflateInternal with a null parent and false, so the view has no parent.
    return ViewDataBinding.<ActivityQuizQuestionBinding>inflateInternal(inflater, R.layout.activity_quiz_question, null, false, component);
  }

  public static ActivityQuizQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuizQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from activity_quiz_question for this cast to hold.
    return (ActivityQuizQuestionBinding)bind(component, view, R.layout.activity_quiz_question);
  }
}
