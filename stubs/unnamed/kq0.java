package unnamed;

/** Stands in for Room's insertion adapter: one entity bound into the adapter's statement. */
public abstract class kq0<T> {
    public abstract String createQuery();

    public abstract void bind(g33 statement, T entity);

    public final void insert(e33 db, T entity) {
        try (g33 statement = db.prepare(createQuery())) {
            bind(statement, entity);
            statement.executeInsert();
        }
    }
}
