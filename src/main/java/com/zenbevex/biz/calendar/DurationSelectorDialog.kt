/*
 * Shows a bottom sheet that picks a duration from an hour wheel and a linked wheel of 5-minute
 * steps, with the third wheel hidden. onCreate wires the buttons and calls initPickerView, which
 * builds the picker inside binding.timePicker. Confirming calls returnData, so the builder
 * callback turns the wheel indexes into hours and minutes for onSelectedListener before the dialog
 * closes. onStart sizes the window once.
 */
package com.zenbevex.biz.calendar

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.briroza.framework.ext.getDp
import com.briroza.framework.ext.getScreenWidth
import com.zenbevex.biz.R
import com.zenbevex.biz.databinding.BizDialogSelectorTimeBinding
import com.zenbevex.biz.widget.BottomSheetDialog
import java.util.ArrayList

/**
 * Bottom sheet for picking a duration in whole hours plus 5-minute steps. curMinute is a wheel
 * index; the listener receives hours and minutes.
 */
class DurationSelectorDialog(
    private val context: Context,
    private val title: String,
    private val theme: Int,
    private val hourCount: Int,
    private val curHour: Int,
    private val curMinute: Int,
    private val onSelectedListener: ((hour: Int, minute: Int) -> Unit)? = null
) : BottomSheetDialog(context) {

    companion object {
        fun create(
            context: Context,
            title: String,
            theme: Int,
            hourCount: Int = 23,
            curHour: Int = 0,
            curMinute: Int = 0,
            onSelectedListener: ((hour: Int, minute: Int) -> Unit)? = null
        ) =
            DurationSelectorDialog(
                context,
                title,
                theme,
                hourCount,
                curHour,
                curMinute,
                onSelectedListener
            )
    }

    private lateinit var binding: BizDialogSelectorTimeBinding
    /**
     * Guards onStart so the window width is set only on the first start, not each time the dialog
     * comes back.
     */
    private var isStarted: Boolean = false
    private lateinit var optionsPicker: OptionsPickerView<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizDialogSelectorTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleTv.text = title
        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
        binding.sureBtn.setOnClickListener {
            optionsPicker.returnData()
            dismiss()
        }
        // Only theme 1 gets the first button background; every other value uses the second.
        if (theme == 1) {
            binding.sureBtn.setBackgroundResource(R.drawable.biz_bg_common_theme1_btn)
        } else {
            binding.sureBtn.setBackgroundResource(R.drawable.biz_bg_common_theme2_btn)
        }
        initPickerView()
    }

    override fun onStart() {
        super.onStart()
        if (!isStarted) {
            isStarted = true
            // The width is the screen width less 16 dp, and the height fits the content.
            window?.setLayout(context.getScreenWidth() - 16.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Builds the labels, then the picker with curHour and curMinute as the starting wheel indexes.
     * Every wheel is cyclic, so scrolling past the last row wraps to the first.
     */
    private fun initPickerView() {
        //选项1
        val hours = object : ArrayList<String>() {
            init {
                // The range includes hourCount, so hourCount 23 yields 24 rows, labelled 0 to 23
                // hours.
                for (i in 0..hourCount) {
                    add("${i}小时")
                }
            }
        }

        //选项2
        val minutes = object : ArrayList<MutableList<String>>() {
            init {
                // There is one minute list per hour row, because setPicker links the second
                // wheel's list to the first wheel's index.
                for (i in 0..hourCount) {
                    add(arrayListOf<String>().apply {
                        // Twelve entries, where index j means j × 5 minutes, so the labels run
                        // from 0 to 55.
                        for (j in 0 until 12) {
                            add("${j * 5}分钟")
                        }
                        // Row 0 shows "5分钟" at both index 0 and index 1, so a zero-length duration
                        // cannot be picked. The callback reports index 0 in that row as 5 minutes.
                        if (i == 0) {
                            removeAt(0)
                            add(0, "5分钟")
                        }
                    })
                }

            }
        }

        // option2 is a minute index, and the minutes are index × 5, so index 3 reports 15 minutes. A
        // selection of (0,0) is taken as index 1, which is 5 minutes.
        optionsPicker = OptionsPickerBuilder(context) { option1, option2, _, v ->
            onSelectedListener?.invoke(option1, (if (option1 == 0 && option2 == 0) 1 else option2) * 5)
        }.setLayoutRes(R.layout.biz_pickerview_custom_time_options) { view ->
            val topHintContainer = view.findViewById<View>(R.id.topHintContainer)
            // Only the hour and minute wheels are used, so the hint row and the third wheel are
            // hidden.
            topHintContainer.visibility = View.GONE
            val options3 = view.findViewById<View>(R.id.options3)
            options3.visibility = View.GONE
        }.setItemVisibleCount(5)
            .setBgColor(Color.parseColor("#272727"))
            .setLineSpacingMultiplier(2.5f)
            .setTextColorCenter(Color.WHITE)
            .setTextColorOut(context.getColor(R.color.color_45FFFFFF))
            .setDividerColor(context.getColor(R.color.color_65FFFFFF))
            .setSelectOptions(curHour, curMinute, 0)
            .setDecorView(binding.timePicker)
            .setCyclic(true, true, true)
            .setOutSideCancelable(false)
            .build()
        // A null third list leaves the picker with two linked wheels.
        optionsPicker.setPicker(hours, minutes, null)
        // Back-key cancelling is switched off on the picker itself; the dialog's own buttons
        // dismiss it.
        optionsPicker.setKeyBackCancelable(false)
        optionsPicker.show(binding.timePicker, false)
    }
}
