/*
 * Singleton that hands task fragments, task pages and focus-clock actions to the ITaskService
 * registered at "/task/service". ARouter injection in the init block sets the field on first
 * access, and each method then forwards its arguments and returns the result unchanged.
 */
package com.zenbevex.biz.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.zenbevex.biz.service.ITaskService

/**
 * 任务服务提供者
 */
object TaskServiceProvider : ITaskService {

    /**
     * 装配时会自动赋值
     */
    @Autowired(name = "/task/service")
    lateinit var taskService: ITaskService

    /**
     * Must complete before any forwarding call; a missing route leaves taskService unset.
     */
    init {
        ARouter.getInstance().inject(this)
    }

    override fun init(context: Context) {
        super.init(context)
    }

    override fun getStatFragment() = taskService.getStatFragment()

    override fun getHomeTaskListFragment() = taskService.getHomeTaskListFragment()

    override fun startFocusingClock(context: Context) = taskService.startFocusingClock(context)

    override fun startStopTaskPage(context: Context) = taskService.startStopTaskPage(context)

    override fun startHistoryTaskPage(context: Context) = taskService.startHistoryTaskPage(context)

    override fun restoreFocusing(context: Context) = taskService.restoreFocusing(context)

}
