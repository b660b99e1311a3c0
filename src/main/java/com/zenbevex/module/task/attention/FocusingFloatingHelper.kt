/*
 * Shows a draggable overlay window that mirrors a focus session's timer while the host activity is
 * in the background, and removes it when the activity comes back. The host drives it through
 * onStop, onResume and onDestroy, and passes progress and time text through updateFocusingTime. A
 * main-looper Handler holds the size state. Sliding the window to an edge restores full size and
 * schedules a shrink, the shrink schedules a drop to half opacity, and tapping a shrunk window
 * brings it back. Once progress reaches 100, the shrink steps are ignored and the window blinks
 * instead.
 */
package com.zenbevex.module.task.attention

import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.briroza.framework.ext.getDp
import com.briroza.framework.ext.getScreenHeight
import com.briroza.framework.ext.getScreenWidth
import com.briroza.framework.ext.gone
import com.briroza.framework.ext.invisible
import com.briroza.framework.ext.visible
import com.zenbevex.module.task.R
import com.zenbevex.module.task.databinding.TaskLayoutFocusingFloatviewBinding
import com.zenbevex.module.task.floatview.FloatingView

class FocusingFloatingHelper(
    private val activity: AppCompatActivity,
    private val isCountDown: Boolean
) {
    /**
     * Created in init with the inflated layout as its content, 48dp tall and as wide as that
     * content.
     */
    private lateinit var floatingView: FloatingView
    private val handler: Handler
    /**
     * Whether the session is running. The play/pause button toggles it and updateFocusingState
     * overwrites it, so the icon and this flag stay in step on both paths.
     */
    private var focusingState = true
    private var actionListener: ((state: Boolean) -> Unit)? = null
    private lateinit var binding: TaskLayoutFocusingFloatviewBinding
    private val am by lazy {
        activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }
    /**
     * Last value given to updateFocusingTime. At 100 or more, the handler ignores STATE_SMALL and
     * STATE_TRANSPARENT.
     */
    private var progress = 0
    private var valueAnimator: ValueAnimator? = null
    /**
     * Holds the size state the handler or slide listener applied last. The click listener reads it
     * to choose between expanding the window and returning to the app.
     */
    private var state = STATE_BIG

    init {
        val rootView = View.inflate(activity, R.layout.task_layout_focusing_floatview, null)
        binding = TaskLayoutFocusingFloatviewBinding.bind(rootView)
        // The view is measured with unspecified bounds so that measuredWidth is known before it is
        // attached, because the starting offset needs it.
        rootView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        floatingView = FloatingView(
            activity.applicationContext, rootView, WindowManager.LayoutParams.WRAP_CONTENT, 48.getDp()
        )
        // The window starts flush with the right edge at two thirds of the screen height. On a
        // 1920px screen the y offset is 1920 / 3 * 2 = 1280, since the integer division runs
        // first.
        floatingView.setOffset(
            getScreenWidth(activity) - rootView.measuredWidth, getScreenHeight(activity) / 3 * 2
        )
        floatingView.setSmallWidth(50.getDp())

        // Main-looper handler for the view's states: STATE_BIG is full size, STATE_SMALL is shrunk,
        // STATE_TRANSPARENT is shrunk at half opacity.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    STATE_BIG -> {
                        state = STATE_BIG
                        binding.focusingState.visible()
                        binding.root.alpha = 1.0f
                    }

                    STATE_SMALL -> {
                        if (progress >= 100) return
                        state = STATE_SMALL
                        binding.focusingState.invisible()
                        binding.root.alpha = 1.0f
                        // Clears any pending step so that only the 5-second drop to half opacity
                        // stays queued.
                        removeCallbacksAndMessages(null)
                        sendEmptyMessageDelayed(STATE_TRANSPARENT, 5000L)
                        floatingView.scrollToSmall()
                    }

                    STATE_TRANSPARENT -> {
                        if (progress >= 100) return
                        state = STATE_TRANSPARENT
                        binding.root.alpha = 0.5f
                    }
                }
            }
        }
        // Each slide lays the window out for the edge it rests against. The matching container is
        // shown, and only the two corners away from that edge stay rounded.
        floatingView.setOnSlideListener(object : FloatingView.OnSlideListener {
            override fun onSlide(side: Int) {
                if (side == FloatingView.SLIDE_LEFT) {
                    binding.leftContainer.visible()
                    binding.rightContainer.gone()
                    binding.root.delegate.setCornerRadius_TL(0)
                    binding.root.delegate.setCornerRadius_BL(0)
                    binding.root.delegate.setCornerRadius_TR(24.getDp())
                    binding.root.delegate.setCornerRadius_BR(24.getDp())
                } else {
                    binding.leftContainer.gone()
                    binding.rightContainer.visible()
                    binding.root.delegate.setCornerRadius_TL(24.getDp())
                    binding.root.delegate.setCornerRadius_BL(24.getDp())
                    binding.root.delegate.setCornerRadius_TR(0)
                    binding.root.delegate.setCornerRadius_BR(0)
                }
                binding.focusingState.visible()
                binding.root.alpha = 1.0f
                state = STATE_BIG
                handler.removeCallbacksAndMessages(null)
                // With AUTO_HIDE_TIME at 6, the shrink fires 6 * 1000 - 700 = 5300 ms after the
                // slide.
                handler.sendEmptyMessageDelayed(STATE_SMALL, AUTO_HIDE_TIME * 1000 - 700L)
            }

            override fun onDown() {
                // A press cancels any pending shrink or fade and restores full size after one
                // second, unless a slide replaces that message first.
                handler.removeCallbacksAndMessages(null)
                handler.sendEmptyMessageDelayed(STATE_BIG, 1000L)
            }

            override fun onUp() {
            }
        })
        floatingView.setOnClickListener {
            // Tapping a shrunk or faded window only expands it. Tapping it at full size returns to
            // the activity.
            if (state == STATE_SMALL || state == STATE_TRANSPARENT) {
                handler.removeCallbacksAndMessages(null)
                handler.sendEmptyMessage(STATE_BIG)
                return@setOnClickListener
            }
            // 移动回自己的栈
            am.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            // After the task is moved, the matching entry in appTasks is also brought to the
            // front.
            val taskList = am.appTasks
            for (info in taskList) {
                if (info.taskInfo.id == activity.taskId) {
                    info.moveToFront()
                    break
                }
            }
            // Dismisses the overlay at once instead of waiting for the activity's own resume
            // callback.
            onResume()
        }
        binding.focusingState.setOnClickListener {
            // The listener gets the new value before the icon and the loading animation change.
            focusingState = !focusingState
            actionListener?.invoke(focusingState)
            updateFocusingState(focusingState)
        }
        // Countdown sessions show a progress bar. Count-up sessions show a looping loading
        // animation instead.
        if (isCountDown) { // 倒计时
            binding.progressbar.visible()
        } else {       // 正计时
            binding.timeKeepingLoading.visible()
            binding.timeKeepingLoading.playAnimation()
            binding.progressbar.gone()
        }
    }

    companion object {
        /**
         * Measured in seconds. It becomes the 5300 ms shrink delay after a slide.
         */
        const val AUTO_HIDE_TIME = 6L//隐藏悬浮窗
        const val STATE_BIG = 0
        const val STATE_SMALL = 1
        const val STATE_TRANSPARENT = 2
        const val OVERLAY_PERMISSION_REQ_CODE = 66
    }

    /**
     * 监听 开始/暂停
     */
    fun setOnActionListener(listener: ((state: Boolean) -> Unit)?) {
        this.actionListener = listener
    }

    /**
     * Both time labels get the same text, because the slide listener shows only one of the left
     * and right containers. A progress of 100 or more starts the blinking.
     */
    fun updateFocusingTime(progress: Int, time: String) {
        this.progress = progress
        if (progress >= 100) {
            startAnimation()
        }
        binding.progressbar.progress = progress
        binding.focusingTimeRight.text = time
        binding.focusingTimeLeft.text = time
    }

    /**
     * 开始闪烁动画
     */
    private fun startAnimation() {
        // The null check means repeated updates at full progress start only one animator. It
        // expands the window, then swings the whole window's alpha between 1.0 and 0.5 every 2
        // seconds in reverse, forever, until onDestroy cancels it.
        if (valueAnimator == null) {
            floatingView.setSmallWidth(-1)
            floatingView.scrollToBig()
            valueAnimator = ValueAnimator.ofFloat(1.0f, 0.5f).setDuration(2000L).apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener { animation ->
                    floatingView.alpha = animation.animatedValue as Float
                }
            }.also { valueAnimator ->
                valueAnimator.start()
            }
        }
    }

    /**
     * 更新当前专注状态
     * @param started 是否开始
     */
    fun updateFocusingState(started: Boolean) {
        this.binding.focusingState.setImageResource(
            if (started) R.mipmap.task_ic_float_focusing_started
            else R.mipmap.task_ic_float_focusing_pause
        )
        focusingState = started
        if (focusingState) {
            binding.timeKeepingLoading.playAnimation()
        } else {
            binding.timeKeepingLoading.pauseAnimation()
        }
    }

    fun onResume() {
        if (floatingView.isShown) {
            floatingView.dismiss()
        }
    }

    fun onStop() {
        showFloatingView()
    }

    fun onDestroy() {
        // The blinking repeats forever and the handler may hold a pending step.
        valueAnimator?.cancel()
        handler.removeCallbacksAndMessages(null)
        if (floatingView.isShown) {
            floatingView.dismiss()
        }
    }

    /**
     * 显示悬浮按钮
     * 1、检查是否开启悬浮窗权限
     * 2、进行具体操作
     */
    private fun showFloatingView() {
        // The window appears only if overlay permission is already granted. Otherwise nothing is
        // shown and no permission is requested here.
        if (Settings.canDrawOverlays(activity)) {
            // 有悬浮窗权限，打开悬浮窗
            if (!floatingView.isShown) {
                floatingView.show()
            }
        }
    }
}
