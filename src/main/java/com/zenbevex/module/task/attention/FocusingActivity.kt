/*
 * Runs a focusing session screen that either counts down a set duration or counts up for up to 24
 * hours. A MyCountDownTimer drives it, and each tick refreshes the clock digits, the progress
 * ring, the floating window and the foreground-service notification. Session parameters come only
 * from intent extras written by start. Roughly every five seconds of progress a FocusingRecord is
 * saved to MMKV under "user_focusing_data", so a recreated activity can offer to resume. The start
 * and pause buttons hold all state changes, and the landscape button, the floating window and the
 * timer's finish all go through performClick on them. Ending goes through reportFocusingDuration,
 * which closes directly for short or untracked sessions or reports whole minutes first, and
 * closing always clears the saved record.
 */
package com.zenbevex.module.task.attention

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.IBinder
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.briroza.demo.data.Resource
import com.briroza.framework.ext.getDp
import com.briroza.framework.ext.gone
import com.briroza.framework.ext.isVisible
import com.briroza.framework.ext.onClick
import com.briroza.framework.ext.visible
import com.tencent.mmkv.MMKV
import com.zenbevex.biz.AppProvider
import com.zenbevex.biz.BaseActivity
import com.zenbevex.biz.widget.CommonDialog
import com.zenbevex.module.task.R
import com.zenbevex.module.task.data.entity.FocusingRecord
import com.zenbevex.module.task.data.entity.TaskReportResponse
import com.zenbevex.module.task.databinding.TaskActivityFocusingBinding
import com.zenbevex.module.task.ext.formatTimeStr
import com.zenbevex.module.task.ext.getAttentionAmount
import com.zenbevex.module.task.home.HomeViewModel
import com.zenbevex.module.task.utils.CallRingPlayer
import java.util.Calendar
import java.util.Date

class FocusingActivity : BaseActivity() {

    companion object {

        private const val KEY_TASK_ID = "key_task_id"
        private const val KEY_COUNT_DOWN_SECOND = "key_count_down_second"
        private const val KEY_FINISHED_SECOND = "finished_second"
        private const val KEY_START_TIME_MILLIS = "start_time_millis"

        /**
         * Resolution of the count-down progress bar; progress is a 0..1 fraction scaled by this,
         * so a quarter done gives 1250.
         */
        private const val PROGRESS_MAX = 5000

        /**
         * Kept on the companion so the last successful report result, with its id set to the task
         * plan id, stays reachable after this activity finishes.
         */
        var REPORT_RESPONSE: TaskReportResponse? = null

        /**
         * Builds the intent that every lazy field below reads; a countDownSecond of -1 (the
         * default) or 0 selects count-up mode, and the startTimeMillis default is taken at call
         * time, so a resumed session passes its saved value to keep the original start.
         */
        fun start(
            context: Context, taskId: Int = -1, title: String? = null,
            amount: Int = 0, countDownSecond: Int = -1, finishedSecond: Int = 0,
            startTimeMillis: Long = Calendar.getInstance().timeInMillis
        ) {
            val intent = Intent(context, FocusingActivity::class.java)
            intent.putExtra(KEY_TASK_ID, taskId)
            intent.putExtra("title", title)
            intent.putExtra("amount", amount)
            intent.putExtra(KEY_COUNT_DOWN_SECOND, countDownSecond)
            intent.putExtra(KEY_FINISHED_SECOND, finishedSecond)
            intent.putExtra(KEY_START_TIME_MILLIS, startTimeMillis)
            context.startActivity(intent)
        }
    }

    internal val taskPlanId: Int by lazy { intent.getIntExtra(KEY_TASK_ID, -1) }
    internal val taskTitle: String? by lazy { intent.getStringExtra("title") }
    internal val amount: Int by lazy { intent.getIntExtra("amount", 0) }
    private val finishedSecond: Int by lazy { intent.getIntExtra(KEY_FINISHED_SECOND, 0) }

    // 倒计时时长
    internal val countDownSecond: Int by lazy { intent.getIntExtra(KEY_COUNT_DOWN_SECOND, -1) }
    /**
     * Any positive duration means count-down; -1 and 0 both mean count-up.
     */
    private val isCountDown get() = countDownSecond > 0

    private val viewModel: HomeViewModel by viewModels()

