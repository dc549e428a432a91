/*
 * Holds the main screen's state (the call filter list as it loads, the current selection and an
 * optional editor state) and resolves an edit selection to its filter.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import alt.foss.brunothg.tacl.bl.filter.CallFilter
import alt.foss.brunothg.tacl.misc.LoadState
import alt.foss.brunothg.tacl.ui.components.filter.CallFilterEditorUiState

data class TaclUiState(val callFilters: LoadState<List<CallFilter>> = LoadState.Loading, val selection: CallFilterSelection = CallFilterSelection.None, val editorState: CallFilterEditorUiState? = null) {

    /**
     * Uses the given selection, not the selection field, and returns null for non-Edit selections,
     * while filters are loading, or when no id matches; with duplicate ids the first wins.
     */
    fun getSelectedCallFilter(selection: CallFilterSelection): CallFilter? {
        if (selection !is CallFilterSelection.Edit) {
            return null
        }

        val filters = when (val allFilters = callFilters) {
            is LoadState.Loaded -> allFilters.value
            is LoadState.Loading -> null
        } ?: return null
        return filters.find { it.id == selection.id }
    }
}
