/*
 * Tells the HTTP layer how to read response JSON: code, data and msg keys, with codes 0 and 1
 * counted as success.
 */
package com.zenbevex.biz.api

import com.briroza.http.ApiWrapper

import com.zenbevex.biz.AppProvider
import com.zenbevex.biz.provider.MainServiceProvider
import com.zenbevex.biz.provider.PassportServiceProvider

import kotlinx.coroutines.runBlocking

class DefaultApiWrapper : ApiWrapper {
    override val codeKey: String get() {
        return "code"
    }

    override val dataKey: String get() {
        return "data"
    }

    override val msgKey: String get() {
        return "msg"
    }

    override fun isSuccessCode(code: Int): Boolean {
        // -250: session no longer valid, log out locally and sign in again
        if(code == -250){
            // runBlocking holds the calling thread until local logout and the login call return;
            // login's callback opens the main screen.
            runBlocking {
                PassportServiceProvider.service.logoutLocal()
                PassportServiceProvider.login(AppProvider.application()){ _, _ ->
                    MainServiceProvider.toMain(AppProvider.application())
                }
            }
        }

        // So -250 still returns false after relogin is started.
        return code == 1 || code == 0
    }
}
