// Stand-in for SupportSQLiteDatabase over the platform SQLiteDatabase.
package sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import query.SimpleQuery;

public final class WritableDatabase {
    public final SQLiteDatabase db;

    public WritableDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }

    /**
     * Every call goes through the bind-argument overload, even with no arguments, where
     * SupportSQLiteDatabase also offers a separate execSQL(String).
     */
    public void execSQL(String sql, Object... args) {
        db.execSQL(sql, args);
    }

    public UpdateStatement compileStatement(String sql) {
        return new UpdateStatement(db.compileStatement(sql));
    }

    // The query's values are bound through its SqlBindable before the cursor is built.
    public Cursor query(SimpleQuery query, CancellationSignal signal) {
        return db.rawQueryWithFactory((d, driver, table, program) -> {
            query.bind(new UpdateStatement(program));
            return new SQLiteCursor(driver, table, program);
        }, query.sql(), null, null, signal);
    }
}
