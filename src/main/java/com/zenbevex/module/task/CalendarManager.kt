/*
 * Keeps one app-owned calendar in the Android calendar provider, found by CALENDAR_ACCOUNT_TYPE,
 * and writes reminder events into it. addCalendarEvent finds that calendar or creates it, inserts
 * a one-hour event, then attaches a reminder to the new event id. deleteEvent and delete remove
 * events and calendars by account. Every call hits the content resolver synchronously and needs
 * calendar read/write permission.
 */
package com.zenbevex.module.task

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import com.briroza.framework.log.XLog
import java.util.TimeZone

object CalendarManager {
    const val TAG = "CalendarManager"

    /**
     * The account name and type are also sent as URI parameters when the calendar is created, and
     * deleteEvent selects by the account name, so changing them leaves calendars and events
     * already written unmatched.
     */
    const val CALENDARS_ACCOUNT_NAME = "timelordor"
    const val CALENDARS_NAME = "shijiandashi"
    const val CALENDAR_ACCOUNT_TYPE = "com.zenbevex.timelordor"
    const val CALENDAR_DISPLAY_NAME = "时间大师"

    /**
     * Deletes all calendars with this account type; the row count is only logged, not returned.
     */
    fun delete(context: Context) {
        val count = context.contentResolver.delete(
            CalendarContract.Calendars.CONTENT_URI,
            "${CalendarContract.Calendars.ACCOUNT_TYPE}=?",
            arrayOf(CALENDAR_ACCOUNT_TYPE)
        )
        XLog.d(TAG, "delete count:$count")
    }

