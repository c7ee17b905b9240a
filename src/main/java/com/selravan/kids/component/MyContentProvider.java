/*
 * Exposes eleven SQLite tables through a single content authority: each path under it maps through
 * the static UriMatcher to an int code, and query, insert, bulkInsert, delete and update switch on
 * that code to run the same operation on the table of the same name. Every operation uses the one
 * writable database opened in onCreate from the helper's getInstance. Inserts notify observers of
 * MSG_URI, except chat rows, which notify CHAT_URI, and kickuser rows, which notify no one.
 * Deletes and updates send no notification, and a URI that matches no path falls through every
 * switch without touching the database.
 */
package com.selravan.kids.component;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class MyContentProvider extends ContentProvider {

	/**
	 * The bare authority URI; MSG_URI parses to it with no path, so it matches none of the matcher
	 * entries and serves only as the notification target for most tables.
	 */
	private static final String path = "content://push.com.selravan.kids.dodo";
	public static final Uri MSG_URI = Uri.parse(path);
	/**
	 * Each table URI appends its table name as the single path segment, mirroring the paths
	 * registered with the matcher below.
	 */
	public static final Uri AUTHPASS_URI = Uri.parse(path + "/authpass");
	public static final Uri AUTHPHONE_URI = Uri.parse(path + "/authphone");
	public static final Uri OWNERCHANGE_URI = Uri.parse(path + "/ownerchange");
	public static final Uri KICKUSER_URI = Uri.parse(path + "/kickuser");
	public static final Uri ISCHAGER_URI = Uri.parse(path + "/ischager");
	public static final Uri ISLOWBAT_URI = Uri.parse(path + "/islowbat");
	public static final Uri PUSHFENCING_URI = Uri.parse(path + "/pushfencing");
	public static final Uri SOSMSG_URI = Uri.parse(path + "/sosmsg");
	public static final Uri CHAT_URI = Uri.parse(path + "/chat");
	public static final Uri DETACH_NOTICE_URI = Uri.parse(path + "/detachnotice");
	public static final Uri ADVERTISING_URI = Uri.parse(path + "/advertising");

	/**
	 * Maps the authority plus exactly one path segment to an int code; anything else, including an
	 * extra segment such as a row id, yields NO_MATCH (-1), which no case below handles.
	 */
	private static UriMatcher matcher;
	static {
		matcher = new UriMatcher(UriMatcher.NO_MATCH);
		String authority = "push.com.selravan.kids.dodo";
		matcher.addURI(authority, "authpass", 1);
		matcher.addURI(authority, "authphone", 2);
		matcher.addURI(authority, "ownerchange", 3);
		// Codes are not in path order (kickuser is 8 while ischager is 4); every switch below
		// relies on these exact numbers, so renumbering here means renumbering each case.
		matcher.addURI(authority, "kickuser", 8);
		matcher.addURI(authority, "ischager", 4);
		matcher.addURI(authority, "islowbat", 5);
		matcher.addURI(authority, "pushfencing", 6);
		matcher.addURI(authority, "sosmsg", 7);
		matcher.addURI(authority, "chat", 9);
		matcher.addURI(authority, "detachnotice", 10);
		matcher.addURI(authority, "advertising", 11);
	}

	/**
	 * Set once in onCreate and used by every operation; it is null until onCreate has run.
	 */
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		// The provider keeps whatever helper instance getInstance returns for this context, and
		// opens it for writing immediately.
		MySqlitOpenHelper openHelper = MySqlitOpenHelper.getInstance(getContext());
		db = openHelper.getWritableDatabase();
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		// Stays null when the URI matches no table, so callers must handle a null cursor.
		Cursor c = null;
		switch (matcher.match(uri)) {
		case 1:
			// Grouping and having are passed as null; selection, its arguments and the sort order
			// go straight to SQLite.
			c = db.query("authpass", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case 2:
			c = db.query("authphone", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case 3:
			c = db.query("ownerchange", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case 4:
			c = db.query("ischager", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case 5:
			c = db.query("islowbat", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case 6:
			c = db.query("pushfencing", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case 7:
			c = db.query("sosmsg", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case 8:
			c = db.query("kickuser", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case 9:
			c = db.query("chat", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case 10:
			c = db.query("detachnotice", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		case 11:
			c = db.query("advertising", projection, selection, selectionArgs, null, null, sortOrder);
			break;
		}
		return c;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		switch (matcher.match(uri)) {
		case 1:// authpass
			// The returned row id is not used, so neither the notification nor the returned URI
			// depends on whether a row was actually added.
			db.insert("authpass", "", values);
			// The shared MSG_URI is notified instead of the table's own URI, so listeners watch
			// one URI for changes to all these tables.
			getContext().getContentResolver().notifyChange(MSG_URI, null);
			break;
		case 2:// authphone
			db.insert("authphone", "", values);
			getContext().getContentResolver().notifyChange(MSG_URI, null);
			break;
		case 3:// ownerchange
			db.insert("ownerchange", "", values);
			getContext().getContentResolver().notifyChange(MSG_URI, null);
			break;
		case 4:// ischager
			db.insert("ischager", "", values);
			getContext().getContentResolver().notifyChange(MSG_URI, null);
			break;
		case 5:// islowbat
			db.insert("islowbat", "", values);
			getContext().getContentResolver().notifyChange(MSG_URI, null);
			break;
		case 6:// pushfencing
			db.insert("pushfencing", "", values);
			getContext().getContentResolver().notifyChange(MSG_URI, null);
			break;
		case 7:// sosmsg
			db.insert("sosmsg", "", values);
			getContext().getContentResolver().notifyChange(MSG_URI, null);
			break;
		case 8:// kickuser
			// kickuser inserts send no change notification.
			db.insert("kickuser", "", values);
			break;
		case 9:// chat
			db.insert("chat", "", values);
			// Chat rows notify CHAT_URI rather than MSG_URI, keeping chat listeners apart from the
			// other tables.
			getContext().getContentResolver().notifyChange(CHAT_URI, null);
			break;
		case 10:// detachnotice
			db.insert("detachnotice", "", values);
			getContext().getContentResolver().notifyChange(MSG_URI, null);
			break;
		case 11:// advertising
			db.insert("advertising", "", values);
			getContext().getContentResolver().notifyChange(MSG_URI, null);
			break;

		}
		// Returns the request URI unchanged, not a URI carrying the new row id, whether or not a
		// table matched.
		return uri;
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		// Stays 0 for an unmatched URI; for a matched one it holds the count from bulkInsertTable.
		int num = 0;
		switch (matcher.match(uri)) {
		case 1:// authpass
			num = bulkInsertTable("authpass", values);
			// The notification is sent whatever count came back, including 0 after a rolled-back
			// batch.
			getContext().getContentResolver().notifyChange(MSG_URI, null);
			break;
		case 2:// authphone
			num = bulkInsertTable("authphone", values);
			getContext().getContentResolver().notifyChange(MSG_URI, null);
			break;
		case 3:// ownerchange
			num = bulkInsertTable("ownerchange", values);
			getContext().getContentResolver().notifyChange(MSG_URI, null);
			break;
		case 4:// ischager
			num = bulkInsertTable("ischager", values);
			getContext().getContentResolver().notifyChange(MSG_URI, null);
			break;
		case 5:// islowbat
			num = bulkInsertTable("islowbat", values);
			getContext().getContentResolver().notifyChange(MSG_URI, null);
			break;
		case 6:// pushfencing
			num = bulkInsertTable("pushfencing", values);
			getContext().getContentResolver().notifyChange(MSG_URI, null);
			break;
		case 7:// sosmsg
			num = bulkInsertTable("sosmsg", values);
			getContext().getContentResolver().notifyChange(MSG_URI, null);
			break;
		case 8:// kickuser
			num = bulkInsertTable("kickuser", values);
			break;
		case 9:// chat
			num = bulkInsertTable("chat", values);
			getContext().getContentResolver().notifyChange(CHAT_URI, null);
			break;
		case 10:// detachnotice
			num = bulkInsertTable("detachnotice", values);
			getContext().getContentResolver().notifyChange(MSG_URI, null);
			break;
		case 11:// advertising
			num = bulkInsertTable("advertising", values);
			getContext().getContentResolver().notifyChange(MSG_URI, null);
			break;
		}
		return num;
	}

	/**
	 * Inserts all rows in one transaction and returns values.length on success. On a failed row
	 * the early return still runs endTransaction in the finally block, and because
	 * setTransactionSuccessful was skipped, nothing is committed and 0 is returned. Example: three
	 * rows where the second fails leave the table unchanged and give 0.
	 */
	private int bulkInsertTable(String table, ContentValues[] values) {
		int num = 0;
		// Only the table name is guarded; a null values array would throw in the loop.
		if (table != null) {
			db.beginTransaction();
			try {
				for (ContentValues cv : values) {
					long rowId = db.insert(table, "", cv);
					if (rowId < 0) {
						// a failed row rolls back the whole batch
						return num;
					}
				}
				// Reached only when every insert returned a non-negative row id; without this call
				// endTransaction rolls back.
				db.setTransactionSuccessful();
			} finally {
				db.endTransaction();
			}
			// Counts the input array rather than rows reported by SQLite; an empty array commits
			// an empty transaction and gives 0.
			num = values.length;
		}
		return num;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int num = 0;
		switch (matcher.match(uri)) {
		case 1:// authpass
			// A null selection makes SQLiteDatabase.delete remove every row of the matched table
			// and return that count.
			num = db.delete("authpass", selection, selectionArgs);
			break;
		case 2:// authphone
			num = db.delete("authphone", selection, selectionArgs);
			break;
		case 3:// ownerchange
			num = db.delete("ownerchange", selection, selectionArgs);
			break;
		case 4:// ischager
			num = db.delete("ischager", selection, selectionArgs);
			break;
		case 5:// islowbat
			num = db.delete("islowbat", selection, selectionArgs);
			break;
		case 6:// pushfencing
			num = db.delete("pushfencing", selection, selectionArgs);
			break;
		case 7:// sosmsg
			num = db.delete("sosmsg", selection, selectionArgs);
			break;
		case 8:// kickuser
			num = db.delete("kickuser", selection, selectionArgs);
			break;
		case 9:// chat
			num = db.delete("chat", selection, selectionArgs);
			break;
		case 10:// detachnotice
			num = db.delete("detachnotice", selection, selectionArgs);
			break;
		case 11:// advertising
			num = db.delete("advertising", selection, selectionArgs);
			break;
		}
		return num;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int num = 0;
		switch (matcher.match(uri)) {
		case 1:// authpass
			// As with delete, a null selection updates every row, an unmatched URI returns 0, and
			// no observer is notified.
			num = db.update("authpass", values, selection, selectionArgs);
			break;
		case 2:// authphone
			num = db.update("authphone", values, selection, selectionArgs);
			break;
		case 3:// ownerchange
			num = db.update("ownerchange", values, selection, selectionArgs);
			break;
		case 4:// ischager
			num = db.update("ischager", values, selection, selectionArgs);
			break;
		case 5:// islowbat
			num = db.update("islowbat", values, selection, selectionArgs);
			break;
		case 6:// pushfencing
			num = db.update("pushfencing", values, selection, selectionArgs);
			break;
		case 7:// sosmsg
			num = db.update("sosmsg", values, selection, selectionArgs);
			break;
		case 8:// kickuser
			num = db.update("kickuser", values, selection, selectionArgs);
			break;
		case 9:// chat
			num = db.update("chat", values, selection, selectionArgs);
			break;
		case 10:// detachnotice
			num = db.update("detachnotice", values, selection, selectionArgs);
			break;
		case 11:// advertising
			num = db.update("advertising", values, selection, selectionArgs);
			break;
		}
		return num;
	}

}
