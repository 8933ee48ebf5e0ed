/*
 * Gives typed access to the eleven id-bearing views of activity_member_center, and creates
 * instances by inflating that layout or by attaching to a root that is already inflated. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_member_center,
 * and each bind overload ends in ViewDataBinding.bind with the same id. The overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent(). ActivityMemberCenterBindingImpl finds
 * the views in the inflated tree and passes them to the protected constructor in field order.
 */
package com.zenleria.voiceclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenleria.voiceclone.R;

/**
 * Binding for R.layout.activity_member_center. The view fields are set once in the constructor and
 * stay fixed for the binding's life.
 */
public abstract class ActivityMemberCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageView isVipIm;

  @NonNull
  public final TextView vipStateTv;

  /**
   * Filled from bindings slot 5 in the Impl, keyed by R.id.set_menu_rv. This binding sets nothing
   * on the list, so its adapter and layout manager come from outside.
   */
  @NonNull
  public final RecyclerView setMenuRv;

  @NonNull
  public final LinearLayout rlPayWx;

  @NonNull
  public final ImageView ivTickWx;

  @NonNull
  public final LinearLayout rlPayZfb;

  @NonNull
  public final ImageView ivTickZfb;

  @NonNull
  public final TextView setMoneyTv;

  /**
   * Slot 11 is the last mapped id. For example, R.id.pay_btn maps to 11 in the Impl's table, and
   * bindings[11] is cast to Button and stored here.
   */
  @NonNull
  public final Button payBtn;

  /**
   * Views must be passed in the field order below.
   */
  protected ActivityMemberCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, TextView userNameTv, ImageView isVipIm, TextView vipStateTv,
      RecyclerView setMenuRv, LinearLayout rlPayWx, ImageView ivTickWx, LinearLayout rlPayZfb,
      ImageView ivTickZfb, TextView setMoneyTv, Button payBtn) {
    // The base class receives the root and the count of observed fields before any view field is
    // assigned; the Impl passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.userNameTv = userNameTv;
    this.isVipIm = isVipIm;
    this.vipStateTv = vipStateTv;
    this.setMenuRv = setMenuRv;
    this.rlPayWx = rlPayWx;
    this.ivTickWx = ivTickWx;
    this.rlPayZfb = rlPayZfb;
    this.ivTickZfb = ivTickZfb;
    this.setMoneyTv = setMoneyTv;
    this.payBtn = payBtn;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one. The result is whatever the
    // four-argument overload returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, attachToRoot true adds the inflated tree to root. With
    // false, root only supplies layout parameters for the returned root view.
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root's layout_* attributes have no
    // container to resolve against until the view is added to one.
    return ViewDataBinding.<ActivityMemberCenterBinding>inflateInternal(inflater, R.layout.activity_member_center, null, false, component);
  }

  public static ActivityMemberCenterBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_member_center.
    return (ActivityMemberCenterBinding)bind(component, view, R.layout.activity_member_center);
  }
}
