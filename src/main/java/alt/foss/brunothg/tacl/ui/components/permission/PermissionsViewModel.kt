/*
 * Exposes permission UI state as a StateFlow whose value may be null.
 */
package alt.foss.brunothg.tacl.ui.components.permission

import kotlinx.coroutines.flow.StateFlow

interface PermissionsViewModel {
	val permissions: StateFlow<HasPermissionsUiState?>
}
