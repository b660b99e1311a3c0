package com.zenbevex.biz.env

import android.os.Bundle
import com.zenbevex.biz.BaseActivity
import com.zenbevex.biz.databinding.BizActivityEnvConfigBinding
import com.zenbevex.biz.widget.ToastUtil
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Environment config screen (biz_activity_env_config): shows the API host in use and saves an
 * edited one to [AppEnvConfig].
 */
class EnvConfigActivity : BaseActivity() {

    private lateinit var binding: BizActivityEnvConfigBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BizActivityEnvConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apiHostConfig.text = AppServerConfig.host
        binding.apiEnvConfigSave.setOnClickListener {
            // Retrofit needs an absolute http(s) URL ending in "/".
            val host = binding.apiHostConfig.text.toString().trim().let { if (it.endsWith("/")) it else "$it/" }
            if (host.toHttpUrlOrNull() == null) {
                ToastUtil.showWarningShort("地址无效：$host")
                return@setOnClickListener
            }
            AppEnvConfig.apiHost = host
            ToastUtil.showCorrectShort("已保存，重启应用后生效")
            finish()
        }
    }
}