    private var mService: FocusingService? = null
    /**
     * Tracks whether conn was bound so onDestroy unbinds only what onCreate bound; the recovery
     * branch never binds.
     */
    private var serviceBound = false
    private var myTimer: MyCountDownTimer? = null
    internal lateinit var binding: TaskActivityFocusingBinding
    /**
     * True while the timer runs; the landscape toggle and reportFocusingDuration read it to decide
     * whether to pause.
     */
    private var stateStarted = true
    internal val startDateTimeMillis: Long by lazy {
        intent.getLongExtra(KEY_START_TIME_MILLIS, Calendar.getInstance().timeInMillis)
    }
    /**
     * Set once, at whichever comes first of timer finish or report, and not overwritten
     * afterwards, so retries report the same end time.
     */
    internal var endDate: Date? = null

    private val floatingHelper: FocusingFloatingHelper by lazy {
        FocusingFloatingHelper(this, isCountDown)
    }

    /**
     * Twelve tick marks around the count-down ring, each covering 30 degrees; updateCountDownUI
     * lights them in index order.
     */
    private val scaleArray: Array<View> by lazy {
        arrayOf(
            binding.scale1, binding.scale2, binding.scale3, binding.scale4, binding.scale5,
            binding.scale6, binding.scale7, binding.scale8, binding.scale9, binding.scale10,
            binding.scale11, binding.scale12,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = TaskActivityFocusingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The restore prompt appears only when the activity is being recreated and the saved
        // record belongs to this same task id; otherwise a fresh session starts, even if an older
        // record exists.
        val record = MMKV.defaultMMKV().decodeParcelable("user_focusing_data", FocusingRecord::class.java)
        // 重建时若保存的是当前任务的专注记录，提示恢复
        if (savedInstanceState != null && record != null && record.taskId == taskPlanId) {
            // In this branch no view setup, timer or service start happens; the dialog either
            // closes the page or relaunches it with the record's values.
            showRecoverDialog(record)
        } else {
            initView()
            startCountDownTimer()
            // Started as well as bound, so the service runs in the foreground (onStartCommand).
            startService(Intent(this, FocusingService::class.java))
            bindService(Intent(this, FocusingService::class.java), conn, BIND_AUTO_CREATE)
            serviceBound = true
        }
    }

    override fun onResume() {
        super.onResume()
        floatingHelper.onResume()
    }

    override fun onPause() {
        super.onPause()
        // The floating helper is told to stop whenever the activity leaves the foreground, and is
        // resumed in onResume.
        floatingHelper.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (serviceBound) {
            unbindService(conn)
            serviceBound = false
        }
        // Unbinding first and then stopping ends the service, which was both started and bound.
        stopService(Intent(this, FocusingService::class.java))
        myTimer?.cancel()
        myTimer = null
        floatingHelper.onDestroy()
        // Silences any finish alarm that is still ringing when the page goes away.
        CallRingPlayer.getInstance().stopRingtone(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            // 按音量减或静音键时停止铃声
            CallRingPlayer.getInstance().stopRingtone(this)
        }
        // Calling super keeps the normal volume behaviour after the ringtone is stopped.
        return super.onKeyDown(keyCode, event)
    }

    private val conn = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            // Only a LocalBinder yields the service instance; until it connects, mService is null
            // and the safe call in updateCountDownUI skips notification updates.
            if (binder is FocusingService.LocalBinder) {
                mService = binder.getService()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            mService = null
        }
    }

