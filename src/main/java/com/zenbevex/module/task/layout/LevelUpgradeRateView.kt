/*
 * Custom progress bar that draws a rounded track with two stacked segments and a pill-shaped
 * indicator labelled with their combined percentage. updateData runs a 350 ms animator that raises
 * punchingRate and focusingRate from 0 toward their targets and invalidates on every frame. onDraw
 * reads those two fields and paints the layers back to front with one shared Paint: the track, the
 * focusing segment, the punching segment, then the indicator fill, its outline and its text.
 */
package com.zenbevex.module.task.layout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.briroza.framework.ext.getDp
import com.briroza.framework.ext.getSp
import com.zenbevex.module.task.data.entity.LevelUpgradeRateInfo

class LevelUpgradeRateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Style and color are reset before each layer because the outline step leaves this Paint in
     * STROKE mode and its text settings carry over to the next frame.
     */
    private val paint = Paint()

    private val bgColor = Color.parseColor("#000000")
    private val punchingColor = Color.parseColor("#ABFE05")
    private val focusingColor = Color.parseColor("#63F7EB")

    private val indicatorColor = Color.parseColor("#FF7828")
    private val indicatorStrokeColor = Color.WHITE

    // 进度条
    private val progressBarHeight = getDp(6f)
    // 指示器
    private val indicatorHeight = getDp(12f)
    private val indicatorWidth = getDp(28f)

    /**
     * Both rates are meant as whole percentages, 0 to 100 each. Until updateData runs, the view
     * shows an empty track with the indicator pinned left and labelled 0%.
     */
    private var punchingRate = 0
    private var focusingRate = 0

    init {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val startX = paddingStart
        val progressBarWidth = width - paddingStart - paddingEnd
        val heightPixels = height - paddingTop - paddingBottom

        val centerY = heightPixels.toFloat() / 2

        // 组件本身-轨道
        paint.style = Paint.Style.FILL
        paint.color = bgColor
        canvas.drawRectKt(
            startX.toFloat(),
            centerY - progressBarHeight / 2,
            startX + progressBarWidth.toFloat(),
            centerY + progressBarHeight / 2,
            progressBarHeight / 2, progressBarHeight / 2,
            paint
        )

        // 组件本身-专注条
        paint.color = focusingColor
        // The focusing segment ends at the sum of both rates. For example, with punching 30 and
        // focusing 45 on a 400 px track, it ends 300 px from startX.
        val pos = (punchingRate + focusingRate) / 100F
        var indicatorX = startX + progressBarWidth.toFloat() * pos
        canvas.drawRectKt(
            startX.toFloat(),
            centerY - progressBarHeight / 2,
            indicatorX, centerY + progressBarHeight / 2,
            progressBarHeight / 2, progressBarHeight / 2,
            paint
        )

        // 组件本身-打卡条
        paint.color = punchingColor
        // The punching segment is drawn over the start of the focusing one, so focusing shows only
        // between the two ends. In the example above, that is from 120 px to 300 px.
        val pos2 = punchingRate / 100F
        canvas.drawRectKt(
            startX.toFloat(),
            centerY - progressBarHeight / 2,
            startX + progressBarWidth.toFloat() * pos2, centerY + progressBarHeight / 2,
            progressBarHeight / 2, progressBarHeight / 2,
            paint
        )

        // 组件本身-指示器边界校准
        if (indicatorX <= startX + indicatorWidth / 2) {
            // The pill's center is kept at least half its width from either end so the whole pill
            // stays on the track, even at 0% or near 100%.
            indicatorX = startX + indicatorWidth / 2
        } else if (indicatorX >= startX + progressBarWidth - indicatorWidth / 2) {
            indicatorX = startX + progressBarWidth - indicatorWidth / 2
        }

        // 组件本身-指示器
        paint.color = indicatorColor
        canvas.drawRectKt(
            indicatorX - indicatorWidth / 2,
            centerY - indicatorHeight / 2,
            indicatorX + indicatorWidth / 2,
            centerY + indicatorHeight / 2,
            indicatorHeight / 2, indicatorHeight / 2,
            paint
        )

        // 组件本身-指示器轮廓
        paint.style = Paint.Style.STROKE
        // The outline's top and bottom are pulled in by the stroke width so the stroke is not
        // clipped against the fill's edges.
        paint.strokeWidth = getDp(0.5f)
        paint.color = indicatorStrokeColor
        canvas.drawRectKt(
            indicatorX - indicatorWidth / 2,
            centerY - indicatorHeight / 2 + getDp(0.5f),
            indicatorX + indicatorWidth / 2,
            centerY + indicatorHeight / 2 - getDp(0.5f),
            indicatorHeight / 2, indicatorHeight / 2,
            paint
        )

        // 组件本身-指示器文字
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = getSp(8f)
        val fontMetrics = paint.fontMetrics
        // This offset moves the baseline so that the middle of the text's top-to-bottom box lines
        // up with centerY.
        val baseLineY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        canvas.drawText("${punchingRate + focusingRate}%", indicatorX + getDp(1), centerY + baseLineY, paint)
    }

    fun updateData(upgradeRateInfo: LevelUpgradeRateInfo) {
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.addUpdateListener {
            val progress = it.animatedValue as Float
            // The target rates are divided by 100 before use. For example, a timerCompleteRate of
            // 4500 ends at 45 when progress reaches 1. toInt truncates each frame's value toward
            // zero.
            focusingRate = (progress * upgradeRateInfo.timerCompleteRate / 100).toInt()
            if (focusingRate > 100) {
                focusingRate = 100
            }
            punchingRate = (progress * upgradeRateInfo.clockCompleteRate / 100).toInt()
            if (punchingRate > 100) {
                punchingRate = 100
            }
            invalidate()
        }
        valueAnimator.duration = 350
        valueAnimator.start()
    }

    private fun Canvas.drawRectKt(
        left: Float, top: Float, right: Float, bottom: Float,
        rx: Float, ry: Float, paint: Paint
    ) {
        // Callers pass half the bar's height as both radii, so the ends become full semicircles.
        this.drawRoundRect(left, top, right, bottom, rx, ry, paint)
    }
}
