/*
 * Registers the user module with ARouter: the root maps group "user" to its group class, the group
 * adds the /user/service RouteMeta to the path atlas, and the provider group repeats that
 * RouteMeta keyed by interface name.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.zenbevex.module.user.service.UserService

/**
 * Route tables of the user module: group "user" holds /user/service, served by UserService.
 */
class `ARouter$$Root$$user` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        routes["user"] = `ARouter$$Group$$user`::class.java
    }
}

class `ARouter$$Group$$user` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/user/service"] =
            RouteMeta.build(RouteType.PROVIDER, UserService::class.java, "/user/service", "user", null, -1, Int.MIN_VALUE)
    }
}

/**
 * Lets navigation(IUserService::class.java) find the same provider by its interface.
 */
class `ARouter$$Providers$$user` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>) {
        // The key is the interface's fully qualified name as a plain string, so renaming or moving
        // IUserService means changing this key too.
        providers["com.zenbevex.biz.service.IUserService"] =
            RouteMeta.build(RouteType.PROVIDER, UserService::class.java, "/user/service", "user", null, -1, Int.MIN_VALUE)
    }
}
