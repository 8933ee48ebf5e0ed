package com.garlator.lib_base.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import androidx.annotation.StyleRes
import com.garlator.lib_base.R

/**
 * The loading dialog. Its content (dialog_loading) is set by the caller; a frame animation behind
 * spinnerImageView runs while the dialog has focus.
 */
class SweetDialog(context: Context, @StyleRes theme: Int) : Dialog(context, theme) {

    /**
     * Runs on both gaining and losing focus. Starting a running AnimationDrawable does nothing,
     * and a missing view or other background is skipped.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        (findViewById<ImageView>(R.id.spinnerImageView)?.background as? AnimationDrawable)?.start()
    }
}
