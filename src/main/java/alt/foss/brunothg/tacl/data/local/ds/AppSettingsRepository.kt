package alt.foss.brunothg.tacl.data.local.ds

import kotlinx.coroutines.flow.Flow

/**
 * The app's settings.
 */
interface AppSettingsRepository {
    /**
     * The setup version the user last finished; 0 before the first setup.
     */
    val setupVersion: Flow<Int>

    /**
     * The region phone numbers are read in; null when it is detected for each call.
     */
    val callRegion: Flow<String?>

    /**
     * How many log entries are kept; 500 unless set.
     */
    val logMaxSize: Flow<Int>

    suspend fun setSetupVersion(setupVersion: Int)

    /**
     * An empty region clears it.
     */
    suspend fun setCallRegion(callRegion: String)

    suspend fun setLogMaxSize(logMaxSize: Int)
}
