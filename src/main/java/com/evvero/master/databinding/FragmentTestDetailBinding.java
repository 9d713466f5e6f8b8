/*
 * Declares the typed view handles and the TestDetailViewModel slot for the fragment_test_detail
 * layout, plus static factories that inflate or bind it. Each inflate overload ends in
 * inflateInternal with R.layout.fragment_test_detail, and each bind overload ends in the base
 * bind. Both supply DataBindingUtil's default component when the caller passes none. A concrete
 * subclass fills the view fields through the protected constructor and implements setViewModel.
 * The fields are final, so each keeps the same view for the life of the binding.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.test.navigation.TestDetailViewModel;
import com.evvero.master.view.CustomTextView;

/**
 * Holds views and the model reference only; how the model drives the views is left to the
 * subclass.
 */
public abstract class FragmentTestDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRemindeMe;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomTextView daysText;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final CustomTextView hoursText;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSyllabus;

  @NonNull
  public final AppCompatImageView ivTestTime;

  @NonNull
  public final CustomTextView minutesText;

  @NonNull
  public final CustomTextView tvAbout;

  @NonNull
  public final CustomTextView tvAboutDescrp;

  @NonNull
  public final CustomTextView tvDay;

  @NonNull
  public final CustomTextView tvHours;

  @NonNull
  public final CustomTextView tvMinutes;

  @NonNull
  public final CustomTextView tvSchedule;

  @NonNull
  public final CustomTextView tvStartDateTime;

  @NonNull
  public final CustomTextView tvStarts;

  @NonNull
  public final CustomTextView tvSubj;

  @NonNull
  public final CustomTextView tvSubjName;

  @NonNull
  public final CustomTextView tvTestType;

  @NonNull
  public final CustomTextView tvTime;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTotalSyllabus;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Written by the subclass's setViewModel; null until that is called.
   */
  @Bindable
  protected TestDetailViewModel mViewModel;

  /**
   * Each view argument is stored as given, so the caller must pass them in exactly this parameter
   * order. _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected FragmentTestDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRemindeMe, CardView cardView, CustomTextView daysText, View dot2, View dot3,
      CustomTextView hoursText, AppCompatImageView ivBack, AppCompatImageView ivSyllabus,
      AppCompatImageView ivTestTime, CustomTextView minutesText, CustomTextView tvAbout,
      CustomTextView tvAboutDescrp, CustomTextView tvDay, CustomTextView tvHours,
      CustomTextView tvMinutes, CustomTextView tvSchedule, CustomTextView tvStartDateTime,
      CustomTextView tvStarts, CustomTextView tvSubj, CustomTextView tvSubjName,
      CustomTextView tvTestType, CustomTextView tvTime, CustomTextView tvTitle,
      CustomTextView tvTotalSyllabus, View view1, View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemindeMe = btnRemindeMe;
    this.cardView = cardView;
    this.daysText = daysText;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.hoursText = hoursText;
    this.ivBack = ivBack;
    this.ivSyllabus = ivSyllabus;
    this.ivTestTime = ivTestTime;
    this.minutesText = minutesText;
    this.tvAbout = tvAbout;
    this.tvAboutDescrp = tvAboutDescrp;
    this.tvDay = tvDay;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSchedule = tvSchedule;
    this.tvStartDateTime = tvStartDateTime;
    this.tvStarts = tvStarts;
    this.tvSubj = tvSubj;
    this.tvSubjName = tvSubjName;
    this.tvTestType = tvTestType;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotalSyllabus = tvTotalSyllabus;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Implementations store the model and decide whether a rebind follows.
   */
  public abstract void setViewModel(@Nullable TestDetailViewModel viewModel);

  /**
   * Returns null before setViewModel is called or after it is called with null.
   */
  @Nullable
  public TestDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot true, the inflated tree is added to root.
   */
  @NonNull
  public static FragmentTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object, which the base class resolves.
   */
  @NonNull
  @Deprecated
  public static FragmentTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestDetailBinding>inflateInternal(inflater, R.layout.fragment_test_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from XML are
   * not applied against a parent.
   */
  @NonNull
  public static FragmentTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTestDetailBinding>inflateInternal(inflater, R.layout.fragment_test_detail, null, false, component);
  }

  /**
   * Wraps an already inflated view, which must be the root of fragment_test_detail.
   */
  public static FragmentTestDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as bind(view) but with a caller-chosen component; the result of the base bind is cast to
   * this type.
   */
  @Deprecated
  public static FragmentTestDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTestDetailBinding)bind(component, view, R.layout.fragment_test_detail);
  }
}
