/*
 * Holds typed handles to the four views of the phone-verification second step and offers static
 * ways to obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal for
 * R.layout.activity_verify_phone_step2, and the bind overloads go through ViewDataBinding.bind for
 * an existing root. In both cases the generated subclass's constructor passes the four views to
 * this constructor. Overloads without a component use DataBindingUtil.getDefaultComponent(), which
 * is null unless an app-wide component was set.
 */
package com.zenleria.voiceclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenleria.voiceclone.R;
import com.zenleria.voiceclone.widget.PasswordView;

/**
 * Binding for R.layout.activity_verify_phone_step2. The view fields are set once in the constructor
 * and stay fixed for the binding's life.
 */
public abstract class ActivityVerifyPhoneStep2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  /**
   * PasswordView is the app's own widget type, so the layout must declare that class for the
   * subclass's casts to succeed.
   */
  @NonNull
  public final PasswordView passwordEt;

  @NonNull
  public final PasswordView confirmPswEt;

  @NonNull
  public final Button completeBtn;

  /**
   * Views must be passed in the field order below.
   */
  protected ActivityVerifyPhoneStep2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, PasswordView passwordEt, PasswordView confirmPswEt,
      Button completeBtn) {
    // The superclass gets the root and local field count first; the view fields below stay null
    // until it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.passwordEt = passwordEt;
    this.confirmPswEt = confirmPswEt;
    this.completeBtn = completeBtn;
  }

  @NonNull
  public static ActivityVerifyPhoneStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyPhoneStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true the tree is added to root, but the binding
    // still covers only the views inflated from this layout.
    return ViewDataBinding.<ActivityVerifyPhoneStep2Binding>inflateInternal(inflater, R.layout.activity_verify_phone_step2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyPhoneStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyPhoneStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, so the caller must add the
    // root to a view hierarchy itself.
    return ViewDataBinding.<ActivityVerifyPhoneStep2Binding>inflateInternal(inflater, R.layout.activity_verify_phone_step2, null, false, component);
  }

  public static ActivityVerifyPhoneStep2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same lookup as the one-argument form but with the caller's component; nothing is inflated
   * here.
   */
  @Deprecated
  public static ActivityVerifyPhoneStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_verify_phone_step2.
    return (ActivityVerifyPhoneStep2Binding)bind(component, view, R.layout.activity_verify_phone_step2);
  }
}