    private fun initView() {
        val defaultOrientationBtnPadding = getDp(7)
        // Top padding adds the status bar height so the button sits below it in portrait;
        // onConfigurationChanged repeats this when returning to portrait.
        binding.orientationBtn.setPadding(
            defaultOrientationBtnPadding,
            ImmersionBar.getStatusBarHeight(this) + defaultOrientationBtnPadding,
            defaultOrientationBtnPadding,
            defaultOrientationBtnPadding
        )

        // The task name and the attention amount line are filled only when a title was passed;
        // untitled sessions keep the layout defaults.
        taskTitle?.let {
            binding.taskName.text = it
            binding.attentionAmount2.visible()
            binding.attentionAmount2.text = amount.getAttentionAmount(
                R.string.task_attention_cycle_amount
            )
            val drawable = getDrawable(R.mipmap.task_ic_detail_attention_amount)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
            binding.attentionAmount2.setCompoundDrawables(drawable, null, null, null)
            binding.landscapeTaskName.text = taskTitle
        }

        binding.orientationBtn.onClick { toggleFullScreen() }

        binding.progressbar.max = PROGRESS_MAX
        binding.stop.onClick {
            showStopDialog()
        }

        // 取消计划
        binding.cancel.onClick {
            val msg = getString(R.string.task_tips_cancel_focusing)
            CommonDialog(this, msg, positiveOnClickListener = { closeFocusingPage() }).show()
        }

        // 开始计划
        binding.doStart.onClick {
            // Enabled state and alpha mirror each other: the active action is dimmed to 0.25 and
            // disabled, so the two buttons can only alternate.
            stateStarted = true
            binding.doStart.isEnabled = false
            binding.doStart.alpha = .25f
            binding.doPause.isEnabled = true
            binding.doPause.alpha = 1f
            binding.landscapeStartOrPause.setImageResource(R.mipmap.task_ic_focusing_stated)
            // 正计时时播放计时动画
            if (!isCountDown) {
                binding.timeKeepingLoading.playAnimation()
            }
            floatingHelper.updateFocusingState(stateStarted)
            // Resumes the timer created in startCountDownTimer; if none exists, the click only
            // changes the UI.
            myTimer?.start()
        }
        // 暂停计划
        binding.doPause.onClick {
            stateStarted = false
            binding.doStart.isEnabled = true
            binding.doStart.alpha = 1f
            binding.doPause.isEnabled = false
            binding.doPause.alpha = .25f
            binding.landscapeStartOrPause.setImageResource(R.mipmap.task_ic_focusing_pause)
            // 计时暂停，暂停动画～
            if (!isCountDown) {
                binding.timeKeepingLoading.pauseAnimation()
            }
            floatingHelper.updateFocusingState(stateStarted)
            myTimer?.pause()
        }

        // Delegates to the portrait buttons so all state changes stay in their handlers.
        binding.landscapeStartOrPause.onClick {
            if (stateStarted) {
                binding.doPause.performClick()
            } else {
                binding.doStart.performClick()
            }
        }

        // In landscape a tap on the root toggles the orientation button and the date info
        // together; in portrait it does nothing.
        binding.root.onClick {
            if (isLandscape) {
                if (binding.orientationBtn.isVisible()) {
                    binding.orientationBtn.gone()
                    binding.landscapeCurDateInfo.gone()
                } else {
                    binding.orientationBtn.visible()
                    binding.landscapeCurDateInfo.visible()
                }
            }
        }

        // Count-down shows the scale marks and progress bar on a 241dp container; count-up shows
        // the looping animation on a 251dp container instead.
        if (isCountDown) {
            binding.scaleGroup.visibility = View.VISIBLE
            binding.progressbar.visibility = View.VISIBLE
            binding.progressbar.progress = 0
            val lp = binding.timeSettingContainer.layoutParams
            lp.width = getDp(241)
            lp.height = getDp(241)
            binding.timeSettingContainer.layoutParams = lp
        } else {
            binding.timeKeepingLoading.visibility = View.VISIBLE
            binding.timeKeepingLoading.playAnimation()
            val lp = binding.timeSettingContainer.layoutParams
            lp.width = getDp(251)
            lp.height = getDp(251)
            binding.timeSettingContainer.layoutParams = lp
        }

        // The floating window reports true for start and false for pause.
        floatingHelper.setOnActionListener {
            if (it) {
                binding.doStart.performClick()
            } else {
                binding.doPause.performClick()
            }
        }
    }

