/*
 * Keeps the log of screened calls in Room. Each domain entry becomes a row with embedded call and
 * action parts when it is written, and is rebuilt from them when it is read. Writing and pruning
 * share one transaction, and reading goes through a Pager over the DAO's paging source.
 */
package alt.foss.brunothg.tacl.data.local.db.log

import alt.foss.brunothg.tacl.bl.Call
import alt.foss.brunothg.tacl.bl.filter.FilterAction
import alt.foss.brunothg.tacl.bl.log.FilterLogEntry
import alt.foss.brunothg.tacl.bl.log.FilterLogRepository
import alt.foss.brunothg.tacl.data.local.db.AppDatabase
import alt.foss.brunothg.tacl.data.local.db.call.CallEmbeddable
import alt.foss.brunothg.tacl.data.local.db.filter.FilterActionEmbeddable

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.room.withTransaction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FilterLogRepositoryImpl(
    private val database: AppDatabase,
    private val filterLogDao: FilterLogDao,
) : FilterLogRepository {

    /**
     * The upsert and the prune run in one transaction, so the new entries and the pruning are
     * committed together.
     */
    override suspend fun saveAndPruneLogEntries(entries: List<FilterLogEntry>, maxEntries: Int) =
        database.withTransaction {
            filterLogDao.upsert(entries.map { entry ->
                val call = entry.call
                val action = entry.action
                FilterLogEntryEntity(
                    entry.id,
                    entry.timestamp,
                    CallEmbeddable(call.identifier, call.region, call.isEmergencyCall),
                    FilterActionEmbeddable(action.block, action.ring, action.notification, action.callLog),
                )
            })
            // Pruning runs after the upsert, so the new entries count toward the limit. For
            // example, with maxEntries 500, 498 stored rows and 5 entries with new ids, 503 rows
            // exist and the 3 oldest are deleted.
            filterLogDao.prune(maxEntries)
        }

    /**
     * Each page holds 20 entries. Pager calls the lambda again whenever the current paging source
     * is invalidated, so each time it gets a fresh source from the DAO.
     */
    override fun getLogEntriesPaged(): Flow<PagingData<FilterLogEntry>> =
        Pager(PagingConfig(pageSize = 20)) { filterLogDao.pagingSource() }.flow
            .map { pagingData ->
                pagingData.map { entity ->
                    val call = entity.call
                    val action = entity.action
                    // Rebuilds the domain entry field by field from the entity's embedded call and
                    // action parts.
                    FilterLogEntry(
                        entity.id,
                        entity.timestamp,
                        Call(call.identifier, call.region, call.isEmergencyCall),
                        FilterAction(action.block, action.ring, action.notification, action.callLog),
                    )
                }
            }

    /**
     * Deletes every entry, whatever maxEntries is set to.
     */
    override suspend fun clearLogs() = filterLogDao.deleteAll()
}
