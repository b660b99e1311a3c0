/*
 * Linear layout manager that reports the vertical scroll offset from cached item heights rather
 * than from the visible children alone. onLayoutCompleted fills heightMap with the heights of the
 * visible items. computeVerticalScrollOffset then sums the cached heights above the first visible
 * item and adds how far that item has scrolled past the top.
 */
package com.zenbevex.biz.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap

class OffsetLinearLayoutManager @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

  // Remembers the height of each laid-out item by adapter position.
  override fun onLayoutCompleted(state: RecyclerView.State?) {
    super.onLayoutCompleted(state)
    // Every visible item's height is recorded, the last one included.
    var first = findFirstVisibleItemPosition()
    var last = findLastVisibleItemPosition()
    if (first < 0 || last < 0 || last < first) {
      return
    }
    while (first <= last) {
      val view: View? = findViewByPosition(first)
      if (view != null) {
        heightMap[first] = view.height
      }
      first++
    }
  }

  override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
    if (childCount == 0) {
      return 0
    }
    try {
      val firstVisibleChildPosition = findFirstVisibleItemPosition()
      val firstVisibleView = findViewByPosition(firstVisibleChildPosition)
      var sumHeight = 0
      // Positions never laid out count as 0. For example, cached heights 100 and 120 with item 2
      // first and its top at -30 give 100 + 120 + 30 = 250.
      for (index in 0 until firstVisibleChildPosition) {
        sumHeight += heightMap[index] ?: 0
      }
      return sumHeight - (firstVisibleView?.top ?: 0)
    } catch (e: Exception) {
    }
    return 0
  }

  /**
   * Keyed by adapter position and only ever added to or overwritten, so it keeps entries for items
   * that have scrolled away.
   */
  private val heightMap = HashMap<Int, Int>()
}
