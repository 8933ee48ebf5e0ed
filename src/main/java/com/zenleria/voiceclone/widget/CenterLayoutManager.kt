/*
 * A LinearLayoutManager whose smooth scroll aligns the target item's midpoint with the midpoint of
 * the list's visible box instead of scrolling it just into view.
 */
package com.zenleria.voiceclone.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * smoothScrollToPosition 把该位置的条目滚动到列表中间
 */
class CenterLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = CenterSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        // A new scroller is built on every call, with the position as its target.
        startSmoothScroll(scroller)
    }

    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // snapPreference is ignored; for example a box of 0 to 1000 and a view at 100 to 300
            // give 500 minus 200, a move of 300 pixels.
            return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
        }
    }
}
