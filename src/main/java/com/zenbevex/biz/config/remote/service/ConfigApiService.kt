package com.zenbevex.biz.config.remote.service

import com.zenbevex.biz.api.DefaultApiService

/**
 * ConfigRepository calls getService once and keeps the result lazily.
 */
object ConfigApiService : DefaultApiService() {

    /**
     * 获取 APIService 实例
     * @return 用于网络请求的 ConfigApi 实例
     */
    fun getService(): ConfigApi = createService(ConfigApi::class.java);

}
