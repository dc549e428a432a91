/*
 * Two thin composables forward one editor state. One sends it to TaclDetailPane for the detail
 * body, the other to TaclDetailPaneFAB for its button, so editing and saving stay separate
 * callbacks.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import alt.foss.brunothg.tacl.ui.components.filter.CallFilterEditorUiState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

//region Detail
@Composable
fun TaclScreenDetailPaneContent(
    modifier: Modifier = Modifier,
    editorState: CallFilterEditorUiState,
    onUpdateEditorState: (CallFilterEditorUiState) -> Unit,
) {
    TaclDetailPane(
        modifier = modifier,
        state = editorState,
        onStateChange = onUpdateEditorState
    )
}

@Composable
fun TaclDetailPaneFABContent(
    modifier: Modifier,
    editorState: CallFilterEditorUiState,
    onSave: (CallFilterEditorUiState) -> Unit,
) {
    // Arguments go positionally, in the order state, save callback, modifier.
    TaclDetailPaneFAB(editorState, onSave, modifier)
}
//endregion