    private fun startCountDownTimer() {
        // The guard keeps a single timer per activity instance.
        if (myTimer == null) {
            val millisInFuture =
                if (isCountDown) countDownSecond * 1000L else 24 * 3600 * 1000L

            // Shorter sessions tick more often for smoother progress: 300 s gives 60 ms, 600 s
            // gives 100 ms, 1500 s gives 200 ms, and anything longer, including count-up, ticks
            // once a second.
            val countDownInterval = when {
                millisInFuture <= 5 * 60 * 1000 -> 60L
                millisInFuture <= 10 * 60 * 1000 -> 100L
                millisInFuture <= 25 * 60 * 1000 -> 200L
                else -> 1000L
            }
            var lastSavedMillis = 0L
            // Elapsed seconds from the intent are passed in milliseconds, so a resumed session
            // continues from its saved point.
            myTimer = object :
                MyCountDownTimer(
                    millisInFuture,
                    finishedSecond * 1000L,
                    countDownInterval
                ) {
                override fun onTick(millisFinished: Long, millisUntilFinished: Long) {
                    // 倒计时，时间过去的毫秒
                    if (taskPlanId != -1 && millisFinished - lastSavedMillis > 5000L) {
                        val record = FocusingRecord(
                            taskPlanId,
                            taskTitle,
                            amount,
                            startDateTimeMillis,
                            countDownSecond,
                            (millisFinished / 1000).toInt(),
                        )
                        MMKV.defaultMMKV().encode("user_focusing_data", record)
                        lastSavedMillis = millisFinished
                    }
                    updateCountDownUI()
                }

                // Plays the alarm and pauses through the button handler so the UI and floating
                // window agree. It then draws the final state and asks the user to confirm
                // reporting.
                override fun onFinish() {
                    CallRingPlayer.getInstance().playAlarmRing(AppProvider.application())
                    binding.doPause.performClick()
                    updateCountDownUI()
                    if (endDate == null) {
                        endDate = Calendar.getInstance().time
                    }
                    showFinishDialog()
                }
            }.start()
        }
    }

    internal fun updateCountDownUI() {
        // Reads the timer's own elapsed and remaining values, so it gives the same result when
        // called outside onTick.
        myTimer?.let {
            // 时间过去的毫秒
            val millisFinished = it.millisFinished
            // 剩余的毫秒
            val millisUntilFinished = it.millisUntilFinished
            var progress = 0F
            val t: Long

            if (isCountDown) {
                // [0,1]
                // 这里是时间过去的毫秒/总的毫秒数
                progress = millisFinished * 1F / (millisFinished + millisUntilFinished)
                binding.progressbar.progress = (PROGRESS_MAX * progress).toInt()
                // Whole degrees divided by 30, minus one, gives the last lit mark: 25% is 90
                // degrees, and 90/30-1 = 2 lights marks 0..2; at 0 the result is -1 and none
                // light, and at 100% it is 11 and all twelve light.
                val degreeUnit = (progress * 360).toInt() / 30 - 1
                for (i in 0 until 12) {
                    scaleArray[i].setBackgroundColor(
                        if (i <= degreeUnit) {
                            getColor(com.zenbevex.biz.R.color.color_63F7EB)
                        } else {
                            getColor(com.zenbevex.biz.R.color.color_25FFFFFF)
                        }
                    )
                }

                // Count-down shows remaining time; count-up shows elapsed time.
                t = millisUntilFinished
            } else {
                t = millisFinished
            }
            // Hours are not wrapped: 3,725,000 ms gives 3725 s, then 5 s, 62 min shown as 2 min,
            // and 1 h, displayed as 01:02:05.
            val second = t / 1000L
            val second1 = second % 60L
            val minute = second / 60L
            val minute1 = minute % 60
            val hour = minute / 60L
            binding.hour.text = "%02d".format(hour)
            binding.minute.text = "%02d".format(minute1)
            binding.second.text = "%02d".format(second1)
            val timeStr = "${binding.hour.text}:${binding.minute.text}:${binding.second.text}"
            // In count-up mode progress stays 0, so the floating window always receives 0 percent.
            floatingHelper.updateFocusingTime((progress * 100).toInt(), timeStr)
            // 前台服务显示
            mService?.updateNotification(taskTitle, "专注中：$timeStr")
        }
    }

    private var isLandscape = false

