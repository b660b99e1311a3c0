package com.zenbevex.timelordor

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not a test: surefire runs it only when named). Starts the backend
 * stand-in and the app from its launcher, accepts the consent as a user would, then performs the
 * steps in `-Dsteps=` (comma-separated): an id name or a shown text taps it, `back` goes back,
 * `type:ID=TEXT` types into a field (`@sms:PHONE` in TEXT is the code the SMS stand-in sent),
 * `allow`/`deny` answer the system's permission dialog, `hold:TARGET=MS` presses TARGET for MS
 * milliseconds and `wait:MS` lets MS milliseconds of app time pass.
 * Writes what the screen shows to start/screen.png and its texts to start/screen.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w393dp-h851dp-xxhdpi")
class AppStart {

    @Test
    fun start() {
        val driver = AppDriver().launch()
        println("backend stand-in: ${driver.baseUrl}")
        if (driver.dialog is AgreementDialog) driver.tap("agreement_accept")
        System.getProperty("steps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            when {
                step == "back" -> driver.back()
                step == "allow" || step == "deny" -> driver.permissions(grant = step == "allow")
                step.startsWith("wait:") -> driver.pass(step.removePrefix("wait:").toLong())
                step.startsWith("hold:") -> {
                    val (target, ms) = step.removePrefix("hold:").split('=', limit = 2)
                    driver.hold(target, ms.toLong())
                }
                step.startsWith("type:") -> {
                    val (id, text) = step.removePrefix("type:").split('=', limit = 2)
                    driver.type(id, Regex("@sms:(\\d+)").replace(text) { driver.smsCode(it.groupValues[1]) })
                }
                else -> driver.tap(step)
            }
        }
        val out = File("start").apply { mkdirs() }
        driver.screenshot(File(out, "screen.png"))
        val texts = "${driver.activity.javaClass.name}\n" + driver.texts().joinToString("\n")
        File(out, "screen.txt").writeText(texts + "\n")
        println(texts)
        println("screen written to ${File(out, "screen.png").absolutePath} and screen.txt")
    }
}
