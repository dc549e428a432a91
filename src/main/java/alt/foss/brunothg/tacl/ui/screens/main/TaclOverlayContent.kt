/*
 * Private composables that pass their arguments straight through to existing UI pieces: the detail
 * top bar, the order index and block type inputs, two settings editor dialogs, and the setup pager
 * with its navigation buttons. Each adds no state and no logic of its own, so all behaviour comes
 * from the callee. Any change in a callee's signature has to be mirrored here.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import alt.foss.brunothg.tacl.bl.filter.BlockType
import alt.foss.brunothg.tacl.ui.components.filter.BlockTypeSelection
import alt.foss.brunothg.tacl.ui.components.filter.OrderIndexInput
import alt.foss.brunothg.tacl.ui.components.settings.CallRegionEditorUiState
import alt.foss.brunothg.tacl.ui.screens.main.settings.CallRegionSettingsEditorDialog
import alt.foss.brunothg.tacl.ui.screens.main.settings.LogMaxSizeSettingsEditorDialog
import alt.foss.brunothg.tacl.ui.screens.main.settings.LogMaxSizeSettingsUiState
import alt.foss.brunothg.tacl.ui.screens.setup.PagerNavButtons
import alt.foss.brunothg.tacl.ui.screens.setup.SetupPage
import alt.foss.brunothg.tacl.ui.screens.setup.SetupPager
import alt.foss.brunothg.tacl.ui.screens.setup.SetupUiState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

//region Overlays
@Composable
private fun TaclDetailPaneTopBarOverlay(
    selection: CallFilterSelection,
    onItemSelect: (CallFilterSelection) -> Unit,
    onBack: (CallFilterSelection) -> Unit,
    modifier: Modifier = Modifier,
) {
    // onBack receives a CallFilterSelection rather than nothing, so its handler is told which
    // selection the back action applies to.
    TaclDetailPaneTopBar(selection, onItemSelect, onBack, modifier)
}

@Composable
private fun OrderIndexInputOverlay(
    value: Int?,
    onValueChange: (Int?) -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)?,
) {
    // Both the value and the callback use Int?, so null is a legal value in and out. The nullable
    // label is passed on as given, even when it is null.
    OrderIndexInput(value, onValueChange, modifier, label)
}

@Composable
private fun BlockTypeSelectionOverlay(
    value: BlockType?,
    onValueChange: (BlockType?) -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)?,
) {
    // Same shape as the order index input but over BlockType?, and a null value reaches
    // BlockTypeSelection unchanged.
    BlockTypeSelection(value, onValueChange, modifier, label)
}

@Composable
private fun CallRegionSettingsEditorOverlay(
    state: CallRegionEditorUiState,
    onStateChange: (CallRegionEditorUiState) -> Unit,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
) {
    // Save and dismiss stay separate callbacks, so closing the dialog does not imply saving.
    CallRegionSettingsEditorDialog(state, onStateChange, onDismiss, onSave)
}

@Composable
private fun LogMaxSizeSettingsEditorOverlay(
    state: LogMaxSizeSettingsUiState,
    onStateChange: (LogMaxSizeSettingsUiState) -> Unit,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
) {
    // As in the call region dialog, onSave takes no argument. The value to save must therefore
    // come from state the caller already updated through onStateChange.
    LogMaxSizeSettingsEditorDialog(state, onStateChange, onDismiss, onSave)
}

@Composable
private fun PagerNavButtonsOverlay(
    state: SetupUiState,
    pagerState: PagerState,
    onNext: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This takes the same SetupUiState and PagerState types as SetupPagerOverlay. Handing both the
    // same PagerState keeps the buttons and the pages on one pager position.
    PagerNavButtons(state, pagerState, onNext, modifier)
}

@Composable
private fun SetupPagerOverlay(
    state: SetupUiState,
    pagerState: PagerState,
    onTransition: (SetupPage, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // onTransition receives a SetupPage and a Boolean. Their meaning is set by SetupPager and
    // whoever supplies the callback.
    SetupPager(state, pagerState, onTransition, modifier)
}

//endregion
