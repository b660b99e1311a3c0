/*
 * Handles the duration picker. A zero duration is refused with a toast and changes nothing.
 * Otherwise the screen is marked unsaved, and the result view gets both a readable total and a
 * tag.
 */
package com.zenbevex.module.task.task

import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.task.R
import com.zenbevex.module.task.ext.getAttentionAmount

internal class DurationChangeListener(private val activity: TaskAddActivity) :
    (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        if (hour == 0 && minute == 0)
            ToastUtil.showShort(R.string.task_tips_duration_not_zero)
        else {
            activity.showUnSaveTips = true
            // the minute value counts steps of five minutes
            val min = minute * 5
            activity.binding.attentionDurationResult.text =
                (hour * 60 + min).getAttentionAmount(R.string.task_hour_minute)
            // The tag keeps hours and real minutes. For example, hour 1 and minute 3 give text for
            // 75 minutes and the tag "1:15".
            activity.binding.attentionDurationResult.tag = "$hour:$min"
        }
    }
}
