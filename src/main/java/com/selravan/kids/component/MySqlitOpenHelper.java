/*
 * Singleton SQLite helper for push.db that, on first creation, makes one table per name in TABLES,
 * each with the same shape: an autoincrement _id plus userid, imei, content and time columns.
 */
package com.selravan.kids.component;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database helper: a table for each kind of push message that MyContentProvider
 * serves.
 */
public class MySqlitOpenHelper extends SQLiteOpenHelper {

    /**
     * Each name is spliced straight into CREATE TABLE, so it must be a valid SQL identifier;
     * onUpgrade is empty and the version stays 1, so a name added here never reaches an existing
     * database.
     */
    private static final String[] TABLES = {"authpass", "authphone", "ownerchange", "kickuser", "ischager",
            "islowbat", "pushfencing", "sosmsg", "chat", "detachnotice", "advertising"};

    private static MySqlitOpenHelper instance;

    public static synchronized MySqlitOpenHelper getInstance(Context context) {
        if (instance == null) {
            // Keeping only the application context stops the long-lived singleton from holding an
            // Activity.
            instance = new MySqlitOpenHelper(context.getApplicationContext());
        }
        return instance;
    }

    private MySqlitOpenHelper(Context context) {
        super(context, "push.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, userid TEXT, imei TEXT,"
                    + " content TEXT, time INTEGER)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
