package com.zenbevex.module.main.service

import android.content.Context
import android.content.Intent
import com.zenbevex.biz.service.IMainService
import com.zenbevex.module.main.MainActivity

class MainService : IMainService {
    override fun toMain(context: Context, index: Int) {
        val start = Intent(context, MainActivity::class.java)
        start.putExtra(MainActivity.KEY_INDEX, index)
        // CLEAR_TASK takes effect only together with NEW_TASK, which a non-Activity context also
        // needs to start an activity; both are added for every context.
        start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        start.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(start)
    }
}
