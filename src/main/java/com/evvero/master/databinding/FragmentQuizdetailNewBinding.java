/*
 * Holds typed references to the views of the fragment_quizdetail_new layout and a bindable
 * QuizDetailsViewModel slot. Callers get an instance from the static inflate or bind factories,
 * which pass the layout id to ViewDataBinding; the library then creates the concrete subclass.
 * That subclass's constructor looks up each view and hands it to the protected constructor here,
 * which copies it into a final field. The view model is stored by the concrete setViewModel and
 * read back through getViewModel, so it is null until something sets it.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvero.master.R;
import com.evvero.master.ui.screens.quiz.details.QuizDetailsViewModel;

/**
 * Abstract because setViewModel has no body here; the factories return the concrete subclass,
 * typed as this class.
 */
public abstract class FragmentQuizdetailNewBinding extends ViewDataBinding {

  /**
   * Every view field is public, final and marked non-null, and each is assigned once in the
   * constructor, so callers read the views directly with no lookup or null check.
   */
  @NonNull
  public final TextView PreferencesTV;

  @NonNull
  public final TextView agreeTermsTV;

  @NonNull
  public final FrameLayout boardFrameLayout;

  @NonNull
  public final LinearLayout boardLayout;

  @NonNull
  public final TextView boardSelectedTV;

  /**
   * Typed as the platform Spinner, while preferredGroupSpinner is an AppCompatSpinner; code that
   * handles both should use only the shared Spinner API.
   */
  @NonNull
  public final Spinner boardSpinner;

  @NonNull
  public final TextView boardTitleTV;

  @NonNull
  public final View boardView;

  @NonNull
  public final TextView cashPrizeTV;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final TextInputLayout cityTextLayout;

  @NonNull
  public final TextView countryEditText;

  @NonNull
  public final LinearLayout countryTextLayout;

  @NonNull
  public final TextView countryTitleTextView;

  @NonNull
  public final Toolbar customtoolBar;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final TextInputEditText districtEditText;

  @NonNull
  public final TextInputLayout districtTextLayout;

  @NonNull
  public final Button enrollButton;

  /**
   * Held only as View, so any call beyond the View API needs a cast to the type the layout
   * actually uses.
   */
  @NonNull
  public final View errorLayout;

  @NonNull
  public final RelativeLayout errorQuizLayout;

  @NonNull
  public final TextView evntStartsTV;

  @NonNull
  public final CardView fastestFingerCardView;

  @NonNull
  public final AppCompatTextView ffNameTV;

  @NonNull
  public final AppCompatTextView ffValueTV;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView howToplayList;

  @NonNull
  public final TextView howtoPlayTV;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView locationDetailsTV;

  @NonNull
  public final TextInputEditText pinCodeEdiText;

  @NonNull
  public final TextInputLayout pinCodeTextLayout;

  /**
   * Typed as TextView rather than an editable text class, the same as countryEditText.
   */
  @NonNull
  public final TextView preferedGroupEdiText;

  @NonNull
  public final FrameLayout preferedGroupFrameLayout;

  @NonNull
  public final LinearLayout preferedGroupTextLayout;

  @NonNull
  public final TextView preferedGroupTitleTV;

  @NonNull
  public final AppCompatSpinner preferredGroupSpinner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout quizDescLayout;

  @NonNull
  public final LinearLayout quizTimerLayout;

  @NonNull
  public final TextView rankTV;

  @NonNull
  public final TextView rewardTitleTV;

  @NonNull
  public final TextView rewardValueTV;

  @NonNull
  public final RecyclerView rewardsList;

  @NonNull
  public final TextInputEditText stateEditText;

  @NonNull
  public final TextInputLayout stateTextLayout;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view73;

  @Bindable
  protected QuizDetailsViewModel mViewModel;

