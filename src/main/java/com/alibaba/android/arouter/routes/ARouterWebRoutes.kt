/*
 * Registers the web module with ARouter: the root maps group "web" to its group class, the group
 * adds the /web/service RouteMeta, and the provider group adds an equal RouteMeta keyed by the
 * interface's full name for lookups by type.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.zenbevex.module.web.service.WebService

/**
 * Route tables of the web module: group "web" holds /web/service, served by WebService.
 */
class `ARouter$$Root$$web` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["web"] = `ARouter$$Group$$web`::class.java
    }
}

class `ARouter$$Group$$web` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // The path's first segment equals the group name "web", which is also the key the root
        // entry uses.
        atlas["/web/service"] =
            RouteMeta.build(RouteType.PROVIDER, WebService::class.java, "/web/service", "web", null, -1, Int.MIN_VALUE)
    }
}

/**
 * Lets navigation(IWebService::class.java) find the same provider by its interface.
 */
class `ARouter$$Providers$$web` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>) {
        providers["com.zenbevex.biz.service.IWebService"] =
            RouteMeta.build(RouteType.PROVIDER, WebService::class.java, "/web/service", "web", null, -1, Int.MIN_VALUE)
    }
}
