/*
 * Draws a timeline down the left of a RecyclerView. getItemOffsets opens a gutter of circleRadius
 * before every item. In that gutter onDraw paints a dashed line and a marker for each visible
 * child, a grey ring holding a white dot, placed verticalSpan below the child's top. The dashes of
 * neighbouring children join into one line that runs from the first child's marker to the last
 * child's.
 */
package com.zenbevex.module.user

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.briroza.framework.ext.dp

class DividerItemDecoration : RecyclerView.ItemDecoration() {
    private val dashPaint = Paint().apply {
        color = Color.parseColor("#979797")
        style = Paint.Style.STROKE
        strokeWidth = 1F.dp
        pathEffect = DashPathEffect(floatArrayOf(2F.dp, 2F.dp), 0F)
    }
    private val paint = Paint()
    private val circleRadius = 11.dp
    private val topInterval = 16.dp
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(circleRadius, 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        for (i in 0 until parent.childCount) {
            val childView = parent.getChildAt(i)
            // Subtracting half the radius centres the line and marker in the 11 dp gutter.
            val left = childView.left.toFloat() - circleRadius.toFloat() / 2
            // 16 dp plus 5.5 dp puts each marker centre 21.5 dp below its child's top.
            val verticalSpan = topInterval + circleRadius.toFloat() / 2
            val top = if (i == 0) childView.top + verticalSpan
            else childView.top.toFloat()
            val right = left
            // Ending the last child at its marker leaves no line below it; with one child, top
            // equals bottom.
            val bottom = if (i == parent.childCount - 1) childView.top + verticalSpan
            else childView.bottom.toFloat()
            c.drawLine(left, top, right, bottom, dashPaint)
            // Paint is set again each pass because the ring and dot share it.
            paint.strokeWidth = 1F.dp
            paint.color = Color.parseColor("#727272")
            paint.style = Paint.Style.STROKE
            c.drawCircle(left, childView.top + verticalSpan, circleRadius.toFloat() / 2, paint)
            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
            // Drawn after the ring, this white 2.5 dp dot fills its centre.
            c.drawCircle(left, childView.top + verticalSpan, 5.dp.toFloat() / 2, paint)
        }
    }
}
