package alt.foss.brunothg.tacl.data.local.db.log

import androidx.paging.PagingSource

/**
 * Access to the filter_log_entries table; FilterLogDao_Impl is its implementation.
 */
interface FilterLogDao {
    suspend fun upsert(entries: List<FilterLogEntryEntity>)

    /**
     * Pages through the entries, newest first.
     */
    fun pagingSource(): PagingSource<Int, FilterLogEntryEntity>

    suspend fun deleteAll()

    /**
     * Deletes all entries but the [maxEntries] newest.
     */
    suspend fun prune(maxEntries: Int)
}
