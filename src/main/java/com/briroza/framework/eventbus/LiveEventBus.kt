package com.briroza.framework.eventbus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Events by key, delivered to lifecycle-aware observers on the main thread. Every form of one key
 * ([with], [withKey], [get]) reaches the same channel. An observer gets only events posted after
 * it started observing; while its owner is inactive it keeps only the latest one.
 */
object LiveEventBus {

    private val channels = HashMap<String, Channel<*>>()

    fun get(): LiveEventBus = this

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): Channel<T> =
        synchronized(channels) { channels.getOrPut(key) { Channel<T>() } } as Channel<T>

    fun <T> with(key: String, type: Class<T>): Channel<T> = get(key)

    fun withKey(key: String): Channel<Any?> = get(key)

    class Channel<T> internal constructor() {
        // Each event carries a sequence number, so an observer can skip what came before it.
        private val liveData = MutableLiveData<Pair<Int, T>>()

        fun postEvent(value: T) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                liveData.value = ((liveData.value?.first ?: 0) + 1) to value
            } else {
                Handler(Looper.getMainLooper()).post { postEvent(value) }
            }
        }

        fun observe(owner: LifecycleOwner, observer: (T) -> Unit) {
            val since = liveData.value?.first ?: 0
            liveData.observe(owner) { if (it.first > since) observer(it.second) }
        }
    }
}
