package com.zenleria.voiceclone.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/**
 * A password field: [middleEt] is the EditText that the screens read, with its text hidden.
 * The layout's app:hint becomes its hint.
 */
class PasswordView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val middleEt = EditText(context)

    init {
        // aapt1 cannot pin attr ids (attrs must be its first type), so the attr is looked up by name
        val a = context.obtainStyledAttributes(attrs, intArrayOf(resources.getIdentifier("hint", "attr", context.packageName)))
        // getString returns null when app:hint is not set, leaving the field without a hint.
        middleEt.hint = a.getString(0)
        a.recycle()
        middleEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Width 0 with weight 1 makes the field fill the row's remaining width.
        addView(middleEt, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
