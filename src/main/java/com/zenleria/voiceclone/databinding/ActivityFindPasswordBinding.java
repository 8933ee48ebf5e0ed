/*
 * Gives typed, final access to the views of the find-password layout. inflate builds the tree from
 * R.layout.activity_find_password, and bind wraps a tree that is already inflated. Overloads
 * without a component fill in DataBindingUtil's default and forward to the deprecated overloads
 * that take one. Those call into ViewDataBinding, which creates the concrete subclass and passes
 * the views it found to the protected constructor.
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
import com.zenleria.voiceclone.widget.PasswordView;

/**
 * Binding for R.layout.activity_find_password. The view fields are set once in the constructor and
 * stay fixed for the binding's life.
 */
public abstract class ActivityFindPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final EditText phoneNumberEt;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final Button getcodeBtn;

  /**
   * Typed as the app's PasswordView rather than EditText, so the password_et element must be that
   * class or the cast in the subclass fails. confirmPswEt below has the same rule.
   */
  @NonNull
  public final PasswordView passwordEt;

  @NonNull
  public final PasswordView confirmPswEt;

  @NonNull
  public final Button registerBtn;

  /**
   * Views must be passed in the field order below.
   */
  protected ActivityFindPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, TextView titleTv, EditText phoneNumberEt, EditText codeEt,
      Button getcodeBtn, PasswordView passwordEt, PasswordView confirmPswEt, Button registerBtn) {
    // Java runs this call first, so the parent holds the root and component before any view field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.titleTv = titleTv;
    this.phoneNumberEt = phoneNumberEt;
    this.codeEt = codeEt;
    this.getcodeBtn = getcodeBtn;
    this.passwordEt = passwordEt;
    this.confirmPswEt = confirmPswEt;
    this.registerBtn = registerBtn;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is also added to root; with false, root is used only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFindPasswordBinding>inflateInternal(inflater, R.layout.activity_find_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned tree has no parent and no parent layout params
    // until the caller places it.
    return ViewDataBinding.<ActivityFindPasswordBinding>inflateInternal(inflater, R.layout.activity_find_password, null, false, component);
  }

  public static ActivityFindPasswordBinding bind(@NonNull View view) {
    // Adds the default component; the deprecated overload then casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFindPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_find_password.
    return (ActivityFindPasswordBinding)bind(component, view, R.layout.activity_find_password);
  }
}
