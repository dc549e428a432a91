/*
 * Reads and writes the app's settings in a Preferences DataStore: each flow reads one key from the
 * store's data, giving 0 or 500 when the setup version or log size is unset, and each setter edits
 * just its own key.
 */
package alt.foss.brunothg.tacl.data.local.ds

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppSettingsRepositoryImpl(private val dataStore: DataStore<Preferences>) : AppSettingsRepository {

    override val setupVersion: Flow<Int> = dataStore.data.map { it[AppSettings.SetupVersion] ?: 0 }

    /**
     * An empty stored region reads as null, so setCallRegion("") clears the region without
     * removing the key.
     */
    override val callRegion: Flow<String?> =
        dataStore.data.map { preferences -> preferences[AppSettings.CallRegion]?.takeIf { it.isNotEmpty() } }

    override val logMaxSize: Flow<Int> = dataStore.data.map { it[AppSettings.LogMaxSize] ?: 500 }

    override suspend fun setSetupVersion(setupVersion: Int) {
        dataStore.edit { it[AppSettings.SetupVersion] = setupVersion }
    }

    override suspend fun setCallRegion(callRegion: String) {
        dataStore.edit { it[AppSettings.CallRegion] = callRegion }
    }

    override suspend fun setLogMaxSize(logMaxSize: Int) {
        dataStore.edit { it[AppSettings.LogMaxSize] = logMaxSize }
    }
}
