package com.dorrobex.alipush;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The module's one database helper for the process, on the application context. No table is
 * defined yet.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "alipush.db";
    private static final int DB_VERSION = 1;
    private static DatabaseHelper helper;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Only the first call builds the helper; later calls keep it and ignore their context.
     * Synchronized so two first calls cannot build two helpers.
     */
    public static synchronized void initHelper(Context context) {
        if (helper == null) {
            // The application context keeps this process-wide helper from holding an activity
            // alive.
            helper = new DatabaseHelper(context.getApplicationContext());
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
