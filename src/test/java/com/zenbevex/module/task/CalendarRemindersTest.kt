/*
 * Tests of CalendarManager against the Robolectric calendar provider. Saving a task with a
 * notification writes one event tied to the task id through customAppUri, carrying a daily rule
 * and one reminder; saving the task again deletes that event and its reminder and writes a new
 * one. delete removes the app's own calendar account and its events, while calendars of other
 * accounts stay. Rows are read back through rows, which turns each cursor row into a map from
 * column name to string.
 */
package com.zenbevex.module.task

import android.Manifest
import android.content.ContentValues
import android.provider.CalendarContract
import com.zenbevex.biz.provider.PassportServiceProvider
import com.zenbevex.timelordor.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Reminders of a task go to the system calendar through CalendarManager, and saving again replaces them. */
@RunWith(RobolectricTestRunner::class)
class CalendarRemindersTest {

    @Test
    fun savingATaskWithANotifyTimeWritesItsEventAndSavingAgainReplacesIt() {
        shadowOf(AppDriver.application).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val d = AppDriver().start().login("13800001220").tap("mainTabHome").tap("addTask").type("taskNameInput", "Read")
            .tap("taskTypeAttention").tap("startDateContainer").tap("sureBtn").tap("addNotification").tap("sureBtn").tap("saveTask")
        val list = d.api("api/task/plan/list", PassportServiceProvider.getToken())
        // The task id is the first "id" number in the plan list JSON, and events are looked up by
        // it in customAppUri.
        val id = Regex("\"id\":(\\d+)").find(list)!!.groupValues[1]

        val first = events(id).single()
        assertEquals("Read", first["title"])
        assertEquals(CalendarManager.CALENDARS_ACCOUNT_NAME, first["account_name"])
        assertTrue(first["rrule"]!!.startsWith("FREQ=DAILY;WKST=SU;"))
        // One reminder at 0 minutes with method 1, Reminders.METHOD_ALERT.
        assertEquals(listOf("0" to "1"), reminders(first["_id"]!!))

        d.tap("editMenu").tap("saveTask")
        val second = events(id).single()
        // The second save made a new event, and the old event's reminders are gone with it.
        assertNotEquals(first["_id"], second["_id"])
        assertTrue(reminders(first["_id"]!!).isEmpty())
        assertEquals(1, reminders(second["_id"]!!).size)
    }

    @Test
    fun deleteRemovesTheAppsOwnCalendarWithItsEventsAndNoOtherAccounts() {
        AppDriver().launch()
        val app = AppDriver.application
        // Four calendars of other accounts, whose ids are kept to compare after the delete.
        val others = (1..4).map { n ->
            app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Calendars.ACCOUNT_NAME, "user$n@example.com")
                put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.google")
            })!!.lastPathSegment
        }
        CalendarManager.addCalendarEvent(app, "42", "Read", "", System.currentTimeMillis(), "FREQ=DAILY")
        CalendarManager.delete(app)
        // Exactly those four calendars remain, in the same order.
        assertEquals(others, rows(CalendarContract.Calendars.CONTENT_URI, "account_type=?", "com.google").map { it["_id"] })
        // -1 shows that no account of the app is left.
        assertEquals(-1L, CalendarManager.checkCalendarAccount(app))
        assertTrue(events("42").isEmpty())
    }

    private fun events(customUri: String) = rows(CalendarContract.Events.CONTENT_URI, "customAppUri=?", customUri)

    private fun reminders(eventId: String) = rows(CalendarContract.Reminders.CONTENT_URI, "event_id=?", eventId)
        .map { it["minutes"] to it["method"] }

    /**
     * Every column is read as a string; generateSequence stops at the first null, returned when
     * the cursor has no next row, and use closes the cursor.
     */
    private fun rows(uri: android.net.Uri, selection: String, arg: String): List<Map<String, String?>> =
        AppDriver.application.contentResolver.query(uri, null, selection, arrayOf(arg), null)!!.use { c ->
            generateSequence { if (c.moveToNext()) c.columnNames.associateWith { c.getString(c.getColumnIndexOrThrow(it)) } else null }.toList()
        }
}
