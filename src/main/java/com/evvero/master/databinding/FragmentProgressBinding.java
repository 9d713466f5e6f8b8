/*
 * Declares typed handles for every view of the fragment_progress layout and the static entry
 * points that produce them. Callers either inflate the layout through one of the inflate overloads
 * or wrap an already inflated view through bind. Both routes end in ViewDataBinding, which builds
 * the concrete subclass for R.layout.fragment_progress and passes its views to the protected
 * constructor. The public fields are final and set once at construction, so code that fills the
 * report cards, spinner, chart and lists reads them directly instead of looking views up by id. No
 * bindable variable is declared, so the binding carries views only.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.evvero.master.R;
import com.evvero.master.ui.screens.reports.HorizontalGraphLayout;
import com.evvero.master.ui.screens.reports.ReportLayout;
import com.evvero.master.ui.screens.reports.TitleValueIconCardView;
import com.evvero.master.ui.screens.reports.ValueTitleCardView;

public abstract class FragmentProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView completedLecturesTv;

  @NonNull
  public final TitleValueIconCardView contentPercentCv;

  @NonNull
  public final Spinner dateSpinner;

  /**
   * joined210Ll groups the punctuality cards; the subclass fills it from the view with id
   * joined_2_10_ll.
   */
  @NonNull
  public final LinearLayout joined210Ll;

  @NonNull
  public final ValueTitleCardView joinedTimeCv;

  @NonNull
  public final ValueTitleCardView lateBy10MinCv;

  @NonNull
  public final ValueTitleCardView lateBy15MinCv;

  @NonNull
  public final ValueTitleCardView lateBy2MinCv;

  @NonNull
  public final ValueTitleCardView lateBy5MinCv;

  @NonNull
  public final TextView learningHoursTv;

  @NonNull
  public final TitleValueIconCardView lecturesAllCv;

  @NonNull
  public final TitleValueIconCardView lecturesCv;

  @NonNull
  public final TitleValueIconCardView materialsAllCv;

  @NonNull
  public final TitleValueIconCardView materialsCv;

  @NonNull
  public final LineChart overallLearningLc;

  @NonNull
  public final ImageView punctualityIv;

  @NonNull
  public final LinearLayout punctualityLl;

  @NonNull
  public final RelativeLayout punctualityRootRl;

  @NonNull
  public final RecyclerView resourceRv;

  @NonNull
  public final HorizontalGraphLayout subjectWiseLearningHgl;

  @NonNull
  public final ReportLayout subjectWiseLearningRl;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleValueIconCardView testsAllCv;

  @NonNull
  public final TitleValueIconCardView testsCv;

  @NonNull
  public final TitleValueIconCardView videosAllCv;

  @NonNull
  public final TitleValueIconCardView videosCv;

  /**
   * Stores the views the subclass already found, each in its matching field. Several parameters
   * share a type, such as the four ValueTitleCardView late-by cards, so a swapped argument would
   * still compile but wire the wrong card.
   */
  protected FragmentProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView completedLecturesTv, TitleValueIconCardView contentPercentCv, Spinner dateSpinner,
      LinearLayout joined210Ll, ValueTitleCardView joinedTimeCv, ValueTitleCardView lateBy10MinCv,
      ValueTitleCardView lateBy15MinCv, ValueTitleCardView lateBy2MinCv,
      ValueTitleCardView lateBy5MinCv, TextView learningHoursTv,
      TitleValueIconCardView lecturesAllCv, TitleValueIconCardView lecturesCv,
      TitleValueIconCardView materialsAllCv, TitleValueIconCardView materialsCv,
      LineChart overallLearningLc, ImageView punctualityIv, LinearLayout punctualityLl,
      RelativeLayout punctualityRootRl, RecyclerView resourceRv,
      HorizontalGraphLayout subjectWiseLearningHgl, ReportLayout subjectWiseLearningRl,
      TabLayout tabLayout, TitleValueIconCardView testsAllCv, TitleValueIconCardView testsCv,
      TitleValueIconCardView videosAllCv, TitleValueIconCardView videosCv) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.completedLecturesTv = completedLecturesTv;
    this.contentPercentCv = contentPercentCv;
    this.dateSpinner = dateSpinner;
    this.joined210Ll = joined210Ll;
    this.joinedTimeCv = joinedTimeCv;
    this.lateBy10MinCv = lateBy10MinCv;
    this.lateBy15MinCv = lateBy15MinCv;
    this.lateBy2MinCv = lateBy2MinCv;
    this.lateBy5MinCv = lateBy5MinCv;
    this.learningHoursTv = learningHoursTv;
    this.lecturesAllCv = lecturesAllCv;
    this.lecturesCv = lecturesCv;
    this.materialsAllCv = materialsAllCv;
    this.materialsCv = materialsCv;
    this.overallLearningLc = overallLearningLc;
    this.punctualityIv = punctualityIv;
    this.punctualityLl = punctualityLl;
    this.punctualityRootRl = punctualityRootRl;
    this.resourceRv = resourceRv;
    this.subjectWiseLearningHgl = subjectWiseLearningHgl;
    this.subjectWiseLearningRl = subjectWiseLearningRl;
    this.tabLayout = tabLayout;
    this.testsAllCv = testsAllCv;
    this.testsCv = testsCv;
    this.videosAllCv = videosAllCv;
    this.videosCv = videosCv;
  }

  /**
   * Uses the app-wide default component, which is null unless one was set through DataBindingUtil.
   */
  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_progress into root, attaching it only when
    // attachToRoot is true, and returns the binding for it. The generic cast is unchecked, so the
    // layout id must map to this class.
    return ViewDataBinding.<FragmentProgressBinding>inflateInternal(inflater, R.layout.fragment_progress, root, attachToRoot, component);
  }

  /**
   * With no parent given, the inflated root gets no layout params from a container.
   */
  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the root detached, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentProgressBinding>inflateInternal(inflater, R.layout.fragment_progress, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one.
   */
  public static FragmentProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id, which picks the concrete binding for that
    // layout. The cast relies on that mapping returning this class.
    return (FragmentProgressBinding)bind(component, view, R.layout.fragment_progress);
  }
}
