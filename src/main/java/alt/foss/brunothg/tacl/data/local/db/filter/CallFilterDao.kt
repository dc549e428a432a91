package alt.foss.brunothg.tacl.data.local.db.filter

import kotlinx.coroutines.flow.Flow

/**
 * Access to the call_filters table; CallFilterDao_Impl is its implementation.
 */
interface CallFilterDao {
    /**
     * All filters ordered by their order index; emits again whenever the table changes.
     */
    fun getAll(): Flow<List<CallFilterEntity>>

    suspend fun upsert(filter: CallFilterEntity)

    suspend fun upsertAll(filters: List<CallFilterEntity>)

    suspend fun delete(filter: CallFilterEntity)

    suspend fun deleteAll()
}
