// Stand-in for WorkManager's WorkTagDao: the tags stored for a work spec.
package model;

import android.database.Cursor;

import java.util.ArrayList;

import query.SimpleQuery;
import sqlite.Database;

public final class TagStore {
    public final Database database;

    public TagStore(Database database) {
        this.database = database;
    }

    public ArrayList<String> getTags(String workSpecId) {
        ArrayList<String> tags = new ArrayList<>();
        try (Cursor c = database.query(new SimpleQuery("SELECT DISTINCT tag FROM WorkTag WHERE work_spec_id=?", new Object[] {workSpecId}), null)) {
            while (c.moveToNext()) tags.add(c.getString(0));
        }
        return tags;
    }
}
