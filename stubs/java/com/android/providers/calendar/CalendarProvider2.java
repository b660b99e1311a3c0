/*
 * Stand-in for the device's system calendar provider (authority com.android.calendar), which a
 * Robolectric JVM does not have. Keeps calendars, events and reminders in an in-memory SQLite
 * database, with the columns the app writes and selects on. Events are read through a view that
 * carries their calendar's account, as on a device; deleting calendars deletes their events, and
 * deleting events deletes their reminders.
 */
package com.android.providers.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class CalendarProvider2 extends ContentProvider {

    private static final String EVENTS_VIEW = "(SELECT Events.*, Calendars.account_name AS account_name,"
            + " Calendars.account_type AS account_type FROM Events LEFT JOIN Calendars ON calendar_id = Calendars._id)";

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The database lives only in memory, so every calendar, event and reminder is lost with
        // this provider instance, unlike the device provider, which keeps them in a database file.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, name, account_name, account_type,"
                + " calendar_displayName, visible, calendar_color, calendar_access_level, sync_events,"
                + " calendar_timezone, ownerAccount, canOrganizerRespond)");
        db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title,"
                + " eventStatus, rrule, hasExtendedProperties, dtstart, duration, hasAlarm,"
                + " eventTimezone, customAppUri)");
        db.execSQL("CREATE TABLE Reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER, minutes, method)");
        return true;
    }

    /** Calendars, Events or Reminders, from the first path segment. */
    private static String table(Uri uri) {
        String s = uri.getPathSegments().get(0);
        if (!s.equals("calendars") && !s.equals("events") && !s.equals("reminders")) {
            throw new IllegalArgumentException("Unknown URL " + uri);
        }
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String t = table(uri);
        return db.query(t.equals("Events") ? EVENTS_VIEW : t, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insertOrThrow(table(uri), null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (table(uri).equals("Calendars")) {
            String ids = "SELECT _id FROM Calendars" + (selection == null ? "" : " WHERE " + selection);
            delete(uri.buildUpon().path("events").build(), "calendar_id IN (" + ids + ")", selectionArgs);
            return db.delete("Calendars", selection, selectionArgs);
        }
        if (!table(uri).equals("Events")) throw new UnsupportedOperationException("only calendars and events are deleted by the app");
        String ids = "SELECT _id FROM " + EVENTS_VIEW + (selection == null ? "" : " WHERE " + selection);
        db.execSQL("DELETE FROM Reminders WHERE event_id IN (" + ids + ")", selectionArgs == null ? new String[0] : selectionArgs);
        return db.delete("Events", "_id IN (" + ids + ")", selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Every update throws in this stub, whereas the device provider updates calendars, events
        // and reminders.
        throw new UnsupportedOperationException("update is not used by the app");
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI, while the device provider reports a MIME type for its
        // calendar, event and reminder URIs.
        return null;
    }
}