    /**
     * Scans every calendar row and returns the _ID of the first one whose account type matches. It
     * returns -1 when none matches or the query gives no cursor.
     */
    fun checkCalendarAccount(context: Context): Long {
        XLog.d(TAG, "checkCalendarAccount start")
        val cursor = context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, null, null, null, null
        )
        var accountId = -1L
        if (null != cursor) {
            while (cursor.moveToNext()) {
                val type: String? =
                    cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Calendars.ACCOUNT_TYPE))
                XLog.d(TAG, "checkCalendarAccount type=$type")
                if (CALENDAR_ACCOUNT_TYPE == type) {
                    accountId = cursor.getLong(cursor.getColumnIndexOrThrow(CalendarContract.Calendars._ID))
                    break
                }
            }
            cursor.close()
        }
        XLog.d(TAG, "checkCalendarAccount end accountId=$accountId")
        return accountId
    }


    /**
     * Inserts as a sync adapter, because the provider only accepts new calendars from a caller
     * marked CALLER_IS_SYNCADAPTER with the account name and type in the URI. Returns the id
     * parsed from the inserted row's URI, or -1 when the insert returns null.
     */
    fun addCalendarAccount(context: Context): Long {
        XLog.d(TAG, "addCalendarAccount start")
        val values = ContentValues()
        values.put(CalendarContract.Calendars.NAME, CALENDARS_NAME)
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDAR_ACCOUNT_TYPE)
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME)
        values.put(CalendarContract.Calendars.VISIBLE, 1)
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.RED)
        values.put(
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
            CalendarContract.Calendars.CAL_ACCESS_OWNER
        )
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME)
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)
        var calendarUri = CalendarContract.Calendars.CONTENT_URI
        calendarUri = calendarUri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
            .appendQueryParameter(
                CalendarContract.Calendars.ACCOUNT_TYPE,
            CALENDAR_ACCOUNT_TYPE
            )
            .build()
        val insertResult = context.contentResolver.insert(calendarUri, values)
        XLog.d(TAG, "addCalendarAccount end insertResult:$insertResult")
        return if (null != insertResult) {
            ContentUris.parseId(insertResult)
        } else {
            -1
        }
    }


    /**
     * Any id of 0 or less counts as missing. For example, a check result of -1 triggers an insert,
     * and if that insert also fails, its -1 is returned unchanged.
     */
    private fun checkAndAddCalendarAccount(context: Context): Long {
        XLog.d(TAG, "checkAndAddCalendarAccount start")
        var oldAccountId = checkCalendarAccount(context)
        XLog.d(TAG, "checkAndAddCalendarAccount oldAccountId:$oldAccountId")
        if (oldAccountId <= 0) {
            oldAccountId = addCalendarAccount(context)
        }
        XLog.d(TAG, "checkAndAddCalendarAccount end accountId:$oldAccountId")
        return oldAccountId
    }


    fun addCalendarEvent(
        context: Context, customUri: String, title: String, description: String,
        dtstart: Long, rRule: String
    ): Long {
        XLog.d(TAG, "addCalendarEvent start rRule:$rRule")
        val calId = checkAndAddCalendarAccount(context)
        if (calId < 0) {
            XLog.d(TAG, "addCalendarEvent 创建账号失败")
            return -1
        }
        val event = ContentValues()
        event.put(CalendarContract.Events.TITLE, title)
        event.put(CalendarContract.Events.CALENDAR_ID, calId)
        event.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED)
        event.put(CalendarContract.Events.RRULE, rRule)
        event.put(CalendarContract.Events.HAS_EXTENDED_PROPERTIES, true)
        event.put(CalendarContract.Events.DTSTART, dtstart)
        // A recurring event with an RRULE is stored with a DURATION rather than a DTEND; P3600S
        // makes each occurrence one hour long, and the provider also requires the event time zone
        // set below.
        event.put(CalendarContract.Events.DURATION, "P3600S")
        event.put(CalendarContract.Events.HAS_ALARM, 1)
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        event.put(CalendarContract.Events.CUSTOM_APP_URI, customUri)

        // If the event insert fails, the method returns -1 before any reminder is written.
        val newEvent =
            context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event)
                ?: return -1

        XLog.d(TAG, "addCalendarEvent insert event result $newEvent")
        queryCalendarData(CalendarContract.Events.CONTENT_URI, context)
        //事件提醒的设定
        val values = ContentValues()
        // The reminder is linked by the numeric id parsed from the new event's URI; with MINUTES 0
        // and METHOD_ALERT, the alert fires at the event start.
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent))
        // 提前minutes分钟有提醒
        values.put(CalendarContract.Reminders.MINUTES, 0)
        values.put(
            CalendarContract.Reminders.METHOD,
            CalendarContract.Reminders.METHOD_ALERT
        )
        val alarmUri = context.contentResolver.insert(
            CalendarContract.Reminders.CONTENT_URI, values
        )
        // A failed reminder insert returns -1 even though the event row already exists, so a
        // caller seeing -1 cannot assume nothing was written.
        if (null == alarmUri) return -1
        XLog.d(TAG, "addCalendarEvent reminderInsertResult:$alarmUri")
        queryCalendarData(CalendarContract.Reminders.CONTENT_URI, context)
        XLog.d(TAG, "addCalendarEvent end")
        return ContentUris.parseId(newEvent)
    }

    /**
     * Deletes every event whose CUSTOM_APP_URI equals customUri in calendars with this account
     * name, so duplicates added with the same URI are all removed. Returns the rows deleted, 0
     * when none match.
     */
    fun deleteEvent(context: Context, customUri: String): Int {
        return context.contentResolver.delete(
            CalendarContract.Events.CONTENT_URI,
            "${CalendarContract.Calendars.ACCOUNT_NAME}=? and ${CalendarContract.Events.CUSTOM_APP_URI}=?",
            arrayOf(
                CALENDARS_ACCOUNT_NAME,
                customUri
            )
        )
    }

    /**
     * Queries all rows and columns of uri with no projection or selection and logs each value as a
     * string. The loop condition also covers a null cursor, which then logs only the header and
     * end lines.
     */
    fun queryCalendarData(uri: Uri, context: Context) {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        XLog.d(TAG, "")
        XLog.d(TAG, "queryUri:$uri")
        while (null != cursor && cursor.moveToNext()) {
            XLog.d(TAG, "")
            val count = cursor.columnCount
            for (i in 0 until count) {
                val columnName = cursor.getColumnName(i)
                val columnValue =
                    cursor.getString(cursor.getColumnIndexOrThrow(columnName))
                XLog.d(javaClass.simpleName, "columnName:$columnName, columnValue:$columnValue")
            }
            XLog.d(TAG, "")
        }
        cursor?.close()
        XLog.d(TAG, "---------end--------")
    }
}
