/*
 * Adds a click listener that disables the view for debounceTime milliseconds after each click, so
 * repeat taps are dropped during that time.
 */
package com.zenleria.voiceclone.utils

import android.view.View

fun View.setOnceClickListener(
    debounceTime: Long = 500L,
    action: (View) -> Unit
) {
    setOnClickListener { view ->
        if (view.isEnabled) {
            view.isEnabled = false
            view.postDelayed({ view.isEnabled = true }, debounceTime)
            action(view)
        }
    }
}
