/*
 * Shows toast messages built from the application context held by BaseApp. The long and short
 * variants inflate custom_toast_layout, put the message into its toast_text view and attach that
 * view to a new Toast. The centered variants use the platform text toast and move it to the screen
 * center.
 */
package com.garlator.lib_base.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.garlator.lib_base.BaseApp
import com.garlator.lib_base.R

object ToastUtil {

    /**
     * 显示长文本
     * @param msg String
     */
    fun showLong(msg: String) {
        // Inflated with no parent because the toast, not a view hierarchy, will hold this view.
        val view: View = LayoutInflater.from(BaseApp.appContext.applicationContext)
            .inflate(R.layout.custom_toast_layout, null) // 渲染XML视图
        val toastText = view.findViewById<TextView>(R.id.toast_text)
        toastText.text = msg

        val toast = Toast(BaseApp.appContext.applicationContext)

        toast.duration = Toast.LENGTH_LONG
        toast.view = view
        toast.show()
    }

    /**
     * 居中显示短文本
     * @param msg String
     */
    fun showShortInCenter(context: Context, msg: String) {
        val toast = Toast.makeText(BaseApp.appContext.applicationContext, msg, Toast.LENGTH_SHORT)
        // Zero x and y offsets leave the toast exactly at the center.
        toast.setGravity(Gravity.CENTER, 0, 0)

        toast.show()
    }

    /**
     * 居中显示长文本
     * @param msg String
     */
    fun showLongInCenter(context: Context, msg: String) {
        // Unlike the short centered variant, this one takes its context from the caller's
        // argument.
        val toast = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)

        toast.show()
    }

    fun showShort(msg: String) {
        val view: View = LayoutInflater.from(BaseApp.appContext.applicationContext)
            .inflate(R.layout.custom_toast_layout, null) // 渲染XML视图
        val toastText = view.findViewById<TextView>(R.id.toast_text)
        toastText.text = msg

        val toast = Toast(BaseApp.appContext.applicationContext)

        toast.duration = Toast.LENGTH_SHORT
        toast.view = view
        toast.show()
    }
}
