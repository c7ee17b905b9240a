/*
 * Robolectric tests that drive MyContentProvider through the app's ContentResolver: single and
 * bulk inserts, updates and deletes on one message table, rollback of a failing batch, and which
 * URI each insert notifies. The message helper builds a row with a fixed userid and time; contents
 * lists a table's content column in insertion order.
 */
package com.selravan.kids.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class MyContentProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static ContentValues message(String imei, String content) {
        ContentValues values = new ContentValues();
        values.put("userid", "u1");
        values.put("imei", imei);
        values.put("content", content);
        values.put("time", 1000L);
        return values;
    }

    private List<String> contents(Uri uri) {
        List<String> result = new ArrayList<>();
        // Sorting by _id gives insertion order because _id autoincrements; try-with-resources
        // closes the cursor.
        try (Cursor c = resolver.query(uri, new String[] {"content"}, null, null, "_id")) {
            while (c.moveToNext()) {
                result.add(c.getString(0));
            }
        }
        return result;
    }

    @Test
    public void storesReadsUpdatesAndDeletesMessages() {
        Uri uri = MyContentProvider.SOSMSG_URI;
        resolver.insert(uri, message("imei1", "help"));
        // bulkInsert returns the number of rows stored, here 2, which land after the single
        // insert.
        assertEquals(2, resolver.bulkInsert(uri, new ContentValues[] {message("imei2", "low"), message("imei1", "fence")}));
        assertEquals(List.of("help", "low", "fence"), contents(uri));

        ContentValues read = new ContentValues();
        read.put("content", "seen");
        // Both imei1 rows, first and third, become "seen"; the imei2 row keeps "low".
        resolver.update(uri, read, "imei = ?", new String[] {"imei1"});
        assertEquals(List.of("seen", "low", "seen"), contents(uri));

        resolver.delete(uri, "imei = ?", new String[] {"imei2"});
        assertEquals(List.of("seen", "seen"), contents(uri));
        // Tables stay separate: the sosmsg rows never appear under the authpass URI.
        assertEquals(List.of(), contents(MyContentProvider.AUTHPASS_URI));
    }

    @Test
    public void bulkInsertWithAFailedRowRollsBackTheBatch() {
        ContentValues bad = message("imei3", "x");
        // A column the table lacks makes this second row's insert fail.
        bad.put("nosuchcolumn", 1);
        ContentValues[] batch = {message("imei1", "first"), bad};
        // Zero reported and nothing stored shows the valid first row was rolled back with the
        // failing one.
        assertEquals(0, resolver.bulkInsert(MyContentProvider.ISLOWBAT_URI, batch));
        assertEquals(List.of(), contents(MyContentProvider.ISLOWBAT_URI));
    }

    @Test
    public void insertNotifiesTheMessageOrChatUriAndChatReadsBack() {
        ShadowContentResolver shadow = shadowOf(resolver);
        resolver.insert(MyContentProvider.AUTHPHONE_URI, message("imei1", "auth"));
        resolver.insert(MyContentProvider.CHAT_URI, message("imei1", "hi"));
        List<ShadowContentResolver.NotifiedUri> notified = shadow.getNotifiedUris();
        assertEquals(2, notified.size());
        // An authphone insert notifies the shared MSG_URI rather than its own table URI, while a
        // chat insert notifies CHAT_URI itself.
        assertEquals(MyContentProvider.MSG_URI, notified.get(0).uri);
        assertEquals(MyContentProvider.CHAT_URI, notified.get(1).uri);
        assertTrue(contents(MyContentProvider.AUTHPHONE_URI).contains("auth"));
        assertEquals(List.of("hi"), contents(MyContentProvider.CHAT_URI));
    }
}
