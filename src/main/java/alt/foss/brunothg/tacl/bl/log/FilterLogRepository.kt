package alt.foss.brunothg.tacl.bl.log

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

/**
 * The log of screened calls.
 */
interface FilterLogRepository {
    /**
     * Saves the entries, then deletes all but the [maxEntries] newest.
     */
    suspend fun saveAndPruneLogEntries(entries: List<FilterLogEntry>, maxEntries: Int)

    /**
     * The entries, newest first, a page at a time.
     */
    fun getLogEntriesPaged(): Flow<PagingData<FilterLogEntry>>

    suspend fun clearLogs()
}
