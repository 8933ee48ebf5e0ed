/*
 * SeekBar that exposes a float value in steps of 0.1 between minValue and maxValue, 0 to 2 by
 * default, by scaling its integer progress. The integer max is recomputed from the range whenever
 * either bound changes, and getFloatValue maps progress back, rounded to one decimal. A registered
 * listener hears the value after touch moves and releases, and when setDefaultValue is called.
 */
package com.garlator.lib_base.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.garlator.lib_base.utils.LogUtil;

import java.util.Locale;

public class CustomSeekBar extends SeekBar {
    private Paint paint;
    private float maxValue = 2.0f; // 最大值
    private float minValue = 0.0f; // 最小值
    private float stepSize = 0.1f; // 步长
    private float floatValue; // 当前值
    private OnValueChangeListener onValueChangeListener;

    public CustomSeekBar(Context context) {
        super(context);
        init();
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LogUtil.INSTANCE.e("maxValue========================"+(int) ((maxValue- minValue) / stepSize));
        // Progress counts steps, so the integer max is the range span divided by stepSize, cast
        // down to int.
        setMax((int) ((maxValue- minValue) / stepSize)); // 设置 SeekBar 的最大值
    }



    // 设置最小值的方法
    public void  setMinValue(float minValue) {
        this.minValue = minValue;
        LogUtil.INSTANCE.e("minValue==============="+(int) ((maxValue - minValue) / stepSize));
        setMax((int) ((maxValue- minValue) / stepSize)); // 更新 SeekBar 的最大值
    }
    // 设置最大值的方法
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        setMax((int) ((maxValue- minValue) / stepSize)); // 更新 SeekBar 的最大值
    }
    // 设置默认值的方法
    public void setDefaultValue(float val) {
        setProgress((int) ((val - minValue) * 10)); // 设置初始进度值
        floatValue = getFloatValue(); // 更新当前值
        if (onValueChangeListener != null) {
            onValueChangeListener.onValueChanged(floatValue); // 通知监听器
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Lets SeekBar update the progress first so getFloatValue below reads the new position.
        boolean result = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            floatValue = getFloatValue();
            if (onValueChangeListener != null) {
                onValueChangeListener.onValueChanged(floatValue);
            }
        }
        return result;
    }

    // 获取当前的浮点值
    public float getFloatValue() {
        LogUtil.INSTANCE.e("进度============"+getProgress());
        float currentValue = getProgress() * stepSize + minValue;
        // Formatting with Locale.ROOT keeps a dot as the decimal separator so parseFloat accepts
        // it; e.g. progress 7 with min 0 gives about 0.7, formatted as "0.7".
        return Float.parseFloat(String.format(Locale.ROOT, "%.1f", currentValue)); // 保留一位小数
    }

    // 设置值变化监听器
    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    // 定义值变化监听器接口
    public interface OnValueChangeListener {
        void onValueChanged(float value);
    }

}
