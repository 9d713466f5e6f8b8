/*
 * Declares the abstract binding for the reward item layout R.layout.item_reward_view. It holds
 * final references to nine views: layouts, prize and scholarship images, and three CustomTextView
 * labels for rank, value and cash prize. Unlike the other item bindings, it declares no bindable
 * variable and no setter, so callers fill these views directly. The inflate and bind overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.view.CustomTextView;

@SuppressWarnings("unchecked")
public abstract class ItemRewardViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final AppCompatImageView imageViewPrize1;

  @NonNull
  public final AppCompatImageView imageViewPrize2;

  @NonNull
  public final LinearLayout imagesLL;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final CustomTextView rewardCashPrizeTV;

  @NonNull
  public final CustomTextView rewardRankTV;

  @NonNull
  public final CustomTextView rewardValueTV;

  @NonNull
  public final ImageView scholarshipImageView;

  /**
   * Each view argument is stored unchanged in its field. Two parameters share a type with
   * neighbours (the two prize images, the three text views), so a caller that swaps the order
   * compiles but stores the wrong views.
   */
  protected ItemRewardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout descLayout, AppCompatImageView imageViewPrize1, AppCompatImageView imageViewPrize2,
      LinearLayout imagesLL, RelativeLayout layout3, CustomTextView rewardCashPrizeTV,
      CustomTextView rewardRankTV, CustomTextView rewardValueTV, ImageView scholarshipImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descLayout = descLayout;
    this.imageViewPrize1 = imageViewPrize1;
    this.imageViewPrize2 = imageViewPrize2;
    this.imagesLL = imagesLL;
    this.layout3 = layout3;
    this.rewardCashPrizeTV = rewardCashPrizeTV;
    this.rewardRankTV = rewardRankTV;
    this.rewardValueTV = rewardValueTV;
    this.scholarshipImageView = scholarshipImageView;
  }

  @NonNull
  public static ItemRewardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the view is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemRewardViewBinding>inflateInternal(inflater, R.layout.item_reward_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRewardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and a false attach flag give a detached view with no parent layout parameters;
    // the caller adds it to a parent later.
    return ViewDataBinding.<ItemRewardViewBinding>inflateInternal(inflater, R.layout.item_reward_view, null, false, bindingComponent);
  }

  @NonNull
  public static ItemRewardViewBinding bind(@NonNull View view) {
    // Forwards to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRewardViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from item_reward_view, the layout id given
    // for the lookup.
    return (ItemRewardViewBinding)bind(bindingComponent, view, R.layout.item_reward_view);
  }
}
