/*
 * Screen state: pages default to loading and the ready flag to false.
 */
package alt.foss.brunothg.tacl.ui.screens.setup

import alt.foss.brunothg.tacl.misc.LoadState

data class SetupUiState(
    val pages: LoadState<List<SetupPage>> = LoadState.Loading,
    val isReady: Boolean = false
)
