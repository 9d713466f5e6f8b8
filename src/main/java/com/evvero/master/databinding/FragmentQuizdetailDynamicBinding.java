/*
 * Base binding for the fragment_quizdetail_dynamic layout. It exposes one public final reference
 * per view with an id, plus a bindable QuizDetailsViewModel slot. The static inflate and bind
 * factories all end in ViewDataBinding calls with this fixed layout id, and those calls produce
 * the concrete subclass. That subclass supplies every view through the protected constructor and
 * implements setViewModel. Callers normally inflate or bind once, then set the view model, then
 * read views through the fields.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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
 * Abstract because setViewModel and the rebinding hooks are supplied by the concrete subclass;
 * this class itself only holds references.
 */
public abstract class FragmentQuizdetailDynamicBinding extends ViewDataBinding {
  @NonNull
  public final TextView PreferencesTV;

  @NonNull
  public final TextView agreeTermsTV;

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
  public final LinearLayout dropDownLayout;

  @NonNull
  public final LinearLayout editTextLayout;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final Button enrollButton;

  /**
   * Typed as plain View, so any widget behavior must come from a cast by the caller.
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

  /**
   * Held like the other views, though in a ConstraintLayout a Guideline only serves as an anchor
   * for constraints.
   */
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

  /**
   * Typed as plain View, like errorLayout.
   */
  @NonNull
  public final View view73;

  /**
   * Written only through setViewModel in the subclass; it stays null until a view model is set.
   */
  @Bindable
  protected QuizDetailsViewModel mViewModel;

  protected FragmentQuizdetailDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView PreferencesTV, TextView agreeTermsTV, TextView cashPrizeTV,
      TextInputEditText cityEditText, TextInputLayout cityTextLayout, TextView countryEditText,
      LinearLayout countryTextLayout, TextView countryTitleTextView, Toolbar customtoolBar,
      LinearLayout descLayout, TextInputEditText districtEditText,
      TextInputLayout districtTextLayout, LinearLayout dropDownLayout, LinearLayout editTextLayout,
      LinearLayout emptyView, Button enrollButton, View errorLayout, RelativeLayout errorQuizLayout,
      TextView evntStartsTV, CardView fastestFingerCardView, AppCompatTextView ffNameTV,
      AppCompatTextView ffValueTV, Guideline guideline, RecyclerView howToplayList,
      TextView howtoPlayTV, AppCompatImageView image, TextView locationDetailsTV,
      TextInputEditText pinCodeEdiText, TextInputLayout pinCodeTextLayout, ProgressBar progressBar,
      LinearLayout quizDescLayout, LinearLayout quizTimerLayout, TextView rankTV,
      TextView rewardTitleTV, TextView rewardValueTV, RecyclerView rewardsList,
      TextInputEditText stateEditText, TextInputLayout stateTextLayout, TextView timerTextView,
      TextView tvTitle, View view73) {
    // The local field count is passed straight to ViewDataBinding, which sizes its tracking of
    // observable fields by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.PreferencesTV = PreferencesTV;
    this.agreeTermsTV = agreeTermsTV;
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
    this.dropDownLayout = dropDownLayout;
    this.editTextLayout = editTextLayout;
    this.emptyView = emptyView;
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
    this.view73 = view73;
  }

  /**
   * Declared abstract so the concrete class decides how storing a view model affects rebinding.
   */
  public abstract void setViewModel(@Nullable QuizDetailsViewModel viewModel);

  @Nullable
  public QuizDetailsViewModel getViewModel() {
    // Returns whatever was last stored, or null if nothing was set.
    return mViewModel;
  }

  @NonNull
  public static FragmentQuizdetailDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, then inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuizdetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view's layout parameters are
    // not resolved against any container. The caller must add the returned root view itself.
    return ViewDataBinding.<FragmentQuizdetailDynamicBinding>inflateInternal(inflater, R.layout.fragment_quizdetail_dynamic, null, false, component);
  }

  @NonNull
  public static FragmentQuizdetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuizdetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root. Either
    // way the binding for the layout's root view is returned.
    return ViewDataBinding.<FragmentQuizdetailDynamicBinding>inflateInternal(inflater, R.layout.fragment_quizdetail_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizdetailDynamicBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuizdetailDynamicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is fixed here, so the view must be the root of a fragment_quizdetail_dynamic
    // layout. The cast assumes the returned binding is of this type.
    return (FragmentQuizdetailDynamicBinding)bind(component, view, R.layout.fragment_quizdetail_dynamic);
  }
}
