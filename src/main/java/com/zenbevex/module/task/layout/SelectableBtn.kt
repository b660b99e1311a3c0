/*
 * Option button with two looks chosen by an integer type, 0 versus any other value, that also
 * shows a selected state. Construction inflates the layout, then applies the text and type from
 * XML. setType picks the theme color and tag image. setSelected disables the inner button and
 * shows the tag, so the disabled-state colors set by setType are what a selected button displays.
 */
package com.zenbevex.module.task.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenbevex.module.task.R
import com.zenbevex.module.task.databinding.TaskLayoutSelectableBtnBinding

class SelectableBtn @JvmOverloads constructor(
    context: Context,
    attrs:
    AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var mBinding: TaskLayoutSelectableBtnBinding
    private var btnType: Int = 0

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        mBinding = TaskLayoutSelectableBtnBinding.inflate(LayoutInflater.from(context), this, true)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.SelectableBtn)

        for (i in 0 until ta.indexCount) {
            val index = ta.getIndex(i)
            if (index == R.styleable.SelectableBtn_sbtn_text) {
                mBinding.selectBtn.text = ta.getString(index)
            } else if (index == R.styleable.SelectableBtn_sbtn_type) {
                // setType runs only if the type attribute is present. Otherwise btnType stays 0,
                // and the disabled colors and tag image keep their layout defaults until setType
                // is called.
                btnType = ta.getInteger(index, 0)
                setType(btnType)
            }
        }
        ta.recycle()
    }

    fun setType(type: Int) {
        btnType = type
        val delegate = mBinding.selectBtn.delegate
        // Any type other than 0 gets the second theme color and the attention icon.
        val c = if (btnType == 0) context.getColor(com.zenbevex.biz.R.color.color_theme1)
        else context.getColor(com.zenbevex.biz.R.color.color_theme2)

        delegate.setStrokeDisableColor(c)
        delegate.setTextDisableColor(c)

        mBinding.selectedTag.setImageResource(
            if (btnType == 0)
                R.mipmap.task_ic_clockin_type_selected else R.mipmap.task_ic_attention_type_selected
        )
    }

    /**
     * 切换选中状态，选中后禁用按钮点击并显示选中标记
     */
    override fun setSelected(isSelected: Boolean) {
        super.setSelected(isSelected)

        // The selected option ignores further taps, and clearing the selection makes it clickable
        // again.
        mBinding.selectBtn.isEnabled = !isSelected
        mBinding.selectedTag.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

}
