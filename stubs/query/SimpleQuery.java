// Stand-in for Room's SimpleSQLiteQuery: SQL text and the values bound to its parameters in order.
package query;

import db.statement.SqlBindable;
import db.statement.SqlStatement;

public final class SimpleQuery implements SqlBindable {
    public final String query;
    public final Object[] args;

    public SimpleQuery(String query) {
        this(query, null);
    }

    public SimpleQuery(String query, Object[] args) {
        this.query = query;
        this.args = args;
    }

    @Override
    public String sql() {
        return query;
    }

    @Override
    public void bind(SqlStatement statement) {
        if (args == null) return;
        for (int i = 0; i < args.length; i++) {
            // SimpleSQLiteQuery throws IllegalArgumentException for unsupported types, but this
            // stub binds any other Number by longValue() and anything else by toString().
            Object a = args[i];
            if (a == null) statement.bindNull(i + 1);
            else if (a instanceof byte[]) statement.bindBlob(i + 1, (byte[]) a);
            else if (a instanceof Float || a instanceof Double) statement.bindDouble(i + 1, ((Number) a).doubleValue());
            else if (a instanceof Number) statement.bindLong(i + 1, ((Number) a).longValue());
            else if (a instanceof Boolean) statement.bindLong(i + 1, (Boolean) a ? 1 : 0);
            else statement.bindString(i + 1, a.toString());
        }
    }
}
