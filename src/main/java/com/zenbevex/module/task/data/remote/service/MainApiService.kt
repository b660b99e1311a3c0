/*
 * Singleton that hands out MainApi built by the inherited createService.
 */
package com.zenbevex.module.task.data.remote.service

import com.zenbevex.biz.api.DefaultApiService

object MainApiService : DefaultApiService() {

    fun getService(): MainApi = super.createService(MainApi::class.java)

}
