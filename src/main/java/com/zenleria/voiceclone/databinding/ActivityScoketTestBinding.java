/*
 * Gives typed access to the ten id-bearing views of activity_scoket_test, and creates instances by
 * inflating that layout or by attaching to a root that is already inflated. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_scoket_test, and each bind
 * overload ends in ViewDataBinding.bind with the same id. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). ActivityScoketTestBindingImpl supplies the views to the
 * protected constructor in field order.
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

/**
 * Binding for R.layout.activity_scoket_test. The view fields are set once in the constructor and
 * stay fixed for the binding's life.
 */
public abstract class ActivityScoketTestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  /**
   * Filled from slot 2 in the Impl. It is typed as EditText, so callers can read or change its
   * text without a cast.
   */
  @NonNull
  public final EditText inputNumberEt;

  /**
   * button and button1 come from slots 3 and 4. Both are Button, so a swap of their ids in the
   * Impl table would exchange them without any cast failing.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final Button button1;

  @NonNull
  public final TextView connectNumber;

  @NonNull
  public final TextView resultNumber;

  @NonNull
  public final TextView cidNumberTv;

  /**
   * startTime, firstTime and endTime fill slots 8, 9 and 10. All three are TextView, so the casts
   * cannot catch an id mix-up among them.
   */
  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView firstTime;

  @NonNull
  public final TextView endTime;

  /**
   * Views must be passed in the field order below.
   */
  protected ActivityScoketTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, EditText inputNumberEt, Button button, Button button1,
      TextView connectNumber, TextView resultNumber, TextView cidNumberTv, TextView startTime,
      TextView firstTime, TextView endTime) {
    // The base class takes the root and the observed-field count before the ten view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.inputNumberEt = inputNumberEt;
    this.button = button;
    this.button1 = button1;
    this.connectNumber = connectNumber;
    this.resultNumber = resultNumber;
    this.cidNumberTv = cidNumberTv;
    this.startTime = startTime;
    this.firstTime = firstTime;
    this.endTime = endTime;
  }

  @NonNull
  public static ActivityScoketTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScoketTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; with false, root only provides layout
    // parameters, as with LayoutInflater.inflate.
    return ViewDataBinding.<ActivityScoketTestBinding>inflateInternal(inflater, R.layout.activity_scoket_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScoketTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScoketTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned root is not added to any
    // container.
    return ViewDataBinding.<ActivityScoketTestBinding>inflateInternal(inflater, R.layout.activity_scoket_test, null, false, component);
  }

  public static ActivityScoketTestBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScoketTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_scoket_test.
    return (ActivityScoketTestBinding)bind(component, view, R.layout.activity_scoket_test);
  }
}
