// Stand-in for Room's InvalidationTracker: triggers flag changed tables in a log table; DispatchTask 22 reads the
// flags and tells the observers.
package invalidation;

import app.compass.DispatchTask;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import iteration.EntryIterator;
import sqlite.Database;
import sqlite.UpdateStatement;
import sqlite.WritableDatabase;

public final class TableChangeTracker {
    public final Database database;
    public final String[] tableNames;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final EntryIterator.Map observers = new EntryIterator.Map();
    public final Runnable refreshRunnable = new DispatchTask(this, 22);
    public UpdateStatement cleanupStatement;
    private volatile boolean initialized;

    public TableChangeTracker(Database database, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }

    // Creates the log table and one trigger per table and operation on the open connection.
    private synchronized void initialize(WritableDatabase db) {
        if (initialized) return;
        db.execSQL("PRAGMA recursive_triggers='ON';");
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        // Room adds log rows and triggers only for tables that observers watch; this stub sets
        // them up for every table at once.
        for (int id = 0; id < tableNames.length; id++) {
            db.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES(?, 0)", id);
            for (String op : new String[] {"UPDATE", "DELETE", "INSERT"}) {
                db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tableNames[id] + "_" + op
                        + "` AFTER " + op + " ON `" + tableNames[id] + "` BEGIN UPDATE room_table_modification_log SET invalidated = 1"
                        + " WHERE table_id = " + id + " AND invalidated = 0; END");
            }
        }
        cleanupStatement = db.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
        initialized = true;
    }

    public boolean isReady() {
        // Room's readiness check returns false while the database is closed; this stub has no such
        // check and initializes whenever it is not yet done.
        if (!initialized) initialize(database.getOpenHelper().getWritableDatabase());
        return initialized;
    }

    public void addObserver(Consumer<Set<String>> observer, String... tables) {
        int[] ids = new int[tables.length];
        for (int i = 0; i < tables.length; i++) {
            // Room lowercases table names for this lookup; here the match is case-sensitive.
            ids[i] = Arrays.asList(tableNames).indexOf(tables[i]);
            if (ids[i] < 0) throw new IllegalArgumentException("There is no table with name " + tables[i]);
        }
        synchronized (observers) {
            observers.putIfAbsent(observer, new ObserverEntry(observer, ids, tables));
        }
    }

    public void refreshVersionsAsync() {
        if (pendingRefresh.compareAndSet(false, true)) database.queryExecutor.execute(refreshRunnable);
    }
}
