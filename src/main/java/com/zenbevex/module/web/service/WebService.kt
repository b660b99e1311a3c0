/*
 * Implements IWebService by passing context, url and title unchanged to WebPageActivity.start.
 */
package com.zenbevex.module.web.service

import android.content.Context
import com.zenbevex.biz.service.IWebService
import com.zenbevex.module.web.WebPageActivity

class WebService : IWebService {
    override fun startWebPage(context: Context, url: String, title: String?) {
        WebPageActivity.start(context, url, title)
    }
}
