/*
 * Singleton that hands out a LoginApi built by its base class's createService.
 */
package com.zenbevex.module.passport.data.remote.service

import com.zenbevex.biz.api.DefaultApiService

object LoginApiService : DefaultApiService() {

    fun getService():LoginApi{
        return createService(LoginApi::class.java)
    }
}
