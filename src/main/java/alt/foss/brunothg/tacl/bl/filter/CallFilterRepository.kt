package alt.foss.brunothg.tacl.bl.filter

import kotlinx.coroutines.flow.Flow

/**
 * The stored call filters.
 */
interface CallFilterRepository {
    /**
     * All filters in list order; emits again whenever they change.
     */
    val filters: Flow<List<CallFilter>>

    /**
     * Stores a new or changed filter, moving the others to make room for its order index.
     */
    suspend fun saveCallFilter(filter: CallFilter)

    suspend fun deleteCallFilter(filter: CallFilter)
}
