/*
 * Checks that analytics logs nothing under the MobclickAgent and -ljt- tags until the agreement is
 * accepted, and that UmConfig.Builder refuses to build without an app key.
 */
package com.ralronex.kt.libum

import com.zenbevex.timelordor.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Analytics: pre-initialised at every start, initialised only after the user's consent. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsJobsTest {

    private fun analyticsLog() = ShadowLog.getLogs().filter { it.tag == "MobclickAgent" || it.tag == "-ljt-" }.map { it.msg }

    @Test
    fun analyticsStartsOnlyAfterConsent() {
        val d = AppDriver().launch()
        assertEquals(emptyList<String>(), analyticsLog())
        d.tap("agreement_accept")
        // These three lines, in this order, are the whole initialisation log after consent; any
        // extra or missing line fails.
        assertEquals(listOf("catch uncaught exceptions: false", "page collection mode: AUTO", "oaid:null"), analyticsLog())
    }

    @Test
    fun anEmptyAppKeyIsRefused() {
        val builder = UmConfig.Builder(RuntimeEnvironment.getApplication()).setUmChannel("official")
        // Build throws both when no key was set and when the key is empty.
        assertThrows(RuntimeException::class.java) { builder.build() }
        assertThrows(RuntimeException::class.java) { builder.setUmAppKey("").build() }
    }
}
