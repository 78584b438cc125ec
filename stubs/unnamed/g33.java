package unnamed;

import android.database.sqlite.SQLiteStatement;

/** Stands in for Room's SQLiteStatement over android's compiled statement. */
public final class g33 implements AutoCloseable {
    private final SQLiteStatement statement;

    public g33(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void v(int index, String value) {
        statement.bindString(index, value);
    }

    public void c(int index, long value) {
        statement.bindLong(index, value);
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    @Override
    public void close() {
        statement.close();
    }
}
