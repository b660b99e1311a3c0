/*
 * Lets the user choose either a countdown length or open-ended time-keeping for a focus session,
 * then opens FocusingActivity with the chosen number of seconds. The companion start method packs
 * the task id, title, amount and done amount into the intent, and the lazy fields read them back.
 * initView wires the mode buttons, and the start button reads the wheel picker into setSecond
 * before it checks the overlay permission. When that permission is missing, a dialog either
 * continues or sends the user to system settings, and onActivityResult resumes the start once
 * permission is granted.
 */
package com.zenbevex.module.task.attention

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.view.WheelView
import com.briroza.framework.ext.gone
import com.briroza.framework.ext.onClick
import com.briroza.framework.ext.visible
import com.zenbevex.biz.BaseActivity
import com.zenbevex.biz.config.ConfigManager
import com.zenbevex.biz.provider.WebServiceProvider
import com.zenbevex.biz.widget.CommonDialog
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.task.R
import com.zenbevex.module.task.databinding.TaskActivityAttentionSetupBinding
import com.zenbevex.module.task.ext.getAttentionAmount

class AttentionSetupActivity : BaseActivity() {

    companion object {
        const val MAX_NOTIFY_TIME_COUNT = 15
        const val KEY_TASK_ID = "key_task_id"
        /**
         * With the default taskId of -1, initTimePiker skips presetting the wheels from the
         * remaining amount.
         */
        fun start(context: Context, taskId: Int = -1, title: String? = null, amount: Int = 0, curDoneAmount: Int = 0) {
            val intent = Intent(context, AttentionSetupActivity::class.java).apply {
                putExtra(KEY_TASK_ID, taskId)
                putExtra("title", title)
                putExtra("amount", amount)
                putExtra("cur_done_amount", curDoneAmount)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: TaskActivityAttentionSetupBinding

    private val planTaskId: Int by lazy { intent.getIntExtra(KEY_TASK_ID, -1) }

    private val taskTitle: String? by lazy { intent.getStringExtra("title") }
    private val amount: Int by lazy { intent.getIntExtra("amount", 0) }

    private val curDoneAmount: Int by lazy { intent.getIntExtra("cur_done_amount", 0) }

    private lateinit var optionsPicker: OptionsPickerView<String>

    /**
     * Holds the seconds handed to FocusingActivity. It is -1 when time-keeping is chosen or
     * nothing has been read yet, and 0 when the wheels stand at 00:00.
     */
    private var setSecond = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskActivityAttentionSetupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        taskTitle?.let {
            binding.taskName.text = it
            binding.attentionAmount.visible()
            binding.attentionAmount.text = amount.getAttentionAmount(R.string.task_attention_cycle_amount)
        }
        // A disabled countDown button marks countdown as the active mode, and the start handler
        // tests countDown.isEnabled instead of keeping a separate mode flag.
        binding.countDown.setOnClickListener {
            binding.countDown.isEnabled = false
            binding.timeKeeping.isEnabled = true
            binding.timeSetting.visibility = View.VISIBLE
            binding.timeKeepingHint.visibility = View.GONE
            binding.focusingHelper.visible()
        }
        binding.timeKeeping.setOnClickListener {
            // A countdown read before (an abandoned start) must not carry over to time-keeping.
            setSecond = -1
            binding.countDown.isEnabled = true
            binding.timeKeeping.isEnabled = false
            binding.timeSetting.visibility = View.GONE
            binding.timeKeepingHint.visibility = View.VISIBLE
            binding.focusingHelper.gone()
        }
        binding.focusingHelper.onClick {
            CommonDialog(this, getString(R.string.task_tips_allow_run_backgroun), null,
                    null, getString(R.string.task_now_to_open), {
                ConfigManager.getConfig().helpActicleListURL?.let {
                    WebServiceProvider.startWebPage(this, it, null)
                }
            }).show()
        }
        initTimePiker()
        binding.startAttention.setOnClickListener {
            // Reading the wheels only in countdown mode leaves setSecond at -1 for time-keeping,
            // so the zero check below never fires in that mode.
            if (!binding.countDown.isEnabled) {
                optionsPicker.returnData()
            }
            // A countdown of 00:00 would end at once, so the user gets a toast and stays on this
            // screen.
            if (setSecond == 0) {
                if (!binding.countDown.isEnabled) {
                    ToastUtil.showShort(R.string.task_tips_count_down_time_greater_0)
                    return@setOnClickListener
                }
            }
            // If drawing over other apps is not allowed, the dialog offers two actions: one starts
            // focusing anyway, and the other opens the overlay permission screen for this package.
            if (!Settings.canDrawOverlays(this)) {
                CommonDialog(this, getString(R.string.task_tips_not_permission_alert_window), null,
                        {
                            startFocusing()
                        }, null,
                        {
                            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
                            startActivityForResult(intent, FocusingFloatingHelper.OVERLAY_PERMISSION_REQ_CODE)
                        }).show()
            } else {
                startFocusing()
            }
        }
        binding.cancel.setOnClickListener { finish() }
    }

    /**
     * Finishing here means pressing back in FocusingActivity does not return to this setup screen.
     */
    fun startFocusing() {
        FocusingActivity.start(this, planTaskId, taskTitle, amount, setSecond)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // OVERLAY_PERMISSION_REQ_CODE must match the request code used for the overlay settings
        // screen. If permission is still denied on return, the user stays on this screen.
        if (requestCode == FocusingFloatingHelper.OVERLAY_PERMISSION_REQ_CODE && Settings.canDrawOverlays(this)) {
            startFocusing()
        }
    }

    private fun initTimePiker() {
        // 选项2
        val hoursList = ArrayList<String>()
        // 选项3
        val minutesList = ArrayList<String>()
        // Each label's index equals its numeric value, for example index 7 is "07", which lets the
        // select callback turn positions straight into hours and minutes.
        for (i in 0..23) {
            hoursList.add(if (i < 10) "0$i" else i.toString())
        }
        for (i in 0..59) {
            minutesList.add(if (i < 10) "0$i" else i.toString())
        }
        // When no remaining amount is used, the wheels start at 1 hour 0 minutes.
        var currentPositionHours = 1
        var currentPositionMinutes = 0
        // The remaining amount is preset as minutes only when it is between 1 and 59. For example,
        // amount 50 with 20 done presets 0h 30m, while 100 with 20 done keeps 1h.
        if (planTaskId != -1 && amount > curDoneAmount && amount - curDoneAmount < 60) {
            currentPositionHours = 0
            currentPositionMinutes = amount - curDoneAmount
        }
        // The first column is ignored; for hour index 1 and minute index 30, setSecond becomes
        // 3600 + 1800 = 5400.
        optionsPicker = OptionsPickerBuilder(this) { _: Int, options2: Int, options3: Int, _: View? -> setSecond = options2 * 60 * 60 + options3 * 60 }
                .setLayoutRes(R.layout.task_pickerview_attention_timer) { }
                .setBgColor(Color.TRANSPARENT)
                .setOutSideColor(Color.TRANSPARENT)
                .setItemVisibleCount(3)
                .setLineSpacingMultiplier(2.5f)
                .setDividerColor(getColor(com.zenbevex.biz.R.color.color_45FFFFFF))
                .setTextColorOut(getColor(com.zenbevex.biz.R.color.color_25FFFFFF)) //设置外部文字的颜色
                .setTextColorCenter(Color.WHITE) //设置选中项文字颜色
                .setContentTextSize(28)
                .setDividerType(WheelView.DividerType.WRAP)
                .setSelectOptions(0, currentPositionHours, currentPositionMinutes) //第一个选项未启用
                .setDecorView(binding.timeSetting)
                .setCyclic(true, true, true)
                .setOutSideCancelable(false)
                .build()
        // The first column gets an empty list, and hours and minutes take the second and third
        // columns, matching positions 1 and 2 in setSelectOptions.
        optionsPicker.setNPicker(ArrayList(), hoursList, minutesList)
        optionsPicker.setKeyBackCancelable(false)
        // The picker is shown inside timeSetting, so the countdown and time-keeping buttons hide
        // or show it along with that view.
        optionsPicker.show(binding.timeSetting, false)
    }
}
