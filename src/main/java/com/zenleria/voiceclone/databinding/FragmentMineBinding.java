/*
 * Exposes twelve views of R.layout.fragment_mine as final fields and offers static inflate and
 * bind helpers for that layout. The inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.fragment_mine, and the bind overloads call ViewDataBinding.bind on an existing root.
 * Both produce the generated subclass, whose constructor supplies the views. Helpers without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.zenleria.voiceclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenleria.voiceclone.R;

/**
 * Binding for R.layout.fragment_mine. The view fields are set once in the constructor and stay
 * fixed for the binding's life.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout userLl;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final LinearLayout loginLl;

  @NonNull
  public final LinearLayout vipLl;

  @NonNull
  public final LinearLayout secureUserLl;

  @NonNull
  public final LinearLayout contactLl;

  @NonNull
  public final LinearLayout userAgrLl;

  @NonNull
  public final LinearLayout privAgrLl;

  @NonNull
  public final LinearLayout upviewsionLl;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final LinearLayout sharedBugInfoLl;

  @NonNull
  public final Button loginBtn;

  /**
   * Views must be passed in the field order below.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout userLl, TextView userNameTv, LinearLayout loginLl, LinearLayout vipLl,
      LinearLayout secureUserLl, LinearLayout contactLl, LinearLayout userAgrLl,
      LinearLayout privAgrLl, LinearLayout upviewsionLl, TextView versionTv,
      LinearLayout sharedBugInfoLl, Button loginBtn) {
    // The view parameters are matched by position and nine of them are LinearLayouts, so a swapped
    // pair still compiles and silently mixes up the fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned after super returns, so these fields are null while the superclass constructor
    // runs.
    this.userLl = userLl;
    this.userNameTv = userNameTv;
    this.loginLl = loginLl;
    this.vipLl = vipLl;
    this.secureUserLl = secureUserLl;
    this.contactLl = contactLl;
    this.userAgrLl = userAgrLl;
    this.privAgrLl = privAgrLl;
    this.upviewsionLl = upviewsionLl;
    this.versionTv = versionTv;
    this.sharedBugInfoLl = sharedBugInfoLl;
    this.loginBtn = loginBtn;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload with the default component, keeping a single inflation
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree joins root only when root is non-null and attachToRoot is true; otherwise it is
    // returned detached.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root receives no container layout parameters.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Builds the binding from views already under view; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
