/*
 * Exposes thirteen views of R.layout.fragment_main as final fields, including an ExoPlayer
 * PlayerView, along with static inflate and bind helpers that create the binding for that layout.
 * The inflate overloads go through ViewDataBinding.inflateInternal and the bind overloads through
 * ViewDataBinding.bind. Both reach the generated subclass, whose constructor casts each mapped
 * view and passes it here in field order. Helpers without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.fragment_main. The view fields are set once in the constructor and stay
 * fixed for the binding's life.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout permissionDescLl;

  @NonNull
  public final LinearLayout hotVoiceRl1;

  @NonNull
  public final TextView hotVoiceTv1;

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
  public final ImageView playAudioIm;

  @NonNull
  public final Button createAudioBtn;

  @NonNull
  public final Button saveBtn;

  /**
   * Typed as the ExoPlayer UI view, so the layout's player_view element must be that class or a
   * subclass for the subclass's cast to succeed.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * Views must be passed in the field order below.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout permissionDescLl, LinearLayout hotVoiceRl1, TextView hotVoiceTv1,
      EditText etContent, TextView tvNumber, Button clearTextBtn, LinearLayout speechRateRl,
      LinearLayout intonationRl, LinearLayout volumeRl, ImageView playAudioIm,
      Button createAudioBtn, Button saveBtn, PlayerView playerView) {
    // Fields are assigned only after this returns, so nothing run inside the superclass
    // constructor sees them set.
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionDescLl = permissionDescLl;
    this.hotVoiceRl1 = hotVoiceRl1;
    this.hotVoiceTv1 = hotVoiceTv1;
    this.etContent = etContent;
    this.tvNumber = tvNumber;
    this.clearTextBtn = clearTextBtn;
    this.speechRateRl = speechRateRl;
    this.intonationRl = intonationRl;
    this.volumeRl = volumeRl;
    this.playAudioIm = playAudioIm;
    this.createAudioBtn = createAudioBtn;
    this.saveBtn = saveBtn;
    this.playerView = playerView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when root is non-null and attachToRoot is true; the binding
    // then covers just the views inflated from fragment_main.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument overload with the default component, so both
    // share one code path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back detached and the caller
    // attaches it.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_main.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
