/*
 * Builds one screen state from three sources: the repository's filter list, the current selection
 * and the editor draft. The filter list reads as Loading until the repository first emits, and
 * Loaded after that. Deletes and saves run in viewModelScope and return at once. Nothing here
 * changes the list after a save or delete; any change has to come back through the repository's
 * filters flow. A selection change rebuilds the editor draft from that list, and updateEditorState
 * replaces the draft directly.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import alt.foss.brunothg.tacl.bl.filter.CallFilter
import alt.foss.brunothg.tacl.bl.filter.CallFilterRepository
import alt.foss.brunothg.tacl.misc.ID
import alt.foss.brunothg.tacl.misc.LoadState
import alt.foss.brunothg.tacl.ui.components.filter.CallFilterEditorUiState
import alt.foss.brunothg.tacl.ui.components.filter.FilterActionEditorUiState
import alt.foss.brunothg.tacl.ui.components.filter.matchers.RegexCallMatcherEditorUiState

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class HiltTaclViewModel @Inject constructor(
    private val callFilterRepository: CallFilterRepository,
) : ViewModel(), TaclViewModel {

    /**
     * WhileSubscribed(5000) keeps collecting the repository for five seconds after the last
     * collector leaves, so a short gap does not restart it. This flow is collected through
     * uiState, so its value only stays current while uiState has a subscriber.
     */
    private val _callFilters = callFilterRepository.filters
        .map { LoadState.Loaded(it) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = LoadState.Loading
        )

    /**
     * Starts at None. updateSelection compares a new selection with this one by equality.
     */
    private val _selection = MutableStateFlow<CallFilterSelection>(CallFilterSelection.None)

    /**
     * A null value means no editor is open.
     */
    private val _editorState = MutableStateFlow<CallFilterEditorUiState?>(null)

    /**
     * combine emits again whenever any of the three flows changes. All three are StateFlows, so it
     * emits right away. TaclUiState() is only shown until that first combined value arrives.
     */
    private val uiState: StateFlow<TaclUiState> =
        combine(_callFilters, _selection, _editorState) { filters, selection, editor ->
            TaclUiState(
                callFilters = filters,
                selection = selection,
                editorState = editor
            )
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = TaclUiState()
            )

    override fun getUiState() = uiState

    /**
     * The delete runs in a launched coroutine, so this returns before the repository finishes.
     */
    override fun deleteCallFilter(filter: CallFilter) {
        Log.d(HiltTaclViewModel::class.simpleName, "deleteCallFilter: $filter")
        viewModelScope.launch {
            callFilterRepository.deleteCallFilter(filter)
        }
    }

    /**
     * The save runs the same way as the delete and returns before the repository finishes.
     */
    override fun saveCallFilter(filter: CallFilter) {
        Log.d(HiltTaclViewModel::class.simpleName, "saveCallFilter: $filter")
        viewModelScope.launch {
            callFilterRepository.saveCallFilter(filter)
        }
    }

    /**
     * The selection is left unchanged, so the draft and the selection can point at different
     * things.
     */
    override fun updateEditorState(editorState: CallFilterEditorUiState?) {
        Log.d(HiltTaclViewModel::class.simpleName, "updateEditorState: $editorState")
        _editorState.value = editorState
    }

    override fun updateSelection(selection: CallFilterSelection) {
        Log.d(HiltTaclViewModel::class.simpleName, "updateSelection: $selection")
        // Choosing the same selection again returns early and keeps the draft. For example,
        // picking Edit for the same id twice keeps the user's changes.
        if (_selection.value == selection) {
            return
        }

        _selection.value = selection

        _editorState.value = when (selection) {
            is CallFilterSelection.New -> {
                // A new draft gets a fresh UUID, orderIndex Int.MAX_VALUE, the match-all regex
                // ".*" and no actions set.
                CallFilterEditorUiState(
                    id = ID(UUID.randomUUID().toString()),
                    name = "",
                    description = "",
                    orderIndex = Int.MAX_VALUE,
                    invertMatch = false,
                    enabled = true,
                    action = FilterActionEditorUiState(
                        block = null,
                        ring = null,
                        notification = null,
                        callLog = null
                    ),
                    matcher = RegexCallMatcherEditorUiState(".*"),
                )
            }

            is CallFilterSelection.Edit -> {
                // Uses the list as it is right now. If it is still Loading, or the id is not in
                // it, the editor becomes null while the selection stays Edit.
                when (val filters = _callFilters.value) {
                    is LoadState.Loaded -> {
                        // A null description becomes "", and the regex is stored as its pattern
                        // string.
                        filters.value.firstOrNull { it.id == selection.id }
                            ?.let { filter ->
                                CallFilterEditorUiState(
                                    id = filter.id,
                                    name = filter.name,
                                    description = filter.description ?: "",
                                    orderIndex = filter.orderIndex,
                                    invertMatch = filter.invertMatch,
                                    enabled = filter.enabled,
                                    action = FilterActionEditorUiState(
                                        block = filter.action.block,
                                        ring = filter.action.ring,
                                        notification = filter.action.notification,
                                        callLog = filter.action.callLog
                                    ),
                                    matcher = RegexCallMatcherEditorUiState(filter.matcher.regex.pattern)
                                )
                            }
                    }

                    LoadState.Loading -> null
                }
            }

            CallFilterSelection.None -> null
        }
    }

}
