// Stand-in for the me.lwb.adapter BindingAdapter library (not served): a RecyclerView adapter that inflates each
// row through its ViewBinding and binds it with the caller's function.
package me.lwb.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder<VB : ViewBinding>(val itemBinding: VB) : RecyclerView.ViewHolder(itemBinding.root) {
    /** Whether the row was bound at [BindingAdapter.wheelSelectedPosition]. */
    internal var wheelSelected = false
}

/**
 * [onCreateViewBinding] inflates a row (usually `SomeBinding::inflate`); [onBindViewHolder] fills it with the
 * item at a position (payloads as given to notifyItemChanged).
 */
class BindingAdapter<T, VB : ViewBinding>(
    onCreateViewBinding: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> VB,
    onBindViewHolder: (holder: BindingViewHolder<VB>, position: Int, item: T, payloads: List<Any>) -> Unit,
) : RecyclerView.Adapter<BindingViewHolder<VB>>() {
    private val create = onCreateViewBinding
    private val bind = onBindViewHolder

    /** The shown items; changes made to it directly need a notify call. */
    var data: MutableList<T> = ArrayList()
        private set

    /** The row a wheel over this adapter has selected; a wheel module sets it and rebinds the changed rows. */
    var wheelSelectedPosition = RecyclerView.NO_POSITION

    /** Shows the given list itself: later changes to it are changes to [data]. */
    fun changeDataList(list: MutableList<T>) {
        data = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(create(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) =
        onBindViewHolder(holder, position, mutableListOf())

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int, payloads: MutableList<Any>) {
        holder.wheelSelected = position == wheelSelectedPosition
        bind(holder, position, data[position], payloads)
    }
}
