/*
 * Builds the log-size settings state by combining the stored maximum from the repository with a
 * text draft and a dialog flag. Opening the dialog copies the stored number into the draft as
 * text. Editing changes only the draft. Saving takes an already parsed Int and writes it in a
 * coroutine, and the repository flow then carries the new value back into the state.
 */
package alt.foss.brunothg.tacl.ui.screens.main.settings

import alt.foss.brunothg.tacl.data.local.ds.AppSettingsRepository
import alt.foss.brunothg.tacl.misc.LoadState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HiltLogMaxSizeSettingsViewModel(private val appSettingsRepository: AppSettingsRepository) : ViewModel(), LogMaxSizeSettingsViewModel {

    private val uiState: StateFlow<LogMaxSizeSettingsUiState>

    /**
     * The draft is raw text so that unparsable input can be held; validation happens in
     * LogMaxSizeSettingsUiState.
     */
    private val _editorValue = MutableStateFlow("")
    private val _isDialogVisible = MutableStateFlow(false)

    init {
        val logMaxSizeFlow = appSettingsRepository.logMaxSize
        // Until the repository emits, the state stays at the default with the size Loading.
        // Collection stops five seconds after the last subscriber.
        uiState = combine(
            logMaxSizeFlow,
            _isDialogVisible,
            _editorValue
        ) { logMaxSize, isDialogVisible, editorValue ->
            LogMaxSizeSettingsUiState(
                logMaxSize = LoadState.Loaded(logMaxSize),
                isEditorVisible = isDialogVisible,
                editorValue = editorValue
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), LogMaxSizeSettingsUiState())
    }

    override fun getUiState() = uiState

    override fun onLogMaxSizeChange(newValue: Int) {
        viewModelScope.launch {
            appSettingsRepository.setLogMaxSize(newValue)
        }
    }

    override fun onDialogVisibilityChange(newValue: Boolean) {
        val isDialogVisible = _isDialogVisible.value
        // Repeating the current visibility does nothing, keeping a draft that is being edited.
        if (isDialogVisible == newValue) {
            return
        }

        if (newValue) {
            // Dialog will be shown - populate the editorValue with the current LogMaxSize

            val currentValue = when (val currentValueNullable = uiState.value.logMaxSize) {
                LoadState.Loading -> null
                is LoadState.Loaded -> currentValueNullable.value
            }

            // For example, a stored 500 gives the draft "500", while a size still Loading clears
            // the draft.
            _editorValue.value = currentValue?.toString() ?: ""
        }

        _isDialogVisible.value = newValue
    }

    override fun onEditorValueChange(editorValue: String) {
        _editorValue.value = editorValue
    }

}
