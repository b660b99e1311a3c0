package com.zenbevex.module.main.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zenbevex.biz.service.IMainService
import com.zenbevex.module.main.MainActivity

class MainService : IMainService {
    override fun toMain(context: Context, index: Int) {
        val start = Intent(context, MainActivity::class.java)
        // A non-Activity context has no task of its own, so Android requires NEW_TASK to start an
        // activity from it.
        if (context !is Activity) {
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        start.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(start)
    }
}
