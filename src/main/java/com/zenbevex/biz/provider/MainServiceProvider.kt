/*
 * Singleton that forwards main-page calls to the IMainService registered at "/main/service", which
 * ARouter assigns when the object is first accessed.
 */
package com.zenbevex.biz.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.zenbevex.biz.service.IMainService

/**
 * 主页提供者
 */
object MainServiceProvider : IMainService {

    /**
     * 装配时会自动赋值
     */
    @Autowired(name = "/main/service")
    lateinit var mainService: IMainService

    init {
        ARouter.getInstance().inject(this)
    }

    override fun init(context: Context) {
        super.init(context)
    }

    /**
     * Throws UninitializedPropertyAccessException if injection found no service, because
     * mainService is still unset.
     */
    override fun toMain(context: Context, index: Int) = mainService.toMain(context, index)

}
