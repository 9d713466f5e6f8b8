/*
 * Exposes the views of a quiz leaderboard screen as public final fields, together with a bindable
 * view-model slot and static factories for the fragment_quiz_leader_board layout. The constructor
 * copies each of its 27 view arguments into the field of the same name, so the subclass that calls
 * it decides which inflated view ends up where. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads call
 * inflateInternal or bind with the layout id. The class is abstract and declares setViewModel
 * without a body, so any instance a caller gets back is a concrete subclass.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;
import com.evvero.master.ui.screens.quiz.leader.board.QuizLeaderBoardViewModel;
import com.evvero.master.view.CustomTextView;

public abstract class FragmentQuizLeaderBoardBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView attemptsSelectedV;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Toolbar customtoolBar;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View errorLayout;

  @NonNull
  public final RelativeLayout errorRelativeLayout;

  @NonNull
  public final CardView fastestFingerCardView;

  @NonNull
  public final AppCompatTextView ffNameTV;

  @NonNull
  public final AppCompatTextView ffValueTV;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView leaderBoardcashPrizeTV;

  @NonNull
  public final TextView leaderBoardrewardValueTV;

  @NonNull
  public final ConstraintLayout leaderItemlinearLayout;

  @NonNull
  public final ConstraintLayout listViewHeaderLayout;

  /**
   * Also a plain View, so showing or hiding it goes through View methods unless the caller casts
   * it.
   */
  @NonNull
  public final View noResultsLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rankTV;

  @NonNull
  public final RecyclerView rewardLeaderList;

  @NonNull
  public final CustomTextView rewards;

  @NonNull
  public final RecyclerView rvLeaderBoardView;

  /**
   * Held as a Spinner, so an adapter and a selection listener can be set through this field
   * without a cast.
   */
  @NonNull
  public final Spinner spOverAllScore;

  @NonNull
  public final AppCompatTextView textViewNumber;

  @NonNull
  public final AppCompatTextView titleUserText2;

  @NonNull
  public final AppCompatTextView titleUserText3;

  @NonNull
  public final AppCompatTextView titleUserText4;

  @NonNull
  public final LinearLayout titledescLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final CustomTextView tvLeaderboxTV;

  /**
   * Written only by the subclass's setViewModel and read back through getViewModel, which returns
   * null until a model is set.
   */
  @Bindable
  protected QuizLeaderBoardViewModel mViewModel;

  /**
   * Performs no checks and stores each argument as given. A null passed in by the subclass stays
   * null, despite the NonNull marks on the fields.
   */
  protected FragmentQuizLeaderBoardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView attemptsSelectedV, Barrier barrier1,
      Toolbar customtoolBar, View errorLayout, RelativeLayout errorRelativeLayout,
      CardView fastestFingerCardView, AppCompatTextView ffNameTV, AppCompatTextView ffValueTV,
      AppCompatImageView image, TextView leaderBoardcashPrizeTV, TextView leaderBoardrewardValueTV,
      ConstraintLayout leaderItemlinearLayout, ConstraintLayout listViewHeaderLayout,
      View noResultsLayout, ProgressBar progressBar, TextView rankTV,
      RecyclerView rewardLeaderList, CustomTextView rewards, RecyclerView rvLeaderBoardView,
      Spinner spOverAllScore, AppCompatTextView textViewNumber, AppCompatTextView titleUserText2,
      AppCompatTextView titleUserText3, AppCompatTextView titleUserText4,
      LinearLayout titledescLayout, LinearLayout topLayout, CustomTextView tvLeaderboxTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attemptsSelectedV = attemptsSelectedV;
    this.barrier1 = barrier1;
    this.customtoolBar = customtoolBar;
    this.errorLayout = errorLayout;
    this.errorRelativeLayout = errorRelativeLayout;
    this.fastestFingerCardView = fastestFingerCardView;
    this.ffNameTV = ffNameTV;
    this.ffValueTV = ffValueTV;
    this.image = image;
    this.leaderBoardcashPrizeTV = leaderBoardcashPrizeTV;
    this.leaderBoardrewardValueTV = leaderBoardrewardValueTV;
    this.leaderItemlinearLayout = leaderItemlinearLayout;
    this.listViewHeaderLayout = listViewHeaderLayout;
    this.noResultsLayout = noResultsLayout;
    this.progressBar = progressBar;
    this.rankTV = rankTV;
    this.rewardLeaderList = rewardLeaderList;
    this.rewards = rewards;
    this.rvLeaderBoardView = rvLeaderBoardView;
    this.spOverAllScore = spOverAllScore;
    this.textViewNumber = textViewNumber;
    this.titleUserText2 = titleUserText2;
    this.titleUserText3 = titleUserText3;
    this.titleUserText4 = titleUserText4;
    this.titledescLayout = titledescLayout;
    this.topLayout = topLayout;
    this.tvLeaderboxTV = tvLeaderboxTV;
  }

  public abstract void setViewModel(@Nullable QuizLeaderBoardViewModel viewModel);

  @Nullable
  public QuizLeaderBoardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot true the new views are added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentQuizLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id and the given component straight to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentQuizLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizLeaderBoardBinding>inflateInternal(inflater, R.layout.fragment_quiz_leader_board, root, attachToRoot, component);
  }

  /**
   * Inflates with a null root and attachToRoot false, as the two-argument variant below shows, so
   * no container supplies layout parameters.
   */
  @NonNull
  public static FragmentQuizLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizLeaderBoardBinding>inflateInternal(inflater, R.layout.fragment_quiz_leader_board, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_quiz_leader_board, using the default component.
   */
  public static FragmentQuizLeaderBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the library builds the binding for this layout, then casts the result
   * to this type.
   */
  @Deprecated
  public static FragmentQuizLeaderBoardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuizLeaderBoardBinding)bind(component, view, R.layout.fragment_quiz_leader_board);
  }
}
