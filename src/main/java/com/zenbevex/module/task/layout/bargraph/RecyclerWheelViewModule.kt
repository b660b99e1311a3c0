package com.zenbevex.module.task.layout.bargraph

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import me.lwb.adapter.BindingAdapter

/**
 * Makes a RecyclerView over a [BindingAdapter] a wheel: the row at the middle of the padded area is
 * the selected one. The selection is kept in the adapter's wheelSelectedPosition and the old and
 * new rows are rebound, so `holder.isWheelItemSelected()` is true for the selected row only.
 */
class RecyclerWheelViewModule(private val recyclerView: RecyclerView) {

    /** Scales the fling velocity; below 1 a fling passes fewer rows. */
    var flingVelocityFactor = 1f

    var orientation: Int
        get() = layoutManager.orientation
        set(value) {
            layoutManager.orientation = value
        }

    private val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        ?: LinearLayoutManager(recyclerView.context).also { recyclerView.layoutManager = it }

    private val snapHelper = object : LinearSnapHelper() {
        override fun onFling(velocityX: Int, velocityY: Int) =
            super.onFling((velocityX * flingVelocityFactor).toInt(), (velocityY * flingVelocityFactor).toInt())
    }

    private var selected = RecyclerView.NO_POSITION
    private var onScrollingSelectListener: ((Int) -> Unit)? = null

    /** Set: out-of-range or unchanged values are ignored; a new one is selected and scrolled to the middle. */
    var selectedPosition: Int
        get() = selected
        set(value) {
            if (value == selected || value < 0 || value >= (recyclerView.adapter?.itemCount ?: 0)) return
            select(value)
            layoutManager.startSmoothScroll(object : LinearSmoothScroller(recyclerView.context) {
                override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int) =
                    (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
            }.apply { targetPosition = value })
        }

    /** Called with the new position whenever the selection changes, by scrolling or by [selectedPosition]. */
    fun setOnScrollingSelectListener(l: (Int) -> Unit) {
        onScrollingSelectListener = l
    }

    init {
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only a scroll the user started moves the selection; a scroll to a set position does not.
            private var byUser = false

            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) byUser = true
                if (newState == RecyclerView.SCROLL_STATE_IDLE && byUser) {
                    selectCentered()
                    byUser = false
                }
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (byUser) selectCentered()
            }
        })
    }

    private fun selectCentered() {
        val view = snapHelper.findSnapView(layoutManager) ?: return
        val position = recyclerView.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position != selected) select(position)
    }

    private fun select(position: Int) {
        val old = selected
        selected = position
        (recyclerView.adapter as BindingAdapter<*, *>).wheelSelectedPosition = position
        // Rebinding from a scroll callback is not allowed, so the rows are rebound on the next frame.
        recyclerView.post {
            if (old != RecyclerView.NO_POSITION) recyclerView.adapter?.notifyItemChanged(old)
            recyclerView.adapter?.notifyItemChanged(position)
        }
        onScrollingSelectListener?.invoke(position)
    }
}

/**
 *  des: Recycler滚轮module
 */

fun RecyclerView.setupWheelModule2(): RecyclerWheelViewModule =

    RecyclerWheelViewModule(this)
