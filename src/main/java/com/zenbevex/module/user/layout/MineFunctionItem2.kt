/*
 * A row view that inflates its own layout into itself and applies a name and an icon from XML.
 * Callers can toggle the funcRedDot view through showRedDot at any time after construction.
 */
package com.zenbevex.module.user.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenbevex.module.user.R
import com.zenbevex.module.user.databinding.UserItemMineFunction2Binding

class MineFunctionItem2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: UserItemMineFunction2Binding

    init {
        init(context, attrs, defStyleAttr)
    }
    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = UserItemMineFunction2Binding.inflate(LayoutInflater.from(context), this, true)
        if (attrs == null) return
        // Reuses the MineFunctionItem styleable but handles only its name and icon entries, so
        // mfi_desc and mfi_show_line set in XML have no effect here.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.MineFunctionItem, defStyleAttr, 0)
        for (i in 0 ..< array.indexCount) {
            val attr = array.getIndex(i)
            when (attr){
                R.styleable.MineFunctionItem_mfi_name -> binding.funcName.text = array.getString(attr)
                // Falls back to user_ic_func2_about when the icon value is not a resource
                // reference.
                R.styleable.MineFunctionItem_mfi_icon -> binding.funcIcon.setImageResource(array.getResourceId(attr, R.mipmap.user_ic_func2_about))
            }
        }
        array.recycle()
    }

    fun showRedDot(show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden dot takes no space in the layout.
        binding.funcRedDot.visibility = if (show) View.VISIBLE else View.GONE
    }

}
