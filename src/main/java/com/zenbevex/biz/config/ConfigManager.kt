/*
 * Keeps one process-wide configuration. The last fetched ConfigInfo is stored under a single key
 * in MMKV's default instance. updateConfig fetches from ConfigRepository in the background and
 * saves the result on success. It then posts either the new value or the stored one to a shared
 * LiveData.
 */
package com.zenbevex.biz.config

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briroza.demo.data.Resource
import com.tencent.mmkv.MMKV
import com.zenbevex.biz.config.remote.service.ConfigRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 配置管理器
 * 负责:
 * 1. 管理配置数据的内存缓存
 * 2. 管理配置数据的本地持久化存储
 * 3. 提供配置数据的获取和更新接口
 *
 * 架构说明:
 * - 采用单例模式保证全局访问点唯一
 * - 使用LiveData作为缓存实现响应式数据流
 * - 使用MMKV作为本地存储实现持久化
 * - 通过Repository层统一数据访问
 */

object ConfigManager {

    private var mmkv = MMKV.defaultMMKV()

    // 缓存的配置数据流
    internal val configLiveData = MutableLiveData<ConfigInfo>()
    private val configRepository by lazy { ConfigRepository() }

    private const val CONFIG_KEY = "user_config_data"

    /**
     * 保存配置数据到本地
     * @param configInfo 要保存的配置数据
     */
    internal fun saveConfig(configInfo: ConfigInfo?) {
        mmkv.encode(CONFIG_KEY, configInfo)
    }

    /**
     * 获取本地配置数据，没有时返回默认配置
     * @return ConfigInfo 配置数据
     */
    fun getConfig(): ConfigInfo {
        // Falls back to ConfigInfo() with its built-in defaults when nothing is stored or decoding
        // yields null.
        return mmkv.decodeParcelable(CONFIG_KEY, ConfigInfo::class.java) ?: ConfigInfo()
    }

    /**
     * 更新配置数据
     * @return LiveData<ConfigInfo> 响应式的配置数据流
     */
    fun updateConfig(): LiveData<ConfigInfo> {
        // The LiveData is returned before the fetch finishes, and observers get the value later
        // through postValue. Each call starts another fetch that posts to the same LiveData.
        GlobalScope.launch {

            val fetched = configRepository.getConfig()

            if (fetched is Resource.Success) {
                saveConfig(fetched.data)
                configLiveData.postValue(fetched.data)
            }else{
                configLiveData.postValue(getConfig())
            }
        }

        return configLiveData
    }

}
