/*
 * Builds the call-region settings state by merging the repository's stored region with a local
 * editor draft and a dialog-visibility flag into one StateFlow. Saving writes to the repository in
 * a coroutine, and the new value reaches the state only through the repository flow. Opening the
 * dialog seeds the draft from the current region, while closing it leaves the draft as it was.
 * Editor changes replace only the draft, so nothing is stored until onCallRegionChange runs.
 */
package alt.foss.brunothg.tacl.ui.screens.main.settings

import alt.foss.brunothg.tacl.data.local.ds.AppSettingsRepository
import alt.foss.brunothg.tacl.misc.LoadState
import alt.foss.brunothg.tacl.ui.components.settings.CallRegionEditorUiState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HiltCallRegionSettingsViewModel(private val appSettingsRepository: AppSettingsRepository) : ViewModel(), CallRegionSettingsViewModel {

    private val uiState: StateFlow<CallRegionSettingsUiState>

    private val _editorState = MutableStateFlow(CallRegionEditorUiState())
    private val _isDialogVisible = MutableStateFlow(false)

    init {
        val callRegionFlow = appSettingsRepository.callRegion
        // Any emission from the three flows rebuilds the state. Until the repository emits,
        // subscribers see the default with the region Loading. Sharing stops five seconds after
        // the last subscriber leaves.
        uiState = combine(
            callRegionFlow,
            _editorState,
            _isDialogVisible
        ) { callRegion, editorState, isDialogVisible ->
            CallRegionSettingsUiState(
                callRegion = LoadState.Loaded(callRegion),
                isEditorVisible = isDialogVisible,
                editorState = editorState
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), CallRegionSettingsUiState())
    }

    override fun getUiState() = uiState

    override fun onCallRegionChange(newValue: String) {
        viewModelScope.launch {
            appSettingsRepository.setCallRegion(newValue)
        }
    }

    override fun onDialogVisibilityChange(newValue: Boolean) {
        val isDialogVisible = _isDialogVisible.value
        // Repeating the current visibility is a no-op, so reopening an open dialog cannot
        // overwrite a draft in progress.
        if (isDialogVisible == newValue) {
            return
        }

        if (newValue) {
            // Dialog will be shown

            val value = when (val value = uiState.value.callRegion) {
                // uiState.value stays at the Loading default until the shared flow has been
                // collected, so the draft is then built from null.
                LoadState.Loading -> null
                is LoadState.Loaded -> value.value
            }

            // Setting the draft before the flag means no state with the dialog visible carries the
            // previous draft.
            _editorState.value = CallRegionEditorUiState(value)
        }

        _isDialogVisible.value = newValue
    }

    override fun onEditorStateChange(editorState: CallRegionEditorUiState) {
        _editorState.value = editorState
    }

}
