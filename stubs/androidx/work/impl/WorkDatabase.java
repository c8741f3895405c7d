// Stand-in for WorkManager's WorkDatabase: the WorkSpec and WorkTag tables; v() is the tag DAO, u() the spec DAO.
package androidx.work.impl;

import android.content.Context;

import java.util.concurrent.Executor;

import H.Mesh;
import db.statement.DatabaseConfiguration;
import model.TagStore;
import sqlite.Database;
import sqlite.WritableDatabase;

public class WorkDatabase extends Database {
    private final TagStore tags = new TagStore(this);
    private final WorkSpecDao specs = new WorkSpecDao(this);

    public WorkDatabase(DatabaseConfiguration config, Executor queryExecutor) {
        super(config, queryExecutor, "WorkSpec", "WorkTag");
    }

    public static WorkDatabase create(Context context, String name, Executor queryExecutor) {
        Mesh schema = new Mesh(1) {
            @Override
            public void onCreate(WritableDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS WorkSpec (id TEXT NOT NULL PRIMARY KEY, state INTEGER NOT NULL, worker_class_name TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS WorkTag (tag TEXT NOT NULL, work_spec_id TEXT NOT NULL, PRIMARY KEY(tag, work_spec_id))");
            }
        };
        return new WorkDatabase(new DatabaseConfiguration(context, name, schema, false, false), queryExecutor);
    }

    public TagStore v() {
        return tags;
    }

    public WorkSpecDao u() {
        return specs;
    }
}
