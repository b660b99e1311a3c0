/*
 * Fills WebServiceProvider.webService when ARouter.inject runs on that object, resolving the
 * "/web/service" route to a provider instance.
 */
package com.zenbevex.biz.provider

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zenbevex.biz.service.IWebService

class `WebServiceProvider$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails here with ClassCastException.
        val substitute: WebServiceProvider = target as WebServiceProvider
        // A null navigation result skips the assignment, leaving the field unset.
        ARouter.getInstance().build("/web/service").navigation()?.let {
            substitute.webService = it as IWebService
        }
    }
}
