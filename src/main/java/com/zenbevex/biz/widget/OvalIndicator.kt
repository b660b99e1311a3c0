/*
 * Page indicator that draws one dot per ViewPager2 page on a rounded background, filling the
 * current page's dot with the select colour. Sizes and colours are read once from XML attributes
 * in init. setupWithViewPager then sets count from the adapter and registers a callback that
 * updates pageIndex and redraws on each page change. onDraw centres the row of dots across the
 * view's width.
 */
package com.zenbevex.biz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zenbevex.biz.R

class OvalIndicator @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
  : View(context, attributeSet) {

  private var radius = DEF_RADIUS
  private var selectColor = DEF_SELECT_COLOR
  private var unSelectColor = DEF_UNSELECT_COLOR
  private var bgColor = Color.WHITE
  /**
   * Gap between neighbouring dots, which defaults to the radius.
   */
  private var ovalInterval = DEF_RADIUS
  /**
   * Dot count used until setupWithViewPager reads it once from the adapter. Later adapter changes
   * do not update it.
   */
  private var count = 5
  private var pageIndex = 0
  private val selectPaint = Paint()
  private val unSelectPaint = Paint()
  private val bgPaint = Paint()

  init {
    context.obtainStyledAttributes(attributeSet, R.styleable.OvalIndicator).apply {
      radius = getDimension(R.styleable.OvalIndicator_oi_radius, DEF_RADIUS)
      ovalInterval = getDimension(R.styleable.OvalIndicator_oi_oval_interval, DEF_RADIUS)
      selectColor = getColor(R.styleable.OvalIndicator_oi_select_color, DEF_SELECT_COLOR)
      unSelectColor = getColor(R.styleable.OvalIndicator_oi_unselect_color, DEF_UNSELECT_COLOR)
      bgColor = getColor(R.styleable.OvalIndicator_oi_bg_color, DEF_BG_COLOR)
      recycle()
    }
    selectPaint.color = selectColor
    unSelectPaint.color = unSelectColor
    bgPaint.color = bgColor
  }

  fun setupWithViewPager(viewPager: ViewPager2) {
    count = viewPager.adapter?.itemCount ?: 0
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        pageIndex = position
        invalidate()
      }
    })
    invalidate()
  }

  override fun onDraw(canvas: Canvas?) {
    if (canvas == null) return
    if (count < 1) return
    val offset = radius * 2
    // With count 5, radius 8 and interval 8, offset is 16 and totalWidth is 5*16 + 4*8 = 112. In a
    // 200 px view, startLeft is 44 and dot i starts at 44 + 24*i.
    val totalWidth = count * offset + (count - 1) * ovalInterval
    val startLeft = (width - totalWidth) / 2f
    // The background reaches one radius past the outer dots, and a corner radius of half the
    // height gives it fully round ends.
    canvas.drawRoundRect(startLeft - radius, 0f, totalWidth + startLeft + radius, height.toFloat(), height / 2f, height / 2f, bgPaint)
    repeat(count) {
      val left = startLeft + it * (offset + ovalInterval)
      val right = left + offset
      val top = height / 2f - radius
      val bottom = height / 2f + radius
      canvas.drawOval(left, top, right, bottom, if (it == pageIndex) selectPaint else unSelectPaint)
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val widthSize = MeasureSpec.getSize(widthMeasureSpec)
    // Width takes whatever the parent offers. Height is twice a dot's diameter, which leaves one
    // radius above and below each dot.
    setMeasuredDimension(widthSize, (radius * 4).toInt())
  }

  companion object {
    private const val DEF_RADIUS = 8f
    private const val DEF_SELECT_COLOR = Color.RED
    private const val DEF_UNSELECT_COLOR = Color.WHITE
    private const val DEF_BG_COLOR = Color.TRANSPARENT
  }
}
