/*
 * Implements IUserService for the user module. It returns a new MineFragment on each call and
 * opens UserLevelActivity from the Context the caller passes in.
 */
package com.zenbevex.module.user.service

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.zenbevex.biz.service.IUserService
import com.zenbevex.module.user.UserLevelActivity
import com.zenbevex.module.user.mine.MineFragment

class UserService : IUserService {

    override fun getUserMineFragment(): Fragment {
        // A fresh fragment is built on every call, so each caller gets its own instance.
        return MineFragment()
    }

    override fun startUserLevelPage(context: Context) {
        context.startActivity(Intent(context, UserLevelActivity::class.java))
    }
}
