/*
 * Gives typed access to the main layout's content container and bottom navigation bar. inflate
 * creates the tree from R.layout.activity_main, and bind wraps an existing one. Overloads without
 * a component pass DataBindingUtil's default to the deprecated ones. Those rely on ViewDataBinding
 * to build the concrete subclass and hand it the two views.
 */
package com.zenleria.voiceclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenleria.voiceclone.R;

/**
 * Binding for R.layout.activity_main. The view fields are set once in the constructor and stay
 * fixed for the binding's life.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The type is fixed here, so the layout element must stay a FrameLayout or the cast in the
   * subclass fails.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * A Material Components BottomNavigationView, so that library must be present for this class to
   * load.
   */
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * Views must be passed in the field order below.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, BottomNavigationView bottomNavigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.bottomNavigationView = bottomNavigationView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is also added to root; with false, only root's layout params
    // are borrowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached tree for the caller to place.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
