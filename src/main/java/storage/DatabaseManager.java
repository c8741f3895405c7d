package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import dbhelper.DatabaseHelper;

/**
 * The one app-wide database: the open helper and the handle the screens open and close.
 */
public final class DatabaseManager {
    private static DatabaseManager instance;
    public final DatabaseHelper helper;
    public SQLiteDatabase db;

    private DatabaseManager(Context context) {
        helper = new DatabaseHelper(context.getApplicationContext());
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }
}
