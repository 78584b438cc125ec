package unnamed;

/** Stands in for Room's execSQL(connection, sql). */
public final class xn1 {
    private xn1() {
    }

    public static void n(String sql, e33 db) {
        db.db.execSQL(sql);
    }
}
