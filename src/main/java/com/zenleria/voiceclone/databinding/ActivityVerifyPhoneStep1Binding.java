/*
 * Declares typed view handles for the phone-verification first step and the static entry points
 * that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_verify_phone_step1, and the bind overloads wrap a root that was already
 * inflated. Either way the concrete binding for that layout is created, and its constructor fills
 * the five final view fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), which is null unless one was set app-wide.
 */
package com.zenleria.voiceclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenleria.voiceclone.R;

/**
 * Binding for R.layout.activity_verify_phone_step1. The view fields are set once in the constructor
 * and stay fixed for the binding's life.
 */
public abstract class ActivityVerifyPhoneStep1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final Button getcodeBtn;

  @NonNull
  public final Button nextBtn;

  /**
   * Views must be passed in the field order below.
   */
  protected ActivityVerifyPhoneStep1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, TextView phoneNumberTv, EditText codeEt,
      Button getcodeBtn, Button nextBtn) {
    // The view fields are assigned only after the superclass constructor returns, so they are
    // still null while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.phoneNumberTv = phoneNumberTv;
    this.codeEt = codeEt;
    this.getcodeBtn = getcodeBtn;
    this.nextBtn = nextBtn;
  }

  @NonNull
  public static ActivityVerifyPhoneStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so the default-component route and the explicit one
    // share a single code path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyPhoneStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new tree is added to root only when root is non-null and attachToRoot is true; otherwise
    // root at most supplies layout parameters.
    return ViewDataBinding.<ActivityVerifyPhoneStep1Binding>inflateInternal(inflater, R.layout.activity_verify_phone_step1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyPhoneStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyPhoneStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated root gets no layout parameters from a container and
    // comes back detached.
    return ViewDataBinding.<ActivityVerifyPhoneStep1Binding>inflateInternal(inflater, R.layout.activity_verify_phone_step1, null, false, component);
  }

  public static ActivityVerifyPhoneStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the given component instead of the default; bind reads views already in the tree rather
   * than inflating new ones.
   */
  @Deprecated
  public static ActivityVerifyPhoneStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_verify_phone_step1.
    return (ActivityVerifyPhoneStep1Binding)bind(component, view, R.layout.activity_verify_phone_step1);
  }
}
