// Stand-in for SupportSQLiteOpenHelper.Callback: the schema version and what to run on create/upgrade/open.
package H;

import sqlite.WritableDatabase;

public abstract class Mesh {
    public final int version;

    public Mesh(int version) {
        this.version = version;
    }

    public abstract void onCreate(WritableDatabase db);

    public void onUpgrade(WritableDatabase db, int oldVersion, int newVersion) {
    }

    public void onOpen(WritableDatabase db) {
    }
}
