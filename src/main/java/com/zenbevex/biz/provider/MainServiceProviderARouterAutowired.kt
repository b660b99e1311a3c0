/*
 * Fills MainServiceProvider.mainService when ARouter.inject runs on that object: it resolves the
 * "/main/service" route to a provider instance and assigns it to the field.
 */
package com.zenbevex.biz.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zenbevex.biz.service.IMainService

class `MainServiceProvider$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails here with ClassCastException.
        val substitute: MainServiceProvider = target as MainServiceProvider
        // A null result skips the assignment and leaves the lateinit field unset.
        ARouter.getInstance().build("/main/service").navigation()?.let {
            substitute.mainService = it as IMainService
        }
    }
}
