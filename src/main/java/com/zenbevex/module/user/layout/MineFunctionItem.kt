/*
 * A compound row view that inflates its own layout into itself and applies optional XML attributes
 * for a name, an icon, a description and a divider line. The attributes are read only once, during
 * construction, from the MineFunctionItem styleable.
 */
package com.zenbevex.module.user.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenbevex.module.user.R
import com.zenbevex.module.user.databinding.UserItemMineFunctionBinding

class MineFunctionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: UserItemMineFunctionBinding

    init {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // attachToRoot true places the inflated children directly under this ConstraintLayout.
        binding = UserItemMineFunctionBinding.inflate(LayoutInflater.from(context), this, true)
        // Without attributes, as when the view is created from code, every child keeps its layout
        // defaults.
        if (attrs == null) return
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.MineFunctionItem, defStyleAttr, 0)
        // Looping to indexCount visits only the attributes that are actually set, so an absent one
        // leaves its view untouched.
        for (i in 0..<array.indexCount) {
            val attr = array.getIndex(i)
            when (attr) {
                R.styleable.MineFunctionItem_mfi_name -> binding.funcName.text = array.getString(attr)
                R.styleable.MineFunctionItem_mfi_icon -> binding.funcIcon.setImageResource(
                    array.getResourceId(
                        attr,
                        R.mipmap.user_ic_func_remind
                    )
                )

                R.styleable.MineFunctionItem_mfi_desc -> binding.funcDesc.text = array.getString(attr)
                // When this attribute is set, the line is visible only for true; when it is
                // absent, the layout's own visibility stays.
                R.styleable.MineFunctionItem_mfi_show_line -> binding.funcLine.visibility =
                    if (array.getBoolean(attr, false)) View.VISIBLE else View.GONE
            }
        }
        // Returns the TypedArray for reuse, so it must not be read after this call.
        array.recycle()
    }
}
