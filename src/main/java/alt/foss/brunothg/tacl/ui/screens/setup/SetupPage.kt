package alt.foss.brunothg.tacl.ui.screens.setup

import androidx.compose.runtime.Composable

/**
 * A page of the setup wizard, shown while the stored setup version is below [version].
 *
 * Identity comparison, so two pages are equal only when they hold the very same content
 * object.
 */
data class SetupPage(
    val version: Int = 1,
    val content: @Composable (PageUiState) -> Unit,
)
