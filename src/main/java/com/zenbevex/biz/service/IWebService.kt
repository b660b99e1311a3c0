package com.zenbevex.biz.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IWebService : IProvider {
    override fun init(context: Context) {}

    /**
     * Both url and title are non-null, so every caller must pass a title.
     */
    fun startWebPage(context: Context, url: String, title: String)
}
