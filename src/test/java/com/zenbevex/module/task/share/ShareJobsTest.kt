/*
 * Opens each share dialog from its screen, and the share extension checks how the card is sent.
 * The card is drawn to a PNG under the app's external pictures directory and offered to a chooser
 * as a SEND intent through the app's file provider. The PNG must match the card's measured size.
 * outside collects the intents the app sends, so only those added by the share tap are examined.
 */
package com.zenbevex.module.task.share

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import com.zenbevex.biz.provider.PassportServiceProvider
import com.zenbevex.module.task.TaskSteps.plan
import com.zenbevex.module.task.TaskSteps.report
import com.zenbevex.module.task.stats.pullToRefresh
import com.zenbevex.module.task.stats.shown
import com.zenbevex.module.task.stats.texts
import com.zenbevex.timelordor.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The four share dialogs: each draws its card to a PNG in the app's storage and offers it to the share chooser. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w393dp-h851dp-xxhdpi")
class ShareJobsTest {

    /** Taps the dialog's share button: the chooser gets a SEND of the card as a PNG through the file provider. */
    private fun AppDriver.share(kind: Class<out ShareViewDialog>, vararg shown: String) {
        val dialog = dialog!!
        assertEquals(kind, dialog.javaClass)
        val card = dialog.window!!.decorView.shown("shareContent")
        assertTrue(card.texts().containsAll(shown.toList()))
        // Counting outside before the tap lets single() prove that the tap sent exactly one
        // intent.
        val before = outside.size
        tap("shareAction")
        val chooser = outside.drop(before).single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "image/png", send.action to send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("${activity.packageName}.fileprovider", uri.authority)
        val png = BitmapFactory.decodeStream(activity.contentResolver.openInputStream(uri))
        // The PNG is drawn at the card's measured size.
        assertEquals(card.measuredWidth to card.measuredHeight, png.width to png.height)
        // The file is found by the URI's last path segment in the app's pictures directory.
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!)
        assertTrue("kept in the app's pictures", file.length() > 0)
        back()
    }

    @Test
    fun statsDetailDoneTipsAndDoneCardsAreSharedAsPng() {
        val d = AppDriver().start().login("13900001321")
        report(d, plan(d, "读书", type = 1, cycle = 1, amount = 1), 1)
        val id = plan(d, "写作", type = 1, cycle = 1, amount = 1)
        d.tap("mainTabStat").pass(500).tap("share")
        // The stats card shows one clock-in and zero focus hours.
        d.share(TaskStatsShareDialog::class.java, "1", "0.00h")

        d.tap("mainTabHome").pullToRefresh().tap("写作").pass(500)
        d.tap("share")
        d.share(TaskDetailShareDialog::class.java, "写作", "每日打卡")
        // The ring of this amount-1 plan is pressed and 1500 ms pass, which completes the plan and
        // brings up the tips dialog.
        d.tap("progressbar").pass(1500)
        assertTrue(d.dialog is TaskDoneShareTipsDialog)
        assertTrue(d.api("api/task/plan/info/detail?task_plan_id=$id", PassportServiceProvider.getToken())
            .contains("\"completed_flag\":1"))
        // Sharing from the tips dialog leads to the done share dialog.
        d.tap("doShare")
        d.share(TaskDoneShareDialog::class.java, "写作")
    }
}
