/*
 * Inflates its layout into itself, then reads the TitleBar attributes once in init, applies them
 * to the child views and recycles the TypedArray before wiring the back tap. Every text part goes
 * through one helper, and each visibility flag maps true to VISIBLE and false to GONE. The back
 * tap walks the context chain to find the activity. After construction only the middle text can
 * change, through the two setMiddleText overloads.
 */
package com.zenbevex.biz.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.zenbevex.biz.R
import com.zenbevex.biz.databinding.BizTitleBarLayoutBinding

/**
 * Title bar with a left back part (icon and text), a middle title, a right part (text and icon)
 * and an optional divider, all set from the TitleBar attrs. A tap on the left part presses Back
 * on the host activity.
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this must stay
     * above init for the views it touches to exist.
     */
    private val binding = BizTitleBarLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // No default style resource is passed, so any unset attribute falls back to the default
        // given in its get call below.
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0)
        a.getDrawable(R.styleable.TitleBar_background)?.let { background = it }
        // With no leftIcon attribute the built-in back drawable is used, so the left part always
        // has an icon.
        binding.ivLeftIcon.setImageDrawable(
            a.getDrawable(R.styleable.TitleBar_leftIcon) ?: context.getDrawable(R.drawable.biz_drawable_back)
        )
        applyText(a, binding.tvLeft, R.styleable.TitleBar_leftText, R.styleable.TitleBar_leftTextBold,
            R.styleable.TitleBar_leftTextColor, R.styleable.TitleBar_leftTextSize)
        binding.llBackLayer.visibility = visibleIf(a.getBoolean(R.styleable.TitleBar_leftVisible, true))
        // -1 as the size index makes applyText skip sizing, so the middle text keeps the size from
        // the layout.
        applyText(a, binding.tvMiddle, R.styleable.TitleBar_middleText, R.styleable.TitleBar_middleTextBold,
            R.styleable.TitleBar_middleTextColor, -1)
        binding.tvMiddle.visibility = visibleIf(a.getBoolean(R.styleable.TitleBar_middleTextVisible, true))
        applyText(a, binding.tvRight, R.styleable.TitleBar_rightText, R.styleable.TitleBar_rightTextBold,
            R.styleable.TitleBar_rightTextColor, R.styleable.TitleBar_rightTextSize)
        // The icon is shown only when a drawable is given and rightIconVisible is not false; with
        // no drawable it stays GONE whatever the flag says.
        val rightIcon = a.getDrawable(R.styleable.TitleBar_rightIcon)
        binding.rightIvIcon.setImageDrawable(rightIcon)
        binding.rightIvIcon.visibility =
            visibleIf(rightIcon != null && a.getBoolean(R.styleable.TitleBar_rightIconVisible, true))
        binding.llRightLayer.visibility = visibleIf(a.getBoolean(R.styleable.TitleBar_rightVisible, true))
        binding.dividerLine.visibility = visibleIf(a.getBoolean(R.styleable.TitleBar_showDividerLine, false))
        if (a.getBoolean(R.styleable.TitleBar_showStatusBar, false)) {
            // Adds the system status bar height on top of the existing top padding; if the
            // platform has no such dimen the padding is left unchanged.
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (id != 0) setPadding(paddingLeft, paddingTop + resources.getDimensionPixelSize(id), paddingRight, paddingBottom)
        }
        // Every attribute value has been read by this point; the TypedArray must not be used after
        // recycle.
        a.recycle()
        // If the context chain holds no activity, the tap does nothing.
        binding.llBackLayer.setOnClickListener { hostActivity()?.onBackPressed() }
    }

    fun setMiddleText(text: String?) {
        binding.tvMiddle.text = text
    }

    fun setMiddleText(@StringRes resId: Int) {
        binding.tvMiddle.setText(resId)
    }

    /**
     * A missing text attribute sets null, which leaves the view empty. Color and size are set only
     * when present, so the layout's own values stay otherwise. Size goes in as raw pixels because
     * getDimension has already converted dp or sp.
     */
    private fun applyText(a: TypedArray, view: TextView, text: Int, bold: Int, color: Int, size: Int) {
        view.text = a.getString(text)
        if (a.getBoolean(bold, false)) view.typeface = Typeface.DEFAULT_BOLD
        if (a.hasValue(color)) view.setTextColor(a.getColor(color, 0))
        if (size >= 0 && a.hasValue(size)) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(size, 0f))
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    /**
     * Unwraps ContextWrapper layers, such as a theme wrapper around the activity, until it reaches
     * an Activity or a context that is not a wrapper; for an application context it returns null.
     */
    private fun hostActivity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c as? Activity
    }
}
