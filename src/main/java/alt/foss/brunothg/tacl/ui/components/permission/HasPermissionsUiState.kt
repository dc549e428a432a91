/*
 * Wraps the set of permission states; equality compares the whole set.
 */
package alt.foss.brunothg.tacl.ui.components.permission

import alt.foss.brunothg.tacl.bl.permission.PermissionState

data class HasPermissionsUiState(val permissions: Set<PermissionState>)
