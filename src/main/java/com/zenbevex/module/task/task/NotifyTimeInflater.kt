/*
 * A single shared inflater that creates the binding for one notification-time item, passing the
 * inflater, parent and attach flag straight through.
 */
package com.zenbevex.module.task.task

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenbevex.module.task.databinding.TaskItemNotificationTimeBinding

internal object NotifyTimeInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> TaskItemNotificationTimeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): TaskItemNotificationTimeBinding {
        return TaskItemNotificationTimeBinding.inflate(inflater, viewGroup, attachToParent)
    }
}
