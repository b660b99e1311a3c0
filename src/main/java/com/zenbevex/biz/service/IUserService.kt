/*
 * ARouter provider contract that supplies the user's mine fragment and starts the user level page.
 */
package com.zenbevex.biz.service

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

interface IUserService : IProvider {
    override fun init(context: Context) {}
    fun getUserMineFragment(): Fragment
    fun startUserLevelPage(context: Context)
}
