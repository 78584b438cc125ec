package unnamed;

/** Stands in for Room's open delegate: the generated schema's create, check and open steps. */
public abstract class k23 {
    public final int version;

    // The two hashes name the schema; opening checks the tables themselves, so only the version is kept.
    public k23(String identityHash, String legacyIdentityHash, int version) {
        this.version = version;
    }

    public abstract void createAllTables(e33 db);

    public abstract void dropAllTables(e33 db);

    public abstract void onCreate(e33 db);

    public abstract void onOpen(e33 db);

    public abstract void onPreMigrate(e33 db);

    public abstract void onPostMigrate(e33 db);

    public abstract j23 onValidateSchema(e33 db);
}
