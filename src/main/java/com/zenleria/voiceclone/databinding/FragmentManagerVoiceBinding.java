/*
 * Exposes eight views of R.layout.fragment_manager_voice as final fields, among them a
 * RecyclerView and an ExoPlayer PlayerView, and provides static inflate and bind helpers that
 * yield the generated subclass. The inflate overloads call ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads call ViewDataBinding.bind on a root inflated from it. The
 * subclass's constructor casts the mapped views and hands them to the protected constructor in
 * field order.
 */
package com.zenleria.voiceclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zenleria.voiceclone.R;

/**
 * Binding for R.layout.fragment_manager_voice. The view fields are set once in the constructor and
 * stay fixed for the binding's life.
 */
public abstract class FragmentManagerVoiceBinding extends ViewDataBinding {
  @NonNull
  public final Button managerBtn;

  /**
   * No adapter or layout manager is set here; the code that owns the binding must attach them.
   */
  @NonNull
  public final RecyclerView voiceRecycler;

  @NonNull
  public final LinearLayout createLl;

  @NonNull
  public final Button createReadingBtn;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final Button againNameBtn;

  @NonNull
  public final Button deleteAudioBtn;

  @NonNull
  public final PlayerView playerView;

  /**
   * Views must be passed in the field order below.
   */
  protected FragmentManagerVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button managerBtn, RecyclerView voiceRecycler, LinearLayout createLl, Button createReadingBtn,
      LinearLayout deleteLl, Button againNameBtn, Button deleteAudioBtn, PlayerView playerView) {
    // The superclass receives the root and local field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.managerBtn = managerBtn;
    this.voiceRecycler = voiceRecycler;
    this.createLl = createLl;
    this.createReadingBtn = createReadingBtn;
    this.deleteLl = deleteLl;
    this.againNameBtn = againNameBtn;
    this.deleteAudioBtn = deleteAudioBtn;
    this.playerView = playerView;
  }

  @NonNull
  public static FragmentManagerVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Funnels into the deprecated four-argument overload with the default component, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagerVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when root is non-null and attachToRoot is true; the returned
    // binding still wraps this layout's own root.
    return ViewDataBinding.<FragmentManagerVoiceBinding>inflateInternal(inflater, R.layout.fragment_manager_voice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManagerVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagerVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and nothing is attached, so the caller is responsible for placing the
    // returned root.
    return ViewDataBinding.<FragmentManagerVoiceBinding>inflateInternal(inflater, R.layout.fragment_manager_voice, null, false, component);
  }

  public static FragmentManagerVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManagerVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_manager_voice.
    return (FragmentManagerVoiceBinding)bind(component, view, R.layout.fragment_manager_voice);
  }
}
