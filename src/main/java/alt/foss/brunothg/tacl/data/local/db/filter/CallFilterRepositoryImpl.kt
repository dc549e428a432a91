/*
 * Serves the stored call filters through Room. Rows read from the DAO are turned into domain
 * filters as the table changes, saves go to callFilterDao.saveCallFilter inside a database
 * transaction, and deletes look the stored row up by id first.
 */
package alt.foss.brunothg.tacl.data.local.db.filter

import alt.foss.brunothg.tacl.bl.filter.CallFilter
import alt.foss.brunothg.tacl.bl.filter.CallFilterRepository
import alt.foss.brunothg.tacl.bl.filter.FilterAction
import alt.foss.brunothg.tacl.bl.filter.matchers.RegexCallMatcher
import alt.foss.brunothg.tacl.data.local.db.AppDatabase
import alt.foss.brunothg.tacl.data.local.db.filter.matchers.RegexCallMatcherDto

import androidx.room.withTransaction

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class CallFilterRepositoryImpl(
    private val database: AppDatabase,
    private val callFilterDao: CallFilterDao,
) : CallFilterRepository {

    override val filters: Flow<List<CallFilter>> = callFilterDao.getAll().map { list ->
        list.map {
            // The when has no else branch, so it compiles only while it covers every matcher DTO
            // type.
            val matcher = when (val dto = it.matcher) {
                is RegexCallMatcherDto -> RegexCallMatcher(dto.regex)
            }

            // Fields are copied across by position, and each action setting is passed on as is,
            // null included.
            CallFilter(
                it.id, it.orderIndex,
                it.name, it.description,
                it.enabled, it.invertMatch,
                matcher,
                FilterAction(
                    it.action.block, it.action.ring,
                    it.action.notification, it.action.callLog,
                )
            )
        }
    }

    // The reordering reads and rewrites the table, so it runs in one transaction.
    override suspend fun saveCallFilter(filter: CallFilter) =
        database.withTransaction { callFilterDao.saveCallFilter(filter) }

    /**
     * Only the id of the given filter counts. The current table is read once, and the stored row
     * with that id is deleted. If no row has that id, nothing happens.
     */
    override suspend fun deleteCallFilter(filter: CallFilter) {
        callFilterDao.getAll().first().firstOrNull { it.id == filter.id }?.let { callFilterDao.delete(it) }
    }
}
