// Stand-in for SupportSQLiteStatement over a platform statement or query.
package sqlite;

import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import db.statement.SqlStatement;

public final class UpdateStatement implements SqlStatement {
    public final SQLiteProgram program;

    public UpdateStatement(SQLiteProgram program) {
        this.program = program;
    }

    /**
     * Only update or delete execution is offered, while SupportSQLiteStatement also has execute,
     * executeInsert and the simpleQueryFor methods.
     */
    public int executeUpdate() {
        return ((SQLiteStatement) program).executeUpdateDelete();
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public void bindNull(int index) {
        program.bindNull(index);
    }

    @Override
    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    @Override
    public void close() {
        program.close();
    }
}
