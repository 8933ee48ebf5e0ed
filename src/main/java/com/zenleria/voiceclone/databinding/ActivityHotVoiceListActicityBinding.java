/*
 * Exposes the views of the hot-voice list layout as typed final fields. inflate builds the tree
 * from R.layout.activity_hot_voice_list_acticity, and bind wraps one that already exists. The
 * overloads lacking a component supply DataBindingUtil's default and forward to the deprecated
 * ones that take it. Those hand off to ViewDataBinding, which builds the concrete subclass and
 * passes the found views into the protected constructor.
 */
package com.zenleria.voiceclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zenleria.voiceclone.R;

/**
 * Binding for R.layout.activity_hot_voice_list_acticity. The view fields are set once in the
 * constructor and stay fixed for the binding's life.
 */
public abstract class ActivityHotVoiceListActicityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final EditText searchEt;

  /**
   * oneRv, twoRv and searchResultRv are all RecyclerView, so only their order in the constructor
   * call tells them apart. Swapping two arguments would still compile and would silently swap the
   * lists.
   */
  @NonNull
  public final RecyclerView oneRv;

  @NonNull
  public final RecyclerView twoRv;

  @NonNull
  public final RecyclerView searchResultRv;

  /**
   * A PlayerView from the exoplayer2 UI library, so that library must be on the classpath for this
   * class to load.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Views must be passed in the field order below.
   */
  protected ActivityHotVoiceListActicityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, EditText searchEt, RecyclerView oneRv,
      RecyclerView twoRv, RecyclerView searchResultRv, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.searchEt = searchEt;
    this.oneRv = oneRv;
    this.twoRv = twoRv;
    this.searchResultRv = searchResultRv;
    this.playerView = playerView;
  }

  @NonNull
  public static ActivityHotVoiceListActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root; when a root is given, it also
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotVoiceListActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHotVoiceListActicityBinding>inflateInternal(inflater, R.layout.activity_hot_voice_list_acticity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotVoiceListActicityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotVoiceListActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root carries no parent layout params until the caller
    // attaches it.
    return ViewDataBinding.<ActivityHotVoiceListActicityBinding>inflateInternal(inflater, R.layout.activity_hot_voice_list_acticity, null, false, component);
  }

  public static ActivityHotVoiceListActicityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotVoiceListActicityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_hot_voice_list_acticity.
    return (ActivityHotVoiceListActicityBinding)bind(component, view, R.layout.activity_hot_voice_list_acticity);
  }
}
