package com.briroza.framework.ext

import android.content.res.Resources
import android.util.TypedValue
import kotlin.math.roundToInt

// Plain and extension forms share JVM signatures, hence the @JvmName on the extension forms.

fun getDp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)

/** Whole pixels, rounded. */
fun getDp(value: Int): Int = getDp(value.toFloat()).roundToInt()

fun getSp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, Resources.getSystem().displayMetrics)

@JvmName("intGetDp")
fun Int.getDp(): Int = getDp(this)

@JvmName("floatGetDp")
fun Float.getDp(): Float = getDp(this)

@JvmName("floatGetSp")
fun Float.getSp(): Float = getSp(this)

val Int.dp: Int
    @JvmName("intDp") get() = getDp(this)

val Float.dp: Float
    @JvmName("floatDp") get() = getDp(this)
