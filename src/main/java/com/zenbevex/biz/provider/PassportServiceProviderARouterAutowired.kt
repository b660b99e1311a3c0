/*
 * Fills PassportServiceProvider.service when ARouter.inject runs on that object, resolving the
 * "/passport/service" route to a provider instance.
 */
package com.zenbevex.biz.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zenbevex.biz.service.IPassportService

class `PassportServiceProvider$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails here with ClassCastException.
        val substitute: PassportServiceProvider = target as PassportServiceProvider
        // If the route yields null, the lateinit field stays unset.
        ARouter.getInstance().build("/passport/service").navigation()?.let {
            substitute.service = it as IPassportService
        }
    }
}
