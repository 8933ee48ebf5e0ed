/*
 * Gives typed access to the five id-bearing views of activity_user_secure, and creates instances
 * by inflating that layout or by attaching to a root that is already inflated. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_user_secure, and each
 * bind overload ends in ViewDataBinding.bind with the same id. The overloads without a component
 * use DataBindingUtil.getDefaultComponent(). ActivityUserSecureBindingImpl fills the fields
 * through the protected constructor in field order.
 */
package com.zenleria.voiceclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenleria.voiceclone.R;

/**
 * Binding for R.layout.activity_user_secure. The view fields are set once in the constructor and
 * stay fixed for the binding's life.
 */
public abstract class ActivityUserSecureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  /**
   * changePhoneLl, changePswLl and logoffUserLl are all LinearLayout, from slots 2, 4 and 5. A
   * mix-up of their ids in the Impl table would pass every cast and put the wrong row in a field.
   */
  @NonNull
  public final LinearLayout changePhoneLl;

  /**
   * Slot 3, keyed by R.id.phone_number_tv. This binding never sets its text.
   */
  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final LinearLayout changePswLl;

  @NonNull
  public final LinearLayout logoffUserLl;

  /**
   * Views must be passed in the field order below.
   */
  protected ActivityUserSecureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, LinearLayout changePhoneLl, TextView phoneNumberTv,
      LinearLayout changePswLl, LinearLayout logoffUserLl) {
    // The base class takes the root and the observed-field count before the five view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.changePhoneLl = changePhoneLl;
    this.phoneNumberTv = phoneNumberTv;
    this.changePswLl = changePswLl;
    this.logoffUserLl = logoffUserLl;
  }

  @NonNull
  public static ActivityUserSecureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserSecureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; with false, root only supplies layout
    // parameters, as with LayoutInflater.inflate.
    return ViewDataBinding.<ActivityUserSecureBinding>inflateInternal(inflater, R.layout.activity_user_secure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserSecureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserSecureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned root has no container.
    return ViewDataBinding.<ActivityUserSecureBinding>inflateInternal(inflater, R.layout.activity_user_secure, null, false, component);
  }

  public static ActivityUserSecureBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSecureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_user_secure.
    return (ActivityUserSecureBinding)bind(component, view, R.layout.activity_user_secure);
  }
}
