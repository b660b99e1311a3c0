// Stand-in for the me.lwb.adapter BindingAdapter library's data extensions (not served).
package me.lwb.adapter.ext

import me.lwb.adapter.BindingAdapter

/** Replaces the items with the given ones (none for null). */
fun <T> BindingAdapter<T, *>.replaceData(list: List<T>?) {
    data.clear()
    if (list != null) data.addAll(list)
    notifyDataSetChanged()
}

/** Adds the given items after the present ones. */
fun <T> BindingAdapter<T, *>.appendData(list: List<T>) {
    val start = data.size
    data.addAll(list)
    notifyItemRangeInserted(start, list.size)
}
