/*
 * A CountDownTimer bound to a TextView that saves the view's text when constructed, then shows
 * whole seconds on each tick and puts the saved text back at the end.
 */
package com.zenleria.voiceclone.widget

import android.os.CountDownTimer
import android.widget.TextView

/**
 * 获取验证码按钮的倒计时：倒计时中按钮不可点并显示剩余秒数，结束后恢复原文字
 */
class CountDownView(private val view: TextView, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Captured once at construction, so a text change made later is replaced by this one when the
     * timer finishes.
     */
    private val text = view.text

    override fun onTick(millisUntilFinished: Long) {
        view.isEnabled = false
        // Integer division rounds down, so 59999 ms left shows 59s.
        view.text = "${millisUntilFinished / 1000}s"
    }

    override fun onFinish() {
        view.isEnabled = true
        view.text = text
    }
}
