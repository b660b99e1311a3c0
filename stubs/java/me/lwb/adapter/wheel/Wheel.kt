// Stand-in for the me.lwb.adapter BindingAdapter library's wheel part (not served): only what the app reads.
package me.lwb.adapter.wheel

import androidx.recyclerview.widget.RecyclerView
import me.lwb.adapter.BindingViewHolder

/** Orientations of a wheel module. */
object RecyclerWheelViewModule {
    const val HORIZONTAL = RecyclerView.HORIZONTAL
}

/** True while binding the row at the adapter's [me.lwb.adapter.BindingAdapter.wheelSelectedPosition]. */
fun BindingViewHolder<*>.isWheelItemSelected(): Boolean = wheelSelected
