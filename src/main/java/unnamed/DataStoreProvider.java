/*
 * Lazily supplies either a DataStore built from the context or the File at
 * datastore/settings.preferences_pb under the app's files directory; which one is fixed by the
 * constructor used.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class DataStoreProvider implements Provider {
    public final byte kind;
    public final Context thisObject;

    public DataStoreProvider(Context thisObject) {
        this.kind = 0;
        this.thisObject = thisObject;
    }

    @Override // unnamed.Provider
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DataStores.create(this.thisObject);
            default:
                File static_provider2 = new File(this.thisObject.getApplicationContext().getFilesDir(), "datastore/" + "settings.preferences_pb");
                return static_provider2;
        }
    }

    /**
     * This overload selects the File result, while the one-argument constructor selects the
     * DataStore.
     */
    public DataStoreProvider(Context thisObject, ConstructorTag tag) {
        this.kind = 1;
        this.thisObject = thisObject;
    }
}
