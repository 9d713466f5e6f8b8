/*
 * Declares typed view handles and a view model slot for the fragment_quiz_leader_board_new layout,
 * plus static factories that create them. The inflate overloads hand the layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads hand it to ViewDataBinding.bind. Either
 * way the library builds a concrete subclass, which passes every view to the protected constructor
 * and implements setViewModel. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants, so each creation
 * path ends in one library call.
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

/**
 * Abstract because setViewModel is left to the concrete subclass. Every view field is final and
 * set once in the constructor, so each keeps pointing at the same view for the binding's lifetime.
 */
public abstract class FragmentQuizLeaderBoardNewBinding extends ViewDataBinding {
  @NonNull
  public final com.evvero.master.view.CustomTextView attemptsSelectedV;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier1;

  @NonNull
  public final androidx.appcompat.widget.Toolbar customtoolBar;

  /**
   * Typed only as View, so callers get just View methods unless they cast.
   */
  @NonNull
  public final View errorLayout;

  /**
   * A separate handle from errorLayout; the concrete subclass obtains this one from a layout tag
   * rather than by id.
   */
  @NonNull
  public final android.widget.RelativeLayout errorRelativeLayout;

  @NonNull
  public final androidx.cardview.widget.CardView fastestFingerCardView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView ffNameTV;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView ffValueTV;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView image;

  @NonNull
  public final TextView leaderBoardcashPrizeTV;

  @NonNull
  public final TextView leaderBoardrewardValueTV;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout leaderItemlinearLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout listViewHeaderLayout;

  /**
   * Like errorLayout, a plain View handle.
   */
  @NonNull
  public final View noResultsLayout;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final TextView rankTV;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rewardLeaderList;

  @NonNull
  public final com.evvero.master.view.CustomTextView rewards;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvLeaderBoardView;

  /**
   * Spinner handle; it comes from the sp_over_all_score id.
   */
  @NonNull
  public final android.widget.Spinner spOverAllScore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewNumber;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleUserText2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleUserText3;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleUserText4;

  @NonNull
  public final android.widget.LinearLayout titledescLayout;

  @NonNull
  public final android.widget.LinearLayout topLayout;

  @NonNull
  public final com.evvero.master.view.CustomTextView tvLeaderboxTV;

  @Bindable
  protected QuizLeaderBoardViewModel mViewModel;

  protected FragmentQuizLeaderBoardNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView attemptsSelectedV, Barrier barrier1, Toolbar customtoolBar,
      View errorLayout, RelativeLayout errorRelativeLayout, CardView fastestFingerCardView,
      AppCompatTextView ffNameTV, AppCompatTextView ffValueTV, AppCompatImageView image,
      TextView leaderBoardcashPrizeTV, TextView leaderBoardrewardValueTV,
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

  /**
   * Left abstract so each concrete binding decides what storing a model triggers.
   */
  public abstract void setViewModel(@Nullable QuizLeaderBoardViewModel viewModel);

  /**
   * Returns whatever was last stored, or null if no model was set.
   */
  @Nullable
  public QuizLeaderBoardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses whatever default component DataBindingUtil holds, which may be null.
   */
  @NonNull
  public static FragmentQuizLeaderBoardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters, following LayoutInflater's rules.
   */
  @NonNull
  @Deprecated
  public static FragmentQuizLeaderBoardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizLeaderBoardNewBinding>inflateInternal(inflater, R.layout.fragment_quiz_leader_board_new, root, attachToRoot, component);
  }

  /**
   * Builds the tree with no parent at all.
   */
  @NonNull
  public static FragmentQuizLeaderBoardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the tree is built detached and without parent-derived layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentQuizLeaderBoardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizLeaderBoardNewBinding>inflateInternal(inflater, R.layout.fragment_quiz_leader_board_new, null, false, component);
  }

  /**
   * For a view tree that was already inflated from this layout elsewhere.
   */
  @NonNull
  public static FragmentQuizLeaderBoardNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library resolves the binding for this layout id from the view, and the cast assumes the
   * result is of this class.
   */
  @NonNull
  @Deprecated
  public static FragmentQuizLeaderBoardNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentQuizLeaderBoardNewBinding)bind(component, view, R.layout.fragment_quiz_leader_board_new);
  }
}
