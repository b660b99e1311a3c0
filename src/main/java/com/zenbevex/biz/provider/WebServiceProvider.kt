/*
 * Singleton that opens web pages through the IWebService registered at "/web/service", injected by
 * ARouter on first access to the object.
 */
package com.zenbevex.biz.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.zenbevex.biz.service.IWebService

/**
 * 网页服务提供者
 */
object WebServiceProvider : IWebService {

    /**
     * 装配时会自动赋值
     */
    @Autowired(name = "/web/service")
    lateinit var webService: IWebService

    init {
        ARouter.getInstance().inject(this)
    }

    override fun init(context: Context) {
        super.init(context)
    }

    /**
     * The title may be null; it is passed through unchanged.
     */
    override fun startWebPage(context: Context, url: String, title: String?) =
        webService.startWebPage(context, url, title)

}
