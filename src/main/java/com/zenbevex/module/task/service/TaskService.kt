/*
 * Implements ITaskService for this module. It hands out the stats and home fragments, opens the
 * focusing setup, stop-task and history pages, and offers to resume an interrupted focus session.
 * A session is saved in the default MMKV store as a FocusingRecord under the key
 * "user_focusing_data".
 */
package com.zenbevex.module.task.service

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.tencent.mmkv.MMKV
import com.zenbevex.biz.service.ITaskService
import com.zenbevex.biz.widget.CommonDialog
import com.zenbevex.module.task.R
import com.zenbevex.module.task.attention.AttentionSetupActivity
import com.zenbevex.module.task.attention.FocusingActivity
import com.zenbevex.module.task.data.entity.FocusingRecord
import com.zenbevex.module.task.home.HomeFragment
import com.zenbevex.module.task.stats.StatsFragment
import com.zenbevex.module.task.task.HistoryTaskActivity
import com.zenbevex.module.task.task.StopTaskActivity

class TaskService : ITaskService {

    override fun init(context: Context) {
        super.init(context)
    }

    override fun getStatFragment(): Fragment {
        return StatsFragment()
    }

    override fun getHomeTaskListFragment(): Fragment {
        return HomeFragment()
    }

    override fun startFocusingClock(context: Context) {
        AttentionSetupActivity.start(context)
    }

    override fun startStopTaskPage(context: Context) {
        val intent = Intent(context, StopTaskActivity::class.java)
        context.startActivity(intent)
    }

    override fun startHistoryTaskPage(context: Context) {
        // Passes null as the second start argument.
        HistoryTaskActivity.start(context, null)
    }

    override fun restoreFocusing(context: Context) {
        // With no saved record the method returns without showing anything.
        val focusingRecord = MMKV.defaultMMKV()
            .decodeParcelable("user_focusing_data", FocusingRecord::class.java) ?: return

        val tips = context.getString(R.string.task_tips_restore_focusing)
        // A non-blank title is shown quoted in front of the tip text; otherwise only the tip is
        // shown.
        val message = if (!focusingRecord.title.isNullOrBlank()) {
            "\"${focusingRecord.title}\""+ tips
        } else tips

        // Declining deletes the saved record so it is not offered again. Accepting relaunches the
        // focus screen with the saved counters and start time but leaves the record in storage.
        CommonDialog(context,
            content = message,
            negativeClickListener = {
                MMKV.defaultMMKV().remove("user_focusing_data")
            },
            positiveOnClickListener = {
                FocusingActivity.start(
                    context,
                    focusingRecord.taskId,
                    focusingRecord.title,
                    focusingRecord.amount,
                    focusingRecord.countDownSecond,
                    focusingRecord.finishedSecond,
                    focusingRecord.startTimeMillis
                )
            }).apply {
            // Back-key cancel is disabled, so the dialog is meant to be dismissed through one of
            // its two buttons.
            setCancelable(false)
        }.show()
    }
}
