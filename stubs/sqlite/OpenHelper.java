// Stand-in for SupportSQLiteOpenHelper: opens the configured database and runs its callback.
package sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import db.statement.DatabaseConfiguration;

public final class OpenHelper {
    private final SQLiteOpenHelper helper;
    private WritableDatabase wrapped;

    public OpenHelper(DatabaseConfiguration config) {
        // Only onCreate, onUpgrade and onOpen reach the callback, so a downgrade throws from
        // SQLiteOpenHelper's default, where the framework helper hands it to the callback.
        helper = new SQLiteOpenHelper(config.context, config.name, null, config.callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                config.callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                config.callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                config.callback.onOpen(wrap(db));
            }
        };
    }

    private synchronized WritableDatabase wrap(SQLiteDatabase db) {
        if (wrapped == null || wrapped.db != db) wrapped = new WritableDatabase(db);
        return wrapped;
    }

    public WritableDatabase getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }
}
