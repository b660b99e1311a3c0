package com.zenbevex.timelordor

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The committed ids and the library R classes name the same resources as the compiled apk, anim and
 * attr included (aapt is run with the two types swapped, see libs/prepare.py).
 */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun committedAndLibraryIdsNameTheirResources() {
        val res = RuntimeEnvironment.getApplication().resources
        fun name(id: Int) = res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id)
        assertEquals("anim/fade_in_anim", name(R.anim.fade_in_anim))
        assertEquals("anim/login_shake", name(com.zenbevex.module.passport.R.anim.login_shake))
        assertEquals("attr/empty_emptyLayout", name(com.briroza.framework.R.attr.empty_emptyLayout))
        assertEquals("layout/activity_splash", name(R.layout.activity_splash))
        assertEquals("attr/colorPrimary", name(androidx.appcompat.R.attr.colorPrimary))
        assertEquals("anim/abc_fade_in", name(androidx.appcompat.R.anim.abc_fade_in))
    }
}
