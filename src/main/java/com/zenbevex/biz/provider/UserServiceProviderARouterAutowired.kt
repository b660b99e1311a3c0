/*
 * Fills UserServiceProvider.userService when ARouter.inject runs on that object, resolving the
 * "/user/service" route to a provider instance.
 */
package com.zenbevex.biz.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zenbevex.biz.service.IUserService

class `UserServiceProvider$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails here with ClassCastException.
        val substitute: UserServiceProvider = target as UserServiceProvider
        // A null navigation result skips the assignment, leaving the field unset.
        ARouter.getInstance().build("/user/service").navigation()?.let {
            substitute.userService = it as IUserService
        }
    }
}
