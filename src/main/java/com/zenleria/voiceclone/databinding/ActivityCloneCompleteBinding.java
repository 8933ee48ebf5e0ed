/*
 * Exposes seven views of the activity_clone_complete layout, including an ExoPlayer PlayerView,
 * along with static factories for the binding. inflate turns the layout id into views through
 * ViewDataBinding.inflateInternal, and bind wraps a root that is already inflated through
 * ViewDataBinding.bind. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated variants that take one. A concrete subclass fills every
 * final view field once through the protected constructor, in the declared order.
 */
package com.zenleria.voiceclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zenleria.voiceclone.R;

/**
 * Binding for R.layout.activity_clone_complete. The view fields are set once in the constructor and
 * stay fixed for the binding's life.
 */
public abstract class ActivityCloneCompleteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout playChineseBtn;

  @NonNull
  public final ImageView chinesePlayImg;

  @NonNull
  public final LinearLayout playEnglishBtn;

  @NonNull
  public final EditText editNameEt;

  @NonNull
  public final Button saveVioceBtn;

  @NonNull
  public final PlayerView playerView;

  /**
   * Views must be passed in the field order below.
   */
  protected ActivityCloneCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, LinearLayout playChineseBtn, ImageView chinesePlayImg,
      LinearLayout playEnglishBtn, EditText editNameEt, Button saveVioceBtn,
      PlayerView playerView) {
    // The base constructor keeps the component and root and sizes its observable-field tracking
    // from the count, which the subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.playChineseBtn = playChineseBtn;
    this.chinesePlayImg = chinesePlayImg;
    this.playEnglishBtn = playEnglishBtn;
    this.editNameEt = editNameEt;
    this.saveVioceBtn = saveVioceBtn;
    this.playerView = playerView;
  }

  @NonNull
  public static ActivityCloneCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloneCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root, but the
    // binding's root is still the layout's own top view.
    return ViewDataBinding.<ActivityCloneCompleteBinding>inflateInternal(inflater, R.layout.activity_clone_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCloneCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCloneCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout root comes back detached and its
    // layout_ attributes are not resolved against any parent.
    return ViewDataBinding.<ActivityCloneCompleteBinding>inflateInternal(inflater, R.layout.activity_clone_complete, null, false, component);
  }

  public static ActivityCloneCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCloneCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_clone_complete.
    return (ActivityCloneCompleteBinding)bind(component, view, R.layout.activity_clone_complete);
  }
}
