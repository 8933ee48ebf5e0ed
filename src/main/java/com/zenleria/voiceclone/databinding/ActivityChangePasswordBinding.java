/*
 * Gives typed access to three views of the activity_change_password layout and static ways to
 * obtain the binding. Each inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id. Each bind overload ends in ViewDataBinding.bind on a view that already exists. The
 * shorter overloads only fill in the default DataBindingComponent. A concrete subclass supplies
 * the views through the protected constructor, the only place the fields are written.
 */
package com.zenleria.voiceclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenleria.voiceclone.R;

/**
 * Binding for R.layout.activity_change_password. The view fields are set once in the constructor
 * and stay fixed for the binding's life.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout verifyPhoneLl;

  @NonNull
  public final LinearLayout verifyPswLl;

  /**
   * Views must be passed in the field order below.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, LinearLayout verifyPhoneLl,
      LinearLayout verifyPswLl) {
    // The base constructor keeps the component and root and sizes its observable-field tracking
    // from the count, which the subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.verifyPhoneLl = verifyPhoneLl;
    this.verifyPswLl = verifyPswLl;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout root comes back detached and its
    // layout_ attributes are not resolved against any parent.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_change_password.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
