/*
 * Shows a horizontal, wheel-style row of StatInfo bars in which the bar in the selected slot is
 * drawn 36dp wide and the others 18dp. barAdapter binds the items, and the wheel module created in
 * initBarGraphRecyclerView owns the selected position. Each scroll selection is looked up in the
 * adapter data and passed to the listener registered through setOnSelectChangListener. onMeasure
 * pads the list so the selected bar can sit in the center.
 */
package com.zenbevex.module.task.layout.bargraph

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.postDelayed
import com.briroza.framework.ext.getDp
import com.briroza.framework.ext.onClick
import com.zenbevex.module.task.data.entity.StatInfo
import com.zenbevex.module.task.databinding.TaskItemStatBargraphBinding
import com.zenbevex.module.task.databinding.TaskLayoutBarGraphViewBinding
import me.lwb.adapter.BindingAdapter
import me.lwb.adapter.ext.replaceData
import me.lwb.adapter.wheel.isWheelItemSelected

class StatBarGraphView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set in init, before any other member reads it.
     */
    private lateinit var mBinding: TaskLayoutBarGraphViewBinding

    /**
     * Assigned during construction; the bar click handlers and the select methods all go through
     * it.
     */
    lateinit var wheelModule: RecyclerWheelViewModule

    // Must be created before init runs, since the recycler view setup uses it
    private val barAdapter = BindingAdapter<StatInfo, TaskItemStatBargraphBinding>(TaskItemStatBargraphBinding::inflate, onBindViewHolder = { holder, position, item, _ ->
        if (holder.isWheelItemSelected()) {
            val layoutParams = holder.itemBinding.root.layoutParams
            layoutParams.width = getDp(36)
            holder.itemBinding.root.layoutParams = layoutParams
        } else {
            val layoutParams = holder.itemBinding.root.layoutParams
            layoutParams.width = getDp(18)
            holder.itemBinding.root.layoutParams = layoutParams
        }

        holder.itemBinding.root.itemSelected = holder.isWheelItemSelected()
        holder.itemBinding.root.updateData(item)

        holder.itemBinding.root.onClick {
            // The selection change is posted 10 ms later rather than made inside the click
            // callback.
            it.postDelayed(10){
                wheelModule.selectedPosition = position
            }
        }
    })

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        //添加要展示的内容
        mBinding = TaskLayoutBarGraphViewBinding.inflate(LayoutInflater.from(context), this, true)

        initBarGraphRecyclerView()
    }

    private fun initBarGraphRecyclerView() {
        //添加RecycleView
        mBinding.recyclerView.adapter = barAdapter

        // The scroll-select callback gets an adapter index, which is used directly to index
        // barAdapter.data.
        wheelModule = mBinding.recyclerView.setupWheelModule2().apply {
            flingVelocityFactor = 0.5f
            orientation = me.lwb.adapter.wheel.RecyclerWheelViewModule.HORIZONTAL
            setOnScrollingSelectListener {
                // Guards the index lookup when the list has been replaced with an empty one.
                if (barAdapter.data.isNotEmpty()) {
                    val item = barAdapter.data[it]
                    onSelectChangeListener?.invoke(item)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Pad so the selected (36dp wide) bar can sit in the horizontal center
        val p = measuredWidth / 2 - getDp(36) / 2
        mBinding.recyclerView.setPadding(p,0,p,0)
    }

    fun updateData(stats: List<StatInfo>, selectedIndex: Int){
        barAdapter.replaceData(stats)
        // Runs 500 ms after the data swap. It first moves to the middle (7 items gives 3) and then
        // to selectedIndex.
        postDelayed(500){
            wheelModule.selectedPosition = stats.size/2
            wheelModule.selectedPosition = selectedIndex
        }
    }

    private var onSelectChangeListener: ((StatInfo) -> Unit)? =
        null

    fun setOnSelectChangListener(onSelectChangeListener: ((StatInfo) -> Unit)? = null){
        this.onSelectChangeListener = onSelectChangeListener
    }

    fun selectNext(){
        // No range check here, so behavior at the last index depends on the wheel module;
        // selectPrevious is the same at index 0.
        wheelModule.selectedPosition = wheelModule.selectedPosition + 1
    }

    fun selectPrevious(){
        wheelModule.selectedPosition = wheelModule.selectedPosition - 1
    }
}
