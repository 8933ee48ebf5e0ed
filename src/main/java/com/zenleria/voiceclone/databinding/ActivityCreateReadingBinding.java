/*
 * Exposes thirteen views of the activity_create_reading layout, among them an EditText, a
 * TextView, several LinearLayouts and an ExoPlayer PlayerView, plus the static factories for the
 * binding. The inflate overloads build the layout through ViewDataBinding.inflateInternal. The
 * bind overloads cast what ViewDataBinding.bind returns for an existing root. Calls without a
 * component use DataBindingUtil's default and forward to the deprecated overloads. A concrete
 * subclass supplies all the views in one constructor call, in the order of the parameters.
 */
package com.zenleria.voiceclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zenleria.voiceclone.R;

/**
 * Binding for R.layout.activity_create_reading. The view fields are set once in the constructor and
 * stay fixed for the binding's life.
 */
public abstract class ActivityCreateReadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout permissionDescLl;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final Button clearTextBtn;

  @NonNull
  public final LinearLayout speechRateRl;

  @NonNull
  public final LinearLayout intonationRl;

  @NonNull
  public final LinearLayout volumeRl;

  @NonNull
  public final LinearLayout changeVioceLl;

  @NonNull
  public final ImageView playAudioIm;

  @NonNull
  public final Button createAudioBtn;

  @NonNull
  public final Button saveBtn;

  /**
   * PlayerView comes from ExoPlayer's UI library, so this binding needs that library at runtime.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Views must be passed in the field order below.
   */
  protected ActivityCreateReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, LinearLayout permissionDescLl, EditText etContent, TextView tvNumber,
      Button clearTextBtn, LinearLayout speechRateRl, LinearLayout intonationRl,
      LinearLayout volumeRl, LinearLayout changeVioceLl, ImageView playAudioIm,
      Button createAudioBtn, Button saveBtn, PlayerView playerView) {
    // The base constructor keeps the component and root and sizes its observable-field tracking
    // from the count, which the subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.permissionDescLl = permissionDescLl;
    this.etContent = etContent;
    this.tvNumber = tvNumber;
    this.clearTextBtn = clearTextBtn;
    this.speechRateRl = speechRateRl;
    this.intonationRl = intonationRl;
    this.volumeRl = volumeRl;
    this.changeVioceLl = changeVioceLl;
    this.playAudioIm = playAudioIm;
    this.createAudioBtn = createAudioBtn;
    this.saveBtn = saveBtn;
    this.playerView = playerView;
  }

  @NonNull
  public static ActivityCreateReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root, but the
    // binding's root is still the layout's own top view.
    return ViewDataBinding.<ActivityCreateReadingBinding>inflateInternal(inflater, R.layout.activity_create_reading, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout root comes back detached and its
    // layout_ attributes are not resolved against any parent.
    return ViewDataBinding.<ActivityCreateReadingBinding>inflateInternal(inflater, R.layout.activity_create_reading, null, false, component);
  }

  public static ActivityCreateReadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object, and ViewDataBinding rejects a non-null value that is not a
   * DataBindingComponent.
   */
  @Deprecated
  public static ActivityCreateReadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_create_reading.
    return (ActivityCreateReadingBinding)bind(component, view, R.layout.activity_create_reading);
  }
}
