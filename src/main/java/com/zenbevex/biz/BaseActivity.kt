package com.zenbevex.biz

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.gyf.immersionbar.ImmersionBar
import com.zenbevex.biz.widget.LoadingDialog

open class BaseActivity : AppCompatActivity() {
    /**
     * Lazy, so the dialog is only built on first use. Its delayed show needs the owner activity.
     */
    protected val loadingDialog by lazy {
        LoadingDialog.create(this).apply { setOwnerActivity(this@BaseActivity) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start so bar styling is reapplied; subclasses override initImmersionBar.
        initImmersionBar()
    }


    open fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }
}
