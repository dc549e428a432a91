/*
 * Saves a CallFilter through the DAO while keeping order_index values consecutive. It reads the
 * current list once from getAll and checks whether the requested position collides with existing
 * ones. Then it either upserts the single entity or deletes all rows and writes them back
 * renumbered.
 */
package alt.foss.brunothg.tacl.data.local.db.filter

import alt.foss.brunothg.tacl.bl.filter.CallFilter
import alt.foss.brunothg.tacl.data.local.db.filter.matchers.RegexCallMatcherDto

import kotlinx.coroutines.flow.first

suspend fun CallFilterDao.saveCallFilter(filter: CallFilter) {
    val existingFilters = getAll().first()
    val existingFilter = existingFilters.firstOrNull { it.id == filter.id }
    // One past the highest stored index; for example, indices 0, 1 and 2 give 3, and an empty
    // table gives 0.
    val indexLimit = existingFilters.maxOfOrNull { it.orderIndex + 1 } ?: 0
    // No reorder when the table is empty or the filter keeps its stored index. Otherwise a reorder
    // is needed when the requested index or the old index lies below indexLimit.
    val requiresReorder = if (existingFilters.isEmpty()) {
        false
    } else if (existingFilter?.orderIndex == filter.orderIndex) {
        false
    } else {
        listOfNotNull(filter.orderIndex, existingFilter?.orderIndex).any { it < indexLimit }
    }

    // Only the regex is carried into the stored matcher.
    val matcherDto = RegexCallMatcherDto(filter.matcher.regex)
    val actionEmbeddable = FilterActionEmbeddable(
        block = filter.action.block,
        ring = filter.action.ring,
        notification = filter.action.notification,
        callLog = filter.action.callLog,
    )

    val newFilter = if (!requiresReorder) {
        // A requested index past the end is clamped to indexLimit, so 9 with three filters becomes
        // 3.
        CallFilterEntity(
            id = filter.id,
            orderIndex = filter.orderIndex,
            name = filter.name,
            description = filter.description,
            enabled = filter.enabled,
            invertMatch = filter.invertMatch,
            matcher = matcherDto,
            action = actionEmbeddable,
        )
            .copy(orderIndex = minOf(filter.orderIndex, indexLimit))
    } else {
        // All filters are removed and written back with consecutive order indices
        deleteAll()
        // The filter's old row is dropped, and rows at list positions from the requested index on
        // shift up one. The new entity is then added, and all rows are sorted and renumbered from
        // 0. Inserting at 1 into A0,B1,C2 gives A0,new1,B2,C3.
        val reordered = existingFilters
            .filterNot { it == existingFilter }
            .mapIndexed { index, existing ->
                if (index >= filter.orderIndex) {
                    existing.copy(orderIndex = index + 1)
                } else {
                    existing
                }
            }
            .plus(
                CallFilterEntity(
                    id = filter.id,
                    orderIndex = filter.orderIndex,
                    name = filter.name,
                    description = filter.description,
                    enabled = filter.enabled,
                    invertMatch = filter.invertMatch,
                    matcher = matcherDto,
                    action = actionEmbeddable,
                ),
            )
            .sortedBy { it.orderIndex }
            .mapIndexed { index, entity -> entity.copy(orderIndex = index) }
        // This one call also stores the saved filter itself, so the upsert below runs only on the
        // no-reorder path.
        upsertAll(reordered)
        return
    }

    upsert(newFilter)
}
