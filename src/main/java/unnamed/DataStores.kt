package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The app's one Preferences DataStore. DataStore allows one active instance per file in a
 * process, so the settings and the feed validators share the instance kept here for the file.
 */
object DataStores {
    private val stores = HashMap<File, DataStore<Preferences>>()

    @JvmStatic
    fun create(context: Context): DataStore<Preferences> {
        val file = DataStoreProvider(context, ConstructorTag()).invoke() as File
        return synchronized(stores) {
            stores.getOrPut(file) {
                PreferenceDataStoreFactory.create(scope = CoroutineScope(kotlinx.coroutines.Dispatchers.IO + SupervisorJob())) { file }
            }
        }
    }
}
