/*
 * Shows a bottom sheet that picks a time, with an optional first wheel for a weekday (cycleType 2)
 * or a day of the month (cycleType 3). onCreate wires the buttons and calls initPickerView. That
 * method fills the label lists, picks starting indexes from the passed values or the current time,
 * and builds the picker inside binding.timePicker. Confirming calls returnData, so the builder
 * callback reports the choice, and then the dialog closes.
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
import java.util.Calendar

/**
 * @param cycleType 周期类型 1:日 2:周 3:月
 */
class TimeSelectorDialog(
    private val context: Context,
    private val title: String,
    private val cycleType: Int,
    private val theme: Int,
    private val selectWeekOrDayIndex: Int,
    private val selectHourIndex: Int,
    private val selectMinuteIndex: Int,
    private val onSelectedListener: ((weekOrDayIndex: Int, hour: Int, minute: Int) -> Unit)? = null
) : BottomSheetDialog(context) {

    companion object {
        fun create(
            context: Context,
            title: String,
            cycleType: Int,
            theme: Int,
            selectWeekOrDayIndex: Int = -1,
            selectHourIndex: Int = -1,
            selectMinuteIndex: Int = -1,
            onSelectedListener: ((weekOrDayIndex: Int, hour: Int, minute: Int) -> Unit)? = null
        ) =
            TimeSelectorDialog(
                context,
                title,
                cycleType,
                theme,
                selectWeekOrDayIndex,
                selectHourIndex,
                selectMinuteIndex,
                onSelectedListener
            )
    }

    private lateinit var binding: BizDialogSelectorTimeBinding
    private var isStarted: Boolean = false
    private lateinit var optionsPicker: OptionsPickerView<String>
    /**
     * Holds the labels for the first wheel. It stays empty for cycleType 1 and for unknown types,
     * which hides that wheel.
     */
    var firstOptions = arrayListOf<String>() //第一个选项

    /**
     * The labels run 00 to 23 and 00 to 59, so each index equals the hour or minute it shows.
     */
    val hours = ArrayList<String>()
    val minute = ArrayList<String>()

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
        // Theme 1 gets its own button background; any other value uses the theme 2 one.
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
            window?.setLayout(
                context.getScreenWidth() - 16.getDp(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun initPickerView() {

        for (i in 0..23) {
            hours.add(if (i < 10) "0$i" else "$i")
        }

        for (i in 0..59) {
            minute.add(if (i < 10) "0$i" else "$i")
        }

        val calendar = Calendar.getInstance()
        var defFirstIndex = when (cycleType){
            1 -> 0 //日周期
            2 -> {
                //星期
                firstOptions = arrayListOf("周日","周一","周二","周三","周四","周五","周六")
                // DAY_OF_WEEK counts from Sunday = 1, which matches the list's Sunday-first order,
                // so Wednesday (4) defaults to index 3, 周三.
                calendar.get(Calendar.DAY_OF_WEEK) - 1
            }
            3 -> {
                for (i in 1..31) {
                    firstOptions.add("${i}日")
                }
                // This is today's day of the month less one, so the 15th defaults to index 14,
                // 15日.
                calendar.get(Calendar.DAY_OF_MONTH) - 1
            }
            else -> 0
        }
        // A passed index is used only if it fits the list. An index of -1, or one past the end,
        // falls back to today's default. With the empty list of cycleType 1, every index from 0 up
        // falls back, which leaves 0.
        defFirstIndex = if (selectWeekOrDayIndex == -1 || selectWeekOrDayIndex >= firstOptions.size) defFirstIndex else selectWeekOrDayIndex

        // The default minute is the next multiple of 5 after now: from :55 on, :00 of the next hour.
        if (selectMinuteIndex == -1) calendar.add(Calendar.MINUTE, 5)
        // The hour is read after the 5-minute shift, so at 14:57 with neither value passed the
        // defaults are 15 and 0. A passed hour is used as is.
        val defHour = if (selectHourIndex == -1) calendar.get(Calendar.HOUR_OF_DAY) else selectHourIndex //默认时间选中当前时间的小时
        var defMinute = if (selectMinuteIndex == -1) {
            //默认时间选中当前时间
            calendar.get(Calendar.MINUTE) / 5 * 5
        }else selectMinuteIndex

        // The first index is reported one-based, so 周日 or 1日 arrives as 1. The hour and minute
        // indexes arrive unchanged as their values.
        optionsPicker = OptionsPickerBuilder(context) { option1, option2, option3, v ->
            onSelectedListener?.invoke(option1 + 1, option2, option3)
        }.setLayoutRes(R.layout.biz_pickerview_custom_time_options) { view ->
            if (firstOptions.isEmpty()){
                // Without first-wheel labels, the wheel and its unit label are hidden, leaving
                // only hours and minutes.
                val options1 = view.findViewById<View>(R.id.options1)
                options1.visibility = View.GONE
                val unit1 = view.findViewById<View>(R.id.unit1)
                unit1.visibility = View.GONE
            }
        }.setItemVisibleCount(5)
            .setBgColor(Color.parseColor("#272727"))
            .setLineSpacingMultiplier(2.5f)
            .setTextColorCenter(Color.WHITE)
            .setTextColorOut(context.getColor(R.color.color_45FFFFFF))
            .setDividerColor(context.getColor(R.color.color_65FFFFFF))
            .setSelectOptions(defFirstIndex, defHour, defMinute)
            .setDecorView(binding.timePicker)
            .setCyclic(true, true, true)
            .setOutSideCancelable(false)
            .build()
        // setNPicker takes three independent lists, so every hour offers the same 60 minutes.
        optionsPicker.setNPicker(firstOptions, hours, minute)
        optionsPicker.setKeyBackCancelable(false)
        optionsPicker.show(binding.timePicker, false)
    }
}
