package com.zenleria.voiceclone.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.zenleria.voiceclone.R

/**
 * A password field: [middleEt] is the EditText that the screens read, with its text hidden.
 * The layout's app:hint becomes its hint.
 */
class PasswordView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val middleEt = EditText(context)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PasswordView)
        middleEt.hint = a.getString(R.styleable.PasswordView_hint)
        a.recycle()
        middleEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        addView(middleEt, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
