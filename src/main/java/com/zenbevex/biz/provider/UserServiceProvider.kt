/*
 * Singleton forwarding the mine-page fragment and the user-level page request to the IUserService
 * found at "/user/service", which ARouter injects on first access to the object.
 */
package com.zenbevex.biz.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.zenbevex.biz.service.IUserService

/**
 * 用户服务提供者
 */
object UserServiceProvider : IUserService {

    /**
     * 装配时会自动赋值
     */
    @Autowired(name = "/user/service")
    lateinit var userService: IUserService

    init {
        ARouter.getInstance().inject(this)
    }

    override fun init(context: Context) {
        super.init(context)
    }

    /**
     * Returns the injected service's result as is.
     */
    override fun getUserMineFragment() = userService.getUserMineFragment()

    override fun startUserLevelPage(context: Context) = userService.startUserLevelPage(context)

}
