/*
 * Holds the login layout's views as typed final fields for the screen that uses
 * R.layout.activity_login. An instance comes either from inflate, which creates the view tree, or
 * from bind, which wraps an existing one. Overloads missing the component pass DataBindingUtil's
 * default on to the deprecated overloads. Those call into ViewDataBinding to build the concrete
 * subclass with the views it found.
 */
package com.zenleria.voiceclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenleria.voiceclone.R;

/**
 * Binding for R.layout.activity_login. The view fields are set once in the constructor and stay
 * fixed for the binding's life.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText phoneNumberEt;

  @NonNull
  public final EditText passwordEt;

  /**
   * passwordBtn is a CheckBox, not a Button, so its checked state is read through the usual
   * CompoundButton calls.
   */
  @NonNull
  public final CheckBox passwordBtn;

  @NonNull
  public final CheckBox rbLoginAgre;

  /**
   * logonBtn, registerBtn and forgetPswBtn share the Button type, so only the constructor's
   * argument order keeps them apart.
   */
  @NonNull
  public final Button logonBtn;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final Button forgetPswBtn;

  /**
   * Views must be passed in the field order below.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, EditText phoneNumberEt, EditText passwordEt, CheckBox passwordBtn,
      CheckBox rbLoginAgre, Button logonBtn, Button registerBtn, Button forgetPswBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.phoneNumberEt = phoneNumberEt;
    this.passwordEt = passwordEt;
    this.passwordBtn = passwordBtn;
    this.rbLoginAgre = rbLoginAgre;
    this.logonBtn = logonBtn;
    this.registerBtn = registerBtn;
    this.forgetPswBtn = forgetPswBtn;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is also added to root; with false, root is used only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the result is a detached tree, and the caller must add it to a parent, for
    // example through an activity's setContentView.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
