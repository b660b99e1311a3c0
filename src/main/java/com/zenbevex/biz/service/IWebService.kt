package com.zenbevex.biz.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IWebService : IProvider {
    override fun init(context: Context) {}

    /**
     * The title may be null (the focus setup's help page passes none).
     */
    fun startWebPage(context: Context, url: String, title: String?)
}
