/*
 * Registers the task module with ARouter: the root entry maps group "task" to its group class, the
 * group fills in the /task/service RouteMeta, and the provider group files an equal RouteMeta
 * under the interface's fully qualified name.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.zenbevex.module.task.service.TaskService

/**
 * Route tables of the task module: group "task" holds /task/service, served by TaskService.
 */
class `ARouter$$Root$$task` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>) {
        // Only the class is stored, so the group's own table is filled later, when the router
        // needs an entry from it.
        routes["task"] = `ARouter$$Group$$task`::class.java
    }
}

class `ARouter$$Group$$task` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/task/service"] =
            RouteMeta.build(RouteType.PROVIDER, TaskService::class.java, "/task/service", "task", null, -1, Int.MIN_VALUE)
    }
}

/**
 * Lets navigation(ITaskService::class.java) find the same provider by its interface.
 */
class `ARouter$$Providers$$task` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>) {
        providers["com.zenbevex.biz.service.ITaskService"] =
            RouteMeta.build(RouteType.PROVIDER, TaskService::class.java, "/task/service", "task", null, -1, Int.MIN_VALUE)
    }
}
