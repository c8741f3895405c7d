// Stand-in for WorkManager's WorkDatabase: the WorkSpec and WorkTag tables; v() is the tag DAO, u() the spec DAO.
package androidx.work.impl;

import java.util.concurrent.Executor;

import db.statement.DatabaseConfiguration;
import model.TagStore;
import sqlite.Database;

public class WorkDatabase extends Database {
    private final TagStore tags = new TagStore(this);
    private final WorkSpecDao specs = new WorkSpecDao(this);

    public WorkDatabase(DatabaseConfiguration config, Executor queryExecutor) {
        super(config, queryExecutor, "WorkSpec", "WorkTag");
    }

    public TagStore workTagDao() {
        return tags;
    }

    public WorkSpecDao workSpecDao() {
        return specs;
    }
}
