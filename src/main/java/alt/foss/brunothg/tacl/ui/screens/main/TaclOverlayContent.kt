package alt.foss.brunothg.tacl.ui.screens.main

import alt.foss.brunothg.tacl.bl.filter.BlockType
import alt.foss.brunothg.tacl.ui.components.filter.BlockTypeSelection
import alt.foss.brunothg.tacl.ui.components.filter.OrderIndexInput
import alt.foss.brunothg.tacl.ui.components.settings.CallRegionEditorUiState
import alt.foss.brunothg.tacl.ui.screens.main.settings.CallRegionSettingsEditorDialog
import alt.foss.brunothg.tacl.ui.screens.main.settings.LogMaxSizeSettingsEditorDialog
import alt.foss.brunothg.tacl.ui.screens.main.settings.LogMaxSizeSettingsUiState
import alt.foss.brunothg.tacl.ui.screens.setup.PagerNavButtons
import alt.foss.brunothg.tacl.ui.screens.setup.SetupPager
import alt.foss.brunothg.tacl.ui.screens.setup.SetupUiState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned

//region Overlays
@Composable
private fun TaclDetailPaneTopBarOverlay(
    selection: CallFilterSelection,
    onItemSelect: (CallFilterSelection) -> Unit,
    onBack: (CallFilterSelection) -> Unit,
    modifier: Modifier = Modifier,
) {
    // onItemSelect and onBack share a type, so only the argument order keeps them apart.
    TaclDetailPaneTopBar(selection, onItemSelect, onBack, modifier)
}

@Composable
private fun OrderIndexInputOverlay(
    value: Int?,
    onValueChange: (Int?) -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)?,
) {
    // A null value is passed through to OrderIndexInput, and so is a null label.
    OrderIndexInput(value, onValueChange, modifier, label)
}

@Composable
private fun BlockTypeSelectionOverlay(
    value: BlockType?,
    onValueChange: (BlockType?) -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)?,
) {
    // A null BlockType is forwarded as a valid value, not treated as missing.
    BlockTypeSelection(value, onValueChange, modifier, label)
}

@Composable
private fun CallRegionSettingsEditorOverlay(
    state: CallRegionEditorUiState,
    onStateChange: (CallRegionEditorUiState) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Confirm and dismiss stay separate callbacks, so closing the dialog does not imply saving.
    CallRegionSettingsEditorDialog(state, onStateChange, onConfirm, onDismiss)
}

@Composable
private fun LogMaxSizeSettingsEditorOverlay(
    state: LogMaxSizeSettingsUiState,
    onStateChange: (LogMaxSizeSettingsUiState) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    LogMaxSizeSettingsEditorDialog(state, onStateChange, onConfirm, onDismiss)
}

@Composable
private fun PagerNavButtonsOverlay(
    state: SetupUiState,
    pagerState: PagerState,
    onNext: () -> Unit,
    modifier: Modifier = Modifier,
) {
    PagerNavButtons(state, pagerState, onNext, modifier)
}

@Composable
private fun SetupPagerOverlay(
    state: SetupUiState,
    pagerState: PagerState,
    pageContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    SetupPager(state, pagerState, pageContent, modifier)
}

@Suppress("LocalVariableName")
@Composable
private fun TaclContextMenu(
    modifier: Modifier,
    _showContextMenu: MutableState<Boolean>,
    content: @Composable () -> Unit,
    cm: BasicTextContextMenuProvider,
) {
    // The flag is set to true whenever the box is positioned, so the menu shows again after any
    // later placement. propagateMinConstraints passes the box's minimum size down to the content.
    Box(
        modifier = modifier.onGloballyPositioned { _showContextMenu.value = true },
        propagateMinConstraints = true,
    ) {
        content()
        // The menu is composed after the content so it draws on top. The lambda it receives clears
        // the flag.
        cm.ContextMenu({ _showContextMenu.value = false })
    }
}
//endregion
