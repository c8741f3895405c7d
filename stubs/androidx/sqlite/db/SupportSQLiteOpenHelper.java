// Stand-in for SupportSQLiteOpenHelper: its Callback, the schema version and what to run on create/upgrade/open.
package androidx.sqlite.db;

import sqlite.WritableDatabase;

public interface SupportSQLiteOpenHelper {
    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(WritableDatabase db);

        public void onUpgrade(WritableDatabase db, int oldVersion, int newVersion) {
        }

        public void onOpen(WritableDatabase db) {
        }
    }
}
