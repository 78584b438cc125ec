package unnamed;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stands in for Room's TableInfo.read: a table as SQLite reports it. */
public final class jn1 {
    private jn1() {
    }

    // Table and index names come from the generated schema; PRAGMAs take no bound values.
    public static jo3 v(String table, e33 db) {
        Map<String, go3> columns = new LinkedHashMap<>();
        // table_info rows: cid, name, type, notnull, dflt_value, pk. 2 marks a column read from the database.
        try (Cursor c = db.query("PRAGMA table_info(`" + table + "`)")) {
            while (c.moveToNext()) {
                columns.put(c.getString(1), new go3(c.getInt(5), 2, c.getString(1), c.getString(2), c.getString(4), c.getInt(3) != 0));
            }
        }
        // foreign_key_list rows: id, seq, table, from, to, on_update, on_delete, match; one row per column of a key.
        Map<Integer, ho3> keys = new LinkedHashMap<>();
        try (Cursor c = db.query("PRAGMA foreign_key_list(`" + table + "`)")) {
            while (c.moveToNext()) {
                ho3 key = keys.computeIfAbsent(c.getInt(0),
                        id -> new ho3(c.getString(2), c.getString(6), c.getString(5), new ArrayList<>(), new ArrayList<>()));
                key.columnNames.add(c.getString(3));
                key.referenceColumnNames.add(c.getString(4));
            }
        }
        // index_list rows: seq, name, unique, origin, partial. Only origin "c" (CREATE INDEX) counts, as in
        // Room: the primary key's and UNIQUE's sqlite_autoindex_* are part of the columns already.
        Set<io3> indices = new LinkedHashSet<>();
        try (Cursor c = db.query("PRAGMA index_list(`" + table + "`)")) {
            while (c.moveToNext()) {
                if ("c".equals(c.getString(3))) indices.add(readIndex(db, c.getString(1), c.getInt(2) != 0));
            }
        }
        return new jo3(table, columns, new LinkedHashSet<>(keys.values()), indices);
    }

    // index_xinfo rows: seqno, cid, name, desc, coll, key; rows with key 0 are the rowid SQLite appends.
    private static io3 readIndex(e33 db, String name, boolean unique) {
        List<String> columns = new ArrayList<>();
        List<String> orders = new ArrayList<>();
        try (Cursor c = db.query("PRAGMA index_xinfo(`" + name + "`)")) {
            while (c.moveToNext()) {
                if (c.getInt(5) == 0) continue;
                columns.add(c.getString(2));
                orders.add(c.getInt(3) != 0 ? "DESC" : "ASC");
            }
        }
        return new io3(name, unique, columns, orders);
    }
}
