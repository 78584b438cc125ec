package unnamed;

import android.database.Cursor;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for Room's invalidation tracker. Temporary triggers mark each table that a statement
 * changes (cascades included); after a write, refresh tells the observers of those tables.
 */
public final class vg1 {
    private final String[] tables;
    private final List<Observer> observers = new CopyOnWriteArrayList<>();
    private e33 db;

    private static final class Observer {
        final Set<String> tables;
        final Runnable onChange;

        Observer(Set<String> tables, Runnable onChange) {
            this.tables = tables;
            this.onChange = onChange;
        }
    }

    // The database, shadow tables and views are not kept: the schema has neither, and the
    // connection comes with internalInit.
    public vg1(Object database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        this.tables = tableNames;
    }

    public synchronized void internalInit(e33 db) {
        xn1.n("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", db);
        for (int id = 0; id < tables.length; id++) {
            db.insert("INSERT OR IGNORE INTO room_table_modification_log VALUES (?, 0)", id);
            for (String op : new String[] {"INSERT", "UPDATE", "DELETE"}) {
                xn1.n("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tables[id] + "_" + op
                        + "` AFTER " + op + " ON `" + tables[id] + "` BEGIN UPDATE room_table_modification_log"
                        + " SET invalidated = 1 WHERE table_id = " + id + " AND invalidated = 0; END", db);
            }
        }
        this.db = db;
    }

    public void addObserver(String[] tableNames, Runnable onChange) {
        observers.add(new Observer(new HashSet<>(Arrays.asList(tableNames)), onChange));
    }

    public void removeObserver(Runnable onChange) {
        observers.removeIf(o -> o.onChange == onChange);
    }

    /** Called after each write: reads and resets the marks in one transaction, then notifies. */
    public void refresh() {
        Set<String> changed = new HashSet<>();
        synchronized (this) {
            db.db.beginTransaction();
            try {
                try (Cursor c = db.query("SELECT table_id FROM room_table_modification_log WHERE invalidated = 1")) {
                    while (c.moveToNext()) changed.add(tables[c.getInt(0)]);
                }
                db.update("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
                db.db.setTransactionSuccessful();
            } finally {
                db.db.endTransaction();
            }
        }
        for (Observer o : observers) {
            if (!Collections.disjoint(o.tables, changed)) o.onChange.run();
        }
    }
}
