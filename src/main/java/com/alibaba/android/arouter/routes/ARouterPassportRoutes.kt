/*
 * Adds the passport module to ARouter's tables in three steps: the root entry points group
 * "passport" at its group class, which puts /passport/service in the path atlas, and the provider
 * group stores a second, equal RouteMeta under the interface's full name so a lookup by type
 * reaches the same class.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.zenbevex.module.passport.service.PassportService

/**
 * Route tables of the passport module: group "passport" holds /passport/service, served by PassportService.
 */
class `ARouter$$Root$$passport` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["passport"] = `ARouter$$Group$$passport`::class.java
    }
}

class `ARouter$$Group$$passport` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // Path, group name and destination match the provider entry below, so a lookup by path and
        // one by interface both resolve to PassportService.
        atlas["/passport/service"] =
            RouteMeta.build(RouteType.PROVIDER, PassportService::class.java, "/passport/service", "passport", null, -1, Int.MIN_VALUE)
    }
}

/**
 * Lets navigation(IPassportService::class.java) find the same provider by its interface.
 */
class `ARouter$$Providers$$passport` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>) {
        providers["com.zenbevex.biz.service.IPassportService"] =
            RouteMeta.build(RouteType.PROVIDER, PassportService::class.java, "/passport/service", "passport", null, -1, Int.MIN_VALUE)
    }
}
