/*
 * Main-thread startup task that sets app-wide defaults. A SmartRefreshLayout without its own
 * header or footer gets a CustomClassicsHeader and a CustomClassicsFooter. EmptyLayout uses the
 * biz module's loading and empty layouts.
 */
package com.zenbevex.timelordor

import android.util.Log
import com.briroza.framework.loading.EmptyLayout
import com.briroza.taskstater.task.MainTask
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenbevex.biz.widget.CustomClassicsFooter
import com.zenbevex.biz.widget.CustomClassicsHeader

class InitRefreshLayoutTask : MainTask() {
    override fun run() {
        Log.d("InitTask", "InitRefreshLayoutTask run")
        // Both creator lambdas ignore the layout argument and build the view from the context they
        // are given.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            CustomClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            CustomClassicsFooter(context)
        }
        // These ids come from the biz module's R class, not from this app's R.
        EmptyLayout.Config.setLoadingLayout(com.zenbevex.biz.R.layout.biz_layout_loading)
        EmptyLayout.Config.setEmptyLayout(com.zenbevex.biz.R.layout.biz_layout_empty)
    }

    override fun needWait(): Boolean {
        return true
    }
}
