/*
 * Shows a bottom-sheet dialog with a cascading wheel picker of up to three linked columns.
 * onCreate wires the buttons and then builds the picker into binding.timePicker. Confirming passes
 * the chosen indices to onSelectedListener before the dialog closes, while close and cancel only
 * dismiss it.
 */
package com.zenbevex.biz.selector

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.briroza.framework.ext.getDp
import com.briroza.framework.ext.getScreenWidth
import com.zenbevex.biz.R
import com.zenbevex.biz.databinding.BizDialogSelectorTimeBinding
import com.zenbevex.biz.widget.BottomSheetDialog

/**
 * options2[i] is the second column shown while the first column sits at i, and options3[i][j] is
 * the third column for positions i and j. For example, options1 = [A, B] with options2 = [[A1,
 * A2], [B1]] leaves only B1 once B is picked.
 */
class OptionsSelectorDialog2(
    private val context: Context,
    private val title: String,
    private val options1: List<String>,
    private val options2: List<List<String>>? = null,
    private val options3: List<MutableList<MutableList<String>>>? = null,
    private val selectedOption1: Int = 0,
    private val selectedOption2: Int = 0,
    private val selectedOption3: Int = 0,
    private val onSelectedListener: ((option1: Int, option2: Int, option3: Int) -> Unit)? = null,
) : BottomSheetDialog(context) {

    private lateinit var binding: BizDialogSelectorTimeBinding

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
            // returnData fires the builder callback with the current positions, so it has to run
            // before dismiss.
            optionsPicker.returnData()
            dismiss()
        }
        binding.sureBtn.setBackgroundResource(R.drawable.biz_bg_common_theme1_btn)

        initPickerView()
    }

    /**
     * Makes onStart resize the window only on its first run.
     */
    private var isStarted = false

    override fun onStart() {
        super.onStart()
        if (!isStarted) {
            isStarted = true
            window?.setLayout(getScreenWidth(context) - getDp(16), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private lateinit var optionsPicker: OptionsPickerView<String>

    private fun initPickerView() {
        // The clicked-view argument is dropped, and option2 and option3 are indices into the inner
        // lists picked by the earlier positions.
        val pickerBuilder = OptionsPickerBuilder(context) { option1, option2, option3, _ ->
            onSelectedListener?.invoke(option1, option2, option3)
        }
            .setLayoutRes(R.layout.biz_pickerview_custom_dialog) { }
            .setItemVisibleCount(5)
            .setBgColor(Color.parseColor("#272727"))
            .setLineSpacingMultiplier(2.5f)
            .setTextColorCenter(Color.WHITE)
            .setTextColorOut(context.getColor(R.color.color_45FFFFFF))
            .setDividerColor(context.getColor(R.color.color_65FFFFFF))
            .setSelectOptions(selectedOption1, selectedOption2, selectedOption3)
        optionsPicker = pickerBuilder
            .setDecorView(binding.timePicker)
            .setCyclic(false, false, false)
            .setOutSideCancelable(false)
            .build()
        // setPicker links the columns, unlike setNPicker, so moving an earlier wheel swaps the
        // lists of the later ones.
        optionsPicker.setPicker(options1, options2, options3)
        optionsPicker.setKeyBackCancelable(false)
        optionsPicker.show(binding.timePicker, false)
    }
}
