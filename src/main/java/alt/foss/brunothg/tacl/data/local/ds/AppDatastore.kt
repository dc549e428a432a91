/*
 * Gives every Context one Preferences DataStore named "app-settings", whose file work runs on a
 * background IO scope.
 */
package alt.foss.brunothg.tacl.data.local.ds

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * App settings data store.
 */
private val appSettingsScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
/**
 * The delegate builds the store once and reuses it, so every Context shares the same file.
 */
val Context.appSettings by preferencesDataStore("app-settings", scope = appSettingsScope)
