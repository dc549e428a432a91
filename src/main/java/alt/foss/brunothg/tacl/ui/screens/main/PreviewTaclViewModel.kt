/*
 * Builds a TaclViewModel whose UI state is a default TaclUiState and whose every action method
 * throws IllegalStateException. A preview can render with it, but any selection, edit, save or
 * delete fails immediately.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import alt.foss.brunothg.tacl.bl.filter.CallFilter
import alt.foss.brunothg.tacl.ui.components.filter.CallFilterEditorUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

fun buildPreviewTaclViewModel(): TaclViewModel = object : TaclViewModel {
    // Each call creates a new flow, so two callers never share emissions.
    override fun getUiState(): StateFlow<TaclUiState> = MutableStateFlow(TaclUiState())

    override fun updateSelection(selection: CallFilterSelection) {
        throw IllegalStateException("Preview only")
    }

    override fun updateEditorState(state: CallFilterEditorUiState?) {
        throw IllegalStateException("Preview only")
    }

    override fun saveCallFilter(filter: CallFilter) {
        throw IllegalStateException("Preview only")
    }

    override fun deleteCallFilter(filter: CallFilter) {
        throw IllegalStateException("Preview only")
    }
}
