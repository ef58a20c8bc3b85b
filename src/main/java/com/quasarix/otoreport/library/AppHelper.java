/*
 * Wraps the SQLite file otoreport.db, which has a single user table. getInstance hands out one
 * shared helper. Callers insert into the table directly, as LoginActivity does, and read it back
 * with getUserDetails. The first database access runs onCreate to make the table. update passes
 * raw SQL fragments straight to execSQL.
 */
package com.quasarix.otoreport.library;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

/**
 * The app's own SQLite store, one instance per app. Table "user" holds the logged-in member.
 */
public class AppHelper extends SQLiteOpenHelper {
    /**
     * Lives for the whole process; AppTestBase clears it by reflection after each test.
     */
    private static AppHelper instance;

    private AppHelper(Context context) {
        super(context, "otoreport.db", null, 1);
    }

    public static synchronized AppHelper getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context means the singleton never holds on to an activity.
            instance = new AppHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT. The login insert fills only idmem and kunci, so the other five
        // stay null in that row.
        db.execSQL("CREATE TABLE user (idmem TEXT, kunci TEXT, saldo TEXT, komisi TEXT, poin TEXT,"
                + " nama TEXT, flashnews TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The store has had one version only.
    }

    /** Makes the database ready, creating it on first use. */
    public void open() {
        getWritableDatabase();
    }

    public void initialize() {
        // Does exactly what open does.
        open();
    }

    /** The logged-in member's row, column to value; empty when nobody is logged in. */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        // LIMIT 1 takes the first stored row, even when several were inserted. try-with-resources
        // closes the cursor on every path.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM user LIMIT 1", null)) {
            if (cursor.moveToFirst()) {
                for (int column = 0; column < cursor.getColumnCount(); column++) {
                    // Keys are column names, so a found row yields all seven keys, with null for
                    // unset columns.
                    user.put(cursor.getColumnName(column), cursor.getString(column));
                }
            }
        }
        return user;
    }

    /** Runs UPDATE table SET set WHERE where, with the SET and WHERE text that the caller builds. */
    public void update(String table, String set, String where) {
        // The pieces are joined unchanged, so callers quote values themselves. For example,
        // update("user", "saldo='100'", "idmem='AG0002'") runs UPDATE user SET saldo='100' WHERE
        // idmem='AG0002'.
        getWritableDatabase().execSQL("UPDATE " + table + " SET " + set + " WHERE " + where);
    }
}
