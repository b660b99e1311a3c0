/*
 * Handles the result of archiving the task open in TaskAddActivity. On success it shows a toast,
 * posts the task id, sets RESULT_OK and closes the screen. On failure it shows the message and the
 * screen stays open.
 */
package com.zenbevex.module.task.task

import android.app.Activity
import com.briroza.demo.data.Resource
import com.briroza.framework.eventbus.LiveEventBus
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.task.R

internal class ArchiveTaskCallback(private val activity: TaskAddActivity) :
    (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        when (result) {
            is Resource.Success<*> -> {
                ToastUtil.showCorrectShort(R.string.task_tips_archive_success)
                // Uses the same "event_delete_task" key and Int payload as DeleteTaskCallback, so
                // subscribers get archives and deletes alike.
                LiveEventBus.get().with("event_delete_task", Int::class.java)
                    .postEvent(activity.editTaskId)
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            is Resource.Failure -> {
                ToastUtil.showWarningShort(result.message)
            }
        }
    }
}
