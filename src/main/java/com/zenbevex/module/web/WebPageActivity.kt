/*
 * Reads the url and title from the launching intent, shows the title in the TitleBar and loads the
 * url into the web view. start builds that intent, which keeps the extra keys private.
 * onBackPressed checks the web view's history before leaving, and onDestroy releases the view.
 */
package com.zenbevex.module.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.zenbevex.biz.BaseActivity
import com.zenbevex.module.web.databinding.WebActivityWebpageBinding

/**
 * Shows one web page under a title bar. Back goes back in the page's history before leaving.
 */
class WebPageActivity : BaseActivity() {

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        fun start(context: Context, url: String, title: String?) {
            Intent(context, WebPageActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TITLE, title)
                if (context !is Activity) {
                    // A non-Activity context has no task to launch into.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(this)
            }
        }
    }

    private lateinit var binding: WebActivityWebpageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebActivityWebpageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Lets ImmersionBar fit the title bar below the status bar.
        ImmersionBar.setTitleBar(this, binding.titleBar)
        // A missing title extra passes null and leaves the title empty.
        binding.titleBar.setMiddleText(intent.getStringExtra(EXTRA_TITLE))
        // With no url extra nothing is loaded, and the page stays blank rather than failing.
        intent.getStringExtra(EXTRA_URL)?.let { binding.webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // The web view is destroyed before the activity's own teardown runs.
        binding.webView.destroy()
        super.onDestroy()
    }
}