  /**
   * The Object and int arguments go to ViewDataBinding, and the views follow in a fixed order. The
   * subclass passes its looked-up views by position, so reordering parameters would swap views
   * between fields of the same type without any compile error, for example among the many TextView
   * slots.
   */
  protected FragmentQuizdetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView PreferencesTV, TextView agreeTermsTV, FrameLayout boardFrameLayout,
      LinearLayout boardLayout, TextView boardSelectedTV, Spinner boardSpinner,
      TextView boardTitleTV, View boardView, TextView cashPrizeTV, TextInputEditText cityEditText,
      TextInputLayout cityTextLayout, TextView countryEditText, LinearLayout countryTextLayout,
      TextView countryTitleTextView, Toolbar customtoolBar, LinearLayout descLayout,
      TextInputEditText districtEditText, TextInputLayout districtTextLayout, Button enrollButton,
      View errorLayout, RelativeLayout errorQuizLayout, TextView evntStartsTV,
      CardView fastestFingerCardView, AppCompatTextView ffNameTV, AppCompatTextView ffValueTV,
      Guideline guideline, RecyclerView howToplayList, TextView howtoPlayTV, AppCompatImageView image,
      TextView locationDetailsTV, TextInputEditText pinCodeEdiText, TextInputLayout pinCodeTextLayout,
      TextView preferedGroupEdiText, FrameLayout preferedGroupFrameLayout,
      LinearLayout preferedGroupTextLayout, TextView preferedGroupTitleTV,
      AppCompatSpinner preferredGroupSpinner, ProgressBar progressBar,
      LinearLayout quizDescLayout, LinearLayout quizTimerLayout, TextView rankTV,
      TextView rewardTitleTV, TextView rewardValueTV, RecyclerView rewardsList,
      TextInputEditText stateEditText, TextInputLayout stateTextLayout, TextView timerTextView,
      TextView tvTitle, View view1, View view73) {
    // Must run before any field is set; it gives ViewDataBinding the component, the root view and
    // the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.PreferencesTV = PreferencesTV;
    this.agreeTermsTV = agreeTermsTV;
    this.boardFrameLayout = boardFrameLayout;
    this.boardLayout = boardLayout;
    this.boardSelectedTV = boardSelectedTV;
    this.boardSpinner = boardSpinner;
    this.boardTitleTV = boardTitleTV;
    this.boardView = boardView;
    this.cashPrizeTV = cashPrizeTV;
    this.cityEditText = cityEditText;
    this.cityTextLayout = cityTextLayout;
    this.countryEditText = countryEditText;
    this.countryTextLayout = countryTextLayout;
    this.countryTitleTextView = countryTitleTextView;
    this.customtoolBar = customtoolBar;
    this.descLayout = descLayout;
    this.districtEditText = districtEditText;
    this.districtTextLayout = districtTextLayout;
    this.enrollButton = enrollButton;
    this.errorLayout = errorLayout;
    this.errorQuizLayout = errorQuizLayout;
    this.evntStartsTV = evntStartsTV;
    this.fastestFingerCardView = fastestFingerCardView;
    this.ffNameTV = ffNameTV;
    this.ffValueTV = ffValueTV;
    this.guideline = guideline;
    this.howToplayList = howToplayList;
    this.howtoPlayTV = howtoPlayTV;
    this.image = image;
    this.locationDetailsTV = locationDetailsTV;
    this.pinCodeEdiText = pinCodeEdiText;
    this.pinCodeTextLayout = pinCodeTextLayout;
    this.preferedGroupEdiText = preferedGroupEdiText;
    this.preferedGroupFrameLayout = preferedGroupFrameLayout;
    this.preferedGroupTextLayout = preferedGroupTextLayout;
    this.preferedGroupTitleTV = preferedGroupTitleTV;
    this.preferredGroupSpinner = preferredGroupSpinner;
    this.progressBar = progressBar;
    this.quizDescLayout = quizDescLayout;
    this.quizTimerLayout = quizTimerLayout;
    this.rankTV = rankTV;
    this.rewardTitleTV = rewardTitleTV;
    this.rewardValueTV = rewardValueTV;
    this.rewardsList = rewardsList;
    this.stateEditText = stateEditText;
    this.stateTextLayout = stateTextLayout;
    this.timerTextView = timerTextView;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view73 = view73;
  }

  /**
   * Left abstract so the concrete class decides what storing a model triggers; null is accepted.
   */
  public abstract void setViewModel(@Nullable QuizDetailsViewModel viewModel);

  /**
   * Returns the last stored model, which is null before any model is set or after null is passed.
   */
  @Nullable
  public QuizDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload, filling in DataBindingUtil's default component. With
   * attachToParent true, the root is added to parent; either way, parent supplies the layout
   * params.
   */
  @NonNull
  public static FragmentQuizdetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the inflation of R.layout.fragment_quizdetail_new through inflateInternal, which
   * returns the binding built for that layout. The component is passed as an untyped Object.
   */
  @NonNull
  @Deprecated
  public static FragmentQuizdetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizdetailNewBinding>inflateInternal(inflater, R.layout.fragment_quizdetail_new, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentQuizdetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false to inflateInternal, so the returned root is detached and the
   * caller must add it to a view hierarchy.
   */
  @NonNull
  @Deprecated
  public static FragmentQuizdetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizdetailNewBinding>inflateInternal(inflater, R.layout.fragment_quizdetail_new, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_quizdetail_new, using the default
   * component.
   */
  public static FragmentQuizdetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds or creates the binding for view under this layout id, then casts it; the cast assumes
   * the view really is the root of fragment_quizdetail_new.
   */
  @Deprecated
  public static FragmentQuizdetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuizdetailNewBinding)bind(component, view, R.layout.fragment_quizdetail_new);
  }
}
