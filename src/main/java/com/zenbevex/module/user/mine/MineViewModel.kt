/*
 * Keeps one fixed string in a ViewModel and exposes it read-only as LiveData for a screen to
 * observe.
 */
package com.zenbevex.module.user.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MineViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is slideshow Fragment"
    }
    val text: LiveData<String> = _text
}
