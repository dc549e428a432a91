/*
 * Renders one row of the lazy filter list by fetching the filter at index and passing it to
 * TaclListPaneItem. An index outside usedCallFilters throws.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import alt.foss.brunothg.tacl.bl.filter.CallFilter
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
private fun LazyItemScope.TaclListPaneListItem(
    usedCallFilters: List<CallFilter>,
    selection: CallFilterSelection,
    onItemSelect: (CallFilterSelection) -> Unit,
    onItemDelete: (CallFilterSelection) -> Unit,
    index: Int,
) {
    val item = usedCallFilters[index]
    TaclListPaneItem(item, selection, onItemSelect, onItemDelete)
}
