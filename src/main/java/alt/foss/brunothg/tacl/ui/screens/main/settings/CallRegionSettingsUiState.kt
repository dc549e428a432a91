/*
 * Snapshot for the call-region setting: the stored region, Loading until known and possibly null,
 * plus editor visibility and draft.
 */
package alt.foss.brunothg.tacl.ui.screens.main.settings

import alt.foss.brunothg.tacl.misc.LoadState
import alt.foss.brunothg.tacl.ui.components.settings.CallRegionEditorUiState

data class CallRegionSettingsUiState(
    val callRegion: LoadState<String?> = LoadState.Loading,
    val isEditorVisible: Boolean = false,
    val editorState: CallRegionEditorUiState = CallRegionEditorUiState()
)
