/*
 * ARouter provider contract for task screens. It starts the history, stop, focusing-clock and
 * focus-restore flows from a Context, and supplies the home task list and statistics fragments for
 * embedding.
 */
package com.zenbevex.biz.service

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

interface ITaskService : IProvider {
    override fun init(context: Context) {}

    fun startHistoryTaskPage(context: Context)
    fun startStopTaskPage(context: Context)
    fun startFocusingClock(context: Context)
    fun restoreFocusing(context: Context)

    fun getHomeTaskListFragment(): Fragment
    fun getStatFragment(): Fragment
}
