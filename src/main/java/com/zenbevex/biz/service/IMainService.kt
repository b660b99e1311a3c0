/*
 * ARouter provider contract that opens the main screen at an index, which defaults to 0.
 */
package com.zenbevex.biz.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IMainService : IProvider {
    override fun init(context: Context) {}

    fun toMain(context: Context, index: Int = 0)
}
