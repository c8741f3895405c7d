// Stand-in for Room's RoomDatabase: an open helper, a close lock and an invalidation tracker over the given tables.
package sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import db.statement.DatabaseConfiguration;
import invalidation.TableChangeTracker;
import query.SimpleQuery;

public abstract class Database {
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final OpenHelper openHelper;
    public final Executor queryExecutor;
    public final TableChangeTracker invalidationTracker;

    protected Database(DatabaseConfiguration config, Executor queryExecutor, String... tables) {
        this.openHelper = new OpenHelper(config);
        this.queryExecutor = queryExecutor;
        this.invalidationTracker = new TableChangeTracker(this, tables);
    }

    public OpenHelper getOpenHelper() {
        return openHelper;
    }

    public Cursor query(SimpleQuery query, CancellationSignal signal) {
        // No main-thread or suspending-transaction assertion runs here, unlike RoomDatabase.query,
        // which makes both before querying.
        return openHelper.getWritableDatabase().query(query, signal);
    }
}
