/*
 * Draws one item of a bar graph: two rounded bars side by side, the left scaled by the clock-task
 * counts and the right by the timer-task counts of a StatInfo, with a centred text label beneath
 * them. updateData stores the item and invalidates, and onDraw works out positions from the
 * padding and the selection state before calling the two bar methods. Each bar method paints a
 * full-height background track, then a lighter fill and a darker fill sized by count ratios. All
 * drawing shares one Paint, so each step sets its colour and alpha before it draws. Setting
 * itemSelected widens the bars, raises their top, rounds the corners more and makes the label
 * larger and bold.
 */
package com.zenbevex.module.task.layout.bargraph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.briroza.framework.ext.getDp
import com.briroza.framework.ext.getSp
import com.zenbevex.module.task.data.entity.StatInfo

class StatBarGraphItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    
    private val paint = Paint()
    
    init {
        paint.run {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }
    
    private var item: StatInfo? = null
    private var barWidth = getDp(8)
    private var barInterval = getDp(2)
    /**
     * Space kept below the bars for the label, whose baseline sits 2dp above the view's bottom
     * edge.
     */
    private val bottomSpace = getDp(20f)
    
    private val bgColor = Color.parseColor("#262527")          // 进度条背景色
    private val punchingColor = Color.parseColor("#ABFE05")    // 打卡进度条颜色
    private val focusingColor = Color.parseColor("#63F7EB")    // 专注进度条颜色
    
    var itemSelected = false
        set(value) {
            field = value
            barWidth = if (value) getDp(16) else getDp(8)
            barInterval = if (value) getDp(4) else getDp(2)
            invalidate()
        }
    
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        // 左侧打卡进度x坐标
        var left = paddingStart
        // The right bar starts one bar width plus one gap after the left bar, for example 8 + 2 =
        // 10dp past paddingStart when unselected.
        val delta = barWidth + barInterval
        // 右侧专注进度x坐标
        val focusingLeft = left + delta
        // 左右进度y坐标
        val barTop = if (itemSelected) paddingTop else paddingTop + getDp(8)
        // 圆角大小
        val cornerRadius = if (itemSelected) getDp(3f) else getDp(1f)
        
        drawPunchingBar(canvas, left, barTop, cornerRadius)
        drawFocusingBar(canvas, focusingLeft, barTop, cornerRadius)
        
        // draw label
        paint.color = Color.WHITE
        paint.textAlign = Paint.Align.CENTER
        
        if (itemSelected) {
            paint.alpha = 255
            paint.textSize = getSp(12f)
            paint.typeface = Typeface.DEFAULT_BOLD
        } else {
            paint.textSize = getSp(10f)
            paint.alpha = 166
            paint.typeface = Typeface.DEFAULT
        }
        
        // With no item or a null key, the label is skipped, but the bars have already been drawn.
        val text = barDate() ?: return  // 数据为空, 不往下执行
        canvas.drawText(text, width / 2f, height - getDp(2f), paint)
    }
    
    /**
     * 打卡统计
     * 整体高度由 已完成的打卡数量 决定, 已完成的打卡任务颜色更深, 统计中的打卡任务颜色稍浅边蒙层
     */
    private fun drawPunchingBar(canvas: Canvas, left: Int, top: Int, r: Float) {
        val bottom = height - bottomSpace
        
        // bar bg
        paint.color = bgColor
        paint.alpha = 255
        canvas.drawRoundRect(
            left.toFloat(),
            top.toFloat(),
            (left + barWidth).toFloat(),
            bottom,
            r, r, paint
        )
        
        
        
        // Without data, only the empty background track is shown.
        val item = item ?: return
        
        var count = item.completeClockTaskCount + item.incompleteClockTaskCount + item.unexeClockTaskCount
        // Clamping to 1 avoids dividing by zero, so all-zero counts give fills of zero height.
        if (count <= 0) count = 1
        
        // 已完成部分的高度
        val alLog = (item.completeClockTaskCount + item.incompleteClockTaskCount) * 1f / count * (bottom - top)
        val completeLog = (bottom - top) * (item.completeClockTaskCount * 1f / count)
        
        // alLog 浅色部分
        paint.color = punchingColor
        paint.alpha = if (itemSelected) 39 else 23
        // The light fill is drawn first and the dark fill over it, both anchored at the bottom;
        // max keeps each fill from rising above the track top.
        drawRectKt(canvas, left.toFloat(), Math.max(top.toFloat(), bottom - alLog), (left + barWidth).toFloat(), bottom, r, paint)
        
        paint.color = punchingColor
        paint.alpha = if (itemSelected) 255 else 115
        // completeLog 深色部分
        drawRectKt(canvas, left.toFloat(), Math.max(top.toFloat(), bottom - completeLog ), (left + barWidth).toFloat(), bottom, r, paint)
    }
    
    /**
     * 专注统计
     * 整体高度由 已完成的专注数量 决定, 已完成的专注颜色更深, 统计中的专注颜色稍浅边蒙层
     */
    private fun drawFocusingBar(canvas: Canvas, left: Int, top: Int, r: Float) {
        val bottom = height - bottomSpace
        // bar bg
        paint.color = bgColor
        paint.alpha = 255
        canvas.drawRoundRect(
            left.toFloat(),
            top.toFloat(),
            (left + barWidth).toFloat(),
            bottom,
            r, r, paint
        )
        
        
        val item = item ?: return
        
        // Same scheme as the left bar, but with the timer-task counts.
        var count = item.completeTimerTaskCount + item.incompleteTimerTaskCount + item.unexeTimerTaskCount
        if (count <= 0) count = 1
        
        // 已完成部分的高度/专注部分的高度
        val alLog = (item.completeTimerTaskCount + item.incompleteTimerTaskCount) * 1f / count * (bottom - top)
        val completeLog = (bottom - top) * (item.completeTimerTaskCount * 1f / count)
        
        // alLog 浅色部分
        paint.color = focusingColor
        paint.alpha = if (itemSelected) 39 else 23
        drawRectKt(canvas, left.toFloat(), Math.max(top.toFloat(), bottom - alLog), (left + barWidth).toFloat(), bottom, r, paint)
        
        paint.color = focusingColor
        paint.alpha = if (itemSelected) 255 else 115
        // completeLog 深色部分
        drawRectKt(canvas, left.toFloat(), Math.max(top.toFloat(), bottom - completeLog ), (left + barWidth).toFloat(), bottom, r, paint)
    }
    
    
    
    private fun drawRectKt(
        canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float, r: Float,
        paint: Paint
    ) {
        canvas.drawRoundRect(left, top, right, bottom, r, r, paint)
    }
    
    
    
    
    
    /**
     * The label text switches between selectedKey and key with the selection state, and is null
     * when no item is set.
     */
    private fun barDate() = when (itemSelected) {
        true -> item?.selectedKey
        false -> item?.key
    }
    
    
    /**
     * Replaces the item and redraws; the selection state is left as it is.
     */
    fun updateData(item: StatInfo) {
        this.item = item
        invalidate()
    }
}
