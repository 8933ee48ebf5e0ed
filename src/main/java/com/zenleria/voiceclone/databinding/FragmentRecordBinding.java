/*
 * Declares the thirteen views of R.layout.fragment_record as public final fields and offers the
 * ways to get an instance: inflate variants that create the layout, and bind variants that wrap an
 * already inflated root. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one
 * explicitly. Those end in ViewDataBinding's inflateInternal or bind. A subclass supplies the view
 * instances through the protected constructor, so this class never looks views up itself.
 */
package com.zenleria.voiceclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenleria.voiceclone.R;

/**
 * Binding for R.layout.fragment_record. The view fields are set once in the constructor and stay
 * fixed for the binding's life.
 */
public abstract class FragmentRecordBinding extends ViewDataBinding {
  /**
   * Each view field is filled once from a constructor argument and, being final, can never point
   * at another view.
   */
  @NonNull
  public final LinearLayout permissionDescLl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTips;

  /**
   * The three RadioButtons are kept as separate fields; this class keeps no checked state of its
   * own, so callers read it from the buttons.
   */
  @NonNull
  public final RadioButton mode1;

  @NonNull
  public final RadioButton mode2;

  @NonNull
  public final RadioButton mode3;

  @NonNull
  public final TextView msgBodyTv;

  @NonNull
  public final Button changeExampleBtn;

  @NonNull
  public final ImageView icReading2;

  @NonNull
  public final ImageView recdingIv;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final Button startRecBtn;

  @NonNull
  public final Button stopRecBtn;

  /**
   * Views must be passed in the field order below.
   */
  protected FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout permissionDescLl, TextView tvTitle, TextView tvTips, RadioButton mode1,
      RadioButton mode2, RadioButton mode3, TextView msgBodyTv, Button changeExampleBtn,
      ImageView icReading2, ImageView recdingIv, TextView tvTime, Button startRecBtn,
      Button stopRecBtn) {
    // _localFieldCount goes straight to ViewDataBinding; FragmentRecordBindingImpl passes 0
    // because it tracks no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionDescLl = permissionDescLl;
    this.tvTitle = tvTitle;
    this.tvTips = tvTips;
    this.mode1 = mode1;
    this.mode2 = mode2;
    this.mode3 = mode3;
    this.msgBodyTv = msgBodyTv;
    this.changeExampleBtn = changeExampleBtn;
    this.icReading2 = icReading2;
    this.recdingIv = recdingIv;
    this.tvTime = tvTime;
    this.startRecBtn = startRecBtn;
    this.stopRecBtn = stopRecBtn;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned binding's root
    // view stays detached from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal return a FragmentRecordBinding, so no cast is needed
    // here.
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the overload below inflates the layout detached by passing null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, null, false, component);
  }

  public static FragmentRecordBinding bind(@NonNull View view) {
    // Forwards with the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_record.
    return (FragmentRecordBinding)bind(component, view, R.layout.fragment_record);
  }
}
