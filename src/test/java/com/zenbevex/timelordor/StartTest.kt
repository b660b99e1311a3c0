/*
 * Launches the app twice in one test to show the consent dialog only on the first launch, and
 * checks that refusing leaves no activity and no consent.
 */
package com.zenbevex.timelordor

import com.zenbevex.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: consent on the first start only, the main screen after it, and the end on a refusal. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun consentOnFirstStartOnlyThenMainScreen() {
        val first = AppDriver().launch()
        assertTrue(first.dialog is AgreementDialog)
        first.tap("agreement_accept")
        assertEquals(MainActivity::class.java, first.activity.javaClass)
        assertTrue(MainApplication.isAgreed())

        // The second launch runs under the same application, so the first launch's consent is
        // already recorded and the splash goes straight to the main screen.
        val second = AppDriver().launch()
        assertFalse(second.dialog is AgreementDialog)
        assertEquals(MainActivity::class.java, second.activity.javaClass)
    }

    @Test
    fun refusalEndsTheApp() {
        val driver = AppDriver().launch()
        driver.tap("agreement_exit")
        // ended means the driver's screen stack is empty.
        assertTrue(driver.ended)
        assertFalse(MainApplication.isAgreed())
    }
}
