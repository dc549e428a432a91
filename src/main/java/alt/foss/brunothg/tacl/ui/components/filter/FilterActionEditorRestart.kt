/*
 * Keeps FilterActionEditor's arguments so the composer can call the editor again later.
 */
package alt.foss.brunothg.tacl.ui.components.filter

import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier

/** Runs [FilterActionEditor] again with the arguments of its last composition. */
class FilterActionEditorRestart(
    val state: FilterActionEditorUiState,
    val onUiStateChange: (FilterActionEditorUiState) -> Unit,
    val modifier: Modifier,
    changed: Int,
    default: Int,
) : (GapComposer, Int) -> Unit {
    val changed: Short = changed.toShort()
    val default: Byte = default.toByte()

    override fun invoke(composer: GapComposer, flags: Int) {
        // Or-ing 1 sets the lowest changed bit, which forces the editor to run its body again;
        // default is passed through unchanged.
        FilterActionEditor(state, onUiStateChange, modifier, composer, Updater.updateChangedFlags(changed.toInt() or 1), default.toInt())
    }
}
