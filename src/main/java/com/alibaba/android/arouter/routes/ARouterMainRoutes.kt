/*
 * Registers the main module's one provider with ARouter through three tables: the root maps the
 * group name to its group class, that class puts the path's RouteMeta into the atlas, and the
 * provider group keys an equal RouteMeta by the interface's full name.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.zenbevex.module.main.service.MainService

/**
 * Route tables of the main module: group "main" holds /main/service, served by MainService.
 */
class `ARouter$$Root$$main` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["main"] = `ARouter$$Group$$main`::class.java
    }
}

class `ARouter$$Group$$main` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        // PROVIDER with a null parameter map: the route takes no typed arguments and resolves to a
        // MainService instance rather than to a screen.
        atlas["/main/service"] =
            RouteMeta.build(RouteType.PROVIDER, MainService::class.java, "/main/service", "main", null, -1, Int.MIN_VALUE)
    }
}

/**
 * Lets navigation(IMainService::class.java) find the same provider by its interface.
 */
class `ARouter$$Providers$$main` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>) {
        providers["com.zenbevex.biz.service.IMainService"] =
            RouteMeta.build(RouteType.PROVIDER, MainService::class.java, "/main/service", "main", null, -1, Int.MIN_VALUE)
    }
}
