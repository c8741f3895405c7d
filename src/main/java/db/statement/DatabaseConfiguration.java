/*
 * Immutable holder for a context, a database name, a SupportSQLiteOpenHelper callback and two
 * boolean options. Only context is checked for null; name and callback may be null.
 */
package db.statement;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DatabaseConfiguration {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean multiInstance;
    public final boolean flag;

    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean multiInstance, boolean flag) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.multiInstance = multiInstance;
        this.flag = flag;
    }
}
