// Stand-in for WorkManager's WorkSpecDao: looks up work specs by id.
package androidx.work.impl;

import android.database.Cursor;

import model.WorkItem;
import query.SimpleQuery;
import sqlite.Database;

public final class WorkSpecDao {
    public final Database database;

    public WorkSpecDao(Database database) {
        this.database = database;
    }

    public WorkItem findById(String id) {
        try (Cursor c = database.query(new SimpleQuery("SELECT id, state, worker_class_name FROM WorkSpec WHERE id=?", new Object[] {id}), null)) {
            // Reads only three columns, where WorkManager's spec lookup loads whole rows.
            return c.moveToFirst() ? new WorkItem(c.getString(0), c.getInt(1), c.getString(2)) : null;
        }
    }
}
