/*
 * Handles the result of deleting the task open in TaskAddActivity. On success it toasts,
 * broadcasts the task id, returns RESULT_OK to the caller and finishes. On failure it only shows
 * the failure message.
 */
package com.zenbevex.module.task.task

import android.app.Activity
import com.briroza.demo.data.Resource
import com.briroza.framework.eventbus.LiveEventBus
import com.zenbevex.biz.widget.ToastUtil
import com.zenbevex.module.task.R

internal class DeleteTaskCallback(private val activity: TaskAddActivity) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        when (result) {
            is Resource.Success<*> -> {
                ToastUtil.showCorrectShort(R.string.task_tips_delete_success)
                // Subscribers to this key receive editTaskId, the same payload ArchiveTaskCallback
                // posts.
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
