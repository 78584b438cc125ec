package unnamed;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.List;

/** Stands in for Room's dropFtsSyncTriggers, run before a migration. */
public final class dr {
    private dr() {
    }

    public static void l(e33 db) {
        List<String> triggers = new ArrayList<>();
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger' AND name LIKE ?", "room_fts_content_sync_%")) {
            while (c.moveToNext()) triggers.add(c.getString(0));
        }
        for (String name : triggers) xn1.n("DROP TRIGGER IF EXISTS `" + name + "`", db);
    }
}