    private fun toggleFullScreen() {
        // Flips a local flag rather than reading the current orientation, so the button alternates
        // between sensor landscape with full screen and fixed portrait.
        isLandscape = !isLandscape
        if (isLandscape) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Swaps the portrait and landscape layouts; landscape uses fixed padding with a wider right
     * side instead of the status bar offset.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.portraitGroup.gone()
            binding.landscapeGroup.visible()
            binding.orientationBtn.setPadding(getDp(7), getDp(25), getDp(40), getDp(7))
        } else {
            binding.portraitGroup.visible()
            binding.landscapeGroup.gone()
            val defaultOrientationBtnPadding = getDp(7)
            binding.orientationBtn.setPadding(
                defaultOrientationBtnPadding,
                ImmersionBar.getStatusBarHeight(this) + defaultOrientationBtnPadding,
                defaultOrientationBtnPadding,
                defaultOrientationBtnPadding
            )
        }
    }

    override fun onBackPressed() {
        // Back never finishes directly; it opens the same stop confirmation as the stop button.
        showStopDialog()
    }

    private fun showStopDialog() {
        var msg = getString(R.string.task_tips_stop_focusing)
        // Untracked sessions always get the generic message. For tasks, under 3 minutes with a
        // count-down of at least 180 s gives message 3, and otherwise under 1 minute gives message
        // 1. For example, count-up at 30 s picks message 1, and a 1500 s count-down at 120 s picks
        // message 3.
        if (taskPlanId != -1) {
            val millisFinished = myTimer?.millisFinished ?: 0L
            if (millisFinished < 180_000 && countDownSecond >= 180) {
                msg = getString(R.string.task_tips_stop_focusing3)
            } else if (millisFinished < 60_000) {
                msg = getString(R.string.task_tips_stop_focusing1)
            }
        }
        CommonDialog(this, msg, positiveOnClickListener = {
            reportFocusingDuration()
        }).show()
    }

    internal fun showFinishDialog() {
        val msg = getString(R.string.task_tips_finish_focusing)
        val dialog = CommonDialog(this, msg, positiveOnClickListener = {
            reportFocusingDuration()
        })
        // Not cancelable, so after a finished timer the user must confirm, which starts the
        // report.
        dialog.setCancelable(false)
        dialog.show()
    }

    internal fun closeFocusingPage() {
        // Every exit clears the saved record so it cannot trigger a restore prompt later.
        MMKV.defaultMMKV().remove("user_focusing_data")
        finish()
    }

    internal fun reportFocusingDuration() {
        if (taskPlanId == -1) {
            // 取消专注，直接关闭
            closeFocusingPage()
            return
        }
        if (myTimer == null) {
            closeFocusingPage()
            return
        }
        myTimer?.let {
            val millisFinished = it.millisFinished
            // 取消专注，直接关闭
            if (millisFinished < 180_000 && countDownSecond >= 180) {
                closeFocusingPage()
                return
            }
            // 强制结束提示
            else if (millisFinished < 60_000) {
                closeFocusingPage()
                return
            }
            if (endDate == null) {
                endDate = Calendar.getInstance().time
            }

            // 停止倒计时，停止动画
            if (stateStarted) {
                binding.doPause.performClick()
            }

            loadingDialog.show()
            myTimer?.pause()
            val millisFinished1 = myTimer?.millisFinished ?: 0L
            // Whole minutes, rounded down: 179,999 ms reports 2 minutes.
            val minutes = (millisFinished1 / 1000 / 60.0f).toInt()
            if (minutes <= 0) {
                closeFocusingPage()
                return
            }
            val startDate = startDateTimeMillis.formatTimeStr()
            val endDateStr = if (endDate != null) endDate!!.formatTimeStr() else null
            // A new observer is attached on each call, including retries from the failure dialog.
            // Success stores the response and closes; failure offers closing or calling this
            // method again.
            viewModel.reportTask(taskPlanId, minutes, startDate, endDateStr).observe(this) { res ->
                loadingDialog.dismiss()
                if (res is Resource.Success) {
                    res.data.id = taskPlanId
                    REPORT_RESPONSE = res.data
                    closeFocusingPage()
                } else {
                    CommonDialog(
                        this,
                        getString(R.string.task_tips_report_faire),
                        negativeClickListener = { closeFocusingPage() },
                        positiveBtnText = getString(R.string.task_report_retry),
                        positiveOnClickListener = { reportFocusingDuration() }
                    ).show()
                }
            }
        }
    }

    private fun showRecoverDialog(record: FocusingRecord) {
        var msg = getString(R.string.task_tips_restore_focusing)
        // When a title is present, it is prefixed in quotes to the restore message.
        msg = if (record.title.isNullOrBlank()) msg else "\"${record.title}\"" + msg
        val dialog = CommonDialog(
            this,
            msg,
            negativeClickListener = { closeFocusingPage() },
            positiveOnClickListener = {
                closeFocusingPage()
                start(
                    this,
                    record.taskId,
                    record.title,
                    record.amount,
                    record.countDownSecond,
                    record.finishedSecond,
                    record.startTimeMillis
                )
            },
        )
        dialog.setCancelable(false)
        dialog.show()
    }
}
