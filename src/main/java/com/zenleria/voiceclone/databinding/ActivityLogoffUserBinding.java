/*
 * Wraps the four views of the logoff-user layout as typed final fields. inflate creates the tree
 * from R.layout.activity_logoff_user, and bind adopts an existing one. The component-free
 * overloads add DataBindingUtil's default component and forward to the deprecated ones. Those let
 * ViewDataBinding create the concrete subclass and fill the fields through the protected
 * constructor.
 */
package com.zenleria.voiceclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenleria.voiceclone.R;

/**
 * Binding for R.layout.activity_logoff_user. The view fields are set once in the constructor and
 * stay fixed for the binding's life.
 */
public abstract class ActivityLogoffUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView logoffTipsTv;

  /**
   * rbLoginAgre is a CheckBox, so callers read its state with isChecked.
   */
  @NonNull
  public final CheckBox rbLoginAgre;

  @NonNull
  public final Button logonBtn;

  /**
   * Views must be passed in the field order below.
   */
  protected ActivityLogoffUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, TextView logoffTipsTv, CheckBox rbLoginAgre, Button logonBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.logoffTipsTv = logoffTipsTv;
    this.rbLoginAgre = rbLoginAgre;
    this.logonBtn = logonBtn;
  }

  @NonNull
  public static ActivityLogoffUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is also added to root; with false, root only lends
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoffUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogoffUserBinding>inflateInternal(inflater, R.layout.activity_logoff_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogoffUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoffUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and gets no parent layout params.
    return ViewDataBinding.<ActivityLogoffUserBinding>inflateInternal(inflater, R.layout.activity_logoff_user, null, false, component);
  }

  public static ActivityLogoffUserBinding bind(@NonNull View view) {
    // Forwards with the default component to the deprecated overload, which does the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoffUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_logoff_user.
    return (ActivityLogoffUserBinding)bind(component, view, R.layout.activity_logoff_user);
  }
}
