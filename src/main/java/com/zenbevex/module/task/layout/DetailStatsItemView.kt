/*
 * Compound stat tile that inflates its bound layout into itself and, when XML attributes are
 * present, fills the title, value and unit text from them once at construction. setupView later
 * overwrites the value and, when given, the unit.
 */
package com.zenbevex.module.task.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenbevex.module.task.R
import com.zenbevex.module.task.databinding.TaskLayoutDetailStatsItemBinding

class DetailStatsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: TaskLayoutDetailStatsItemBinding

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        binding = TaskLayoutDetailStatsItemBinding.inflate(LayoutInflater.from(context), this, true)
        // A view built in code without attributes keeps whatever text the inflated layout defines.
        if (attrs == null) return

        val ta = context.obtainStyledAttributes(attrs, R.styleable.DetailStatItemView)

        for (i in 0 until ta.indexCount) {
            val index = ta.getIndex(i)
            if (index == R.styleable.DetailStatItemView_stats_type) {
                binding.statsTypeTitle.text = ta.getString(index)
            } else if (index == R.styleable.DetailStatItemView_stats_value) {
                binding.statsValue.text = ta.getString(index)
            } else if (index == R.styleable.DetailStatItemView_stats_value_unit) {
                binding.statsValueUnit.text = ta.getString(index)
            }
        }
        // The TypedArray is recycled only after every attribute has been copied out, so it must
        // not be read past this point.
        ta.recycle()
    }

    fun setupView(value: CharSequence, unit: String? = null) {
        binding.statsValue.text = value
        // A null unit leaves the earlier unit text, from XML or a previous call, in place.
        if (unit != null)
            binding.statsValueUnit.text = unit
    }
}
