/*
 * Supplies SQL text and binds its arguments onto a SqlStatement.
 */
package db.statement;

public interface SqlBindable {
    void bind(SqlStatement statement);

    String sql();
}
