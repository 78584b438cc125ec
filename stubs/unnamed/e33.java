package unnamed;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** Stands in for Room's SQLiteConnection: one open android.database.sqlite database. */
public final class e33 {
    public final SQLiteDatabase db;

    public e33(SQLiteDatabase db) {
        this.db = db;
    }

    public g33 prepare(String sql) {
        return new g33(db.compileStatement(sql));
    }

    /** Returns the new row id, or -1 when no row was inserted (INSERT OR IGNORE of an existing key). */
    public long insert(String sql, Object... args) {
        try (SQLiteStatement statement = bound(sql, args)) {
            return statement.executeInsert();
        }
    }

    /** Runs an UPDATE or DELETE; returns the rows it changed. */
    public int update(String sql, Object... args) {
        try (SQLiteStatement statement = bound(sql, args)) {
            return statement.executeUpdateDelete();
        }
    }

    // Query arguments are bound by their type too, as Room does: a number bound as text would
    // compare greater than any number where no column gives it an affinity (MAX(a, b) < ?).
    public Cursor query(String sql, Object... args) {
        return db.rawQueryWithFactory((database, driver, table, query) -> {
            for (int i = 0; i < args.length; i++) DatabaseUtils.bindObjectToProgram(query, i + 1, args[i]);
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null);
    }

    // Each value is bound by its type: null, whole numbers and booleans, floats, text.
    private SQLiteStatement bound(String sql, Object[] args) {
        SQLiteStatement statement = db.compileStatement(sql);
        for (int i = 0; i < args.length; i++) DatabaseUtils.bindObjectToProgram(statement, i + 1, args[i]);
        return statement;
    }
}
