/*
 * Connects permission definitions to the UI. One function returns an action that starts the
 * matching system request. The other watches the permissions view model and shows a check mark
 * instead of its content once every listed permission is granted. Request results are ignored
 * here, so the indicator changes only when the view model's state does.
 */
package alt.foss.brunothg.tacl.ui.misc

import alt.foss.brunothg.tacl.R
import alt.foss.brunothg.tacl.bl.permission.PermissionDefinition
import alt.foss.brunothg.tacl.bl.permission.PermissionType
import alt.foss.brunothg.tacl.ui.components.permission.HiltPermissionsViewModel
import alt.foss.brunothg.tacl.ui.components.permission.PermissionsViewModel

import android.app.role.RoleManager
import android.util.Log

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Returns what asks the user for [permission]: the system's role request for a role, the runtime
 * permission request otherwise.
 */
@Composable
fun rememberPermissionRequestLauncher(permission: PermissionDefinition): () -> Unit {
    val context = LocalContext.current
    // Both launchers are registered on every call, whatever the permission's type, and their
    // results are discarded.
    val roleRequest = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    val permissionRequest = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    // Keyed on the definition, the context and both launchers, so the returned lambda stays the
    // same object across recompositions until one of them changes.
    return remember(permission, context, roleRequest, permissionRequest) {
        {
            when (permission.type) {
                // If RoleManager is not available, nothing is launched. The definition's name is
                // passed as the role name.
                PermissionType.Role -> context.getSystemService(RoleManager::class.java)
                    ?.createRequestRoleIntent(permission.name)
                    ?.let { roleRequest.launch(it) }

                PermissionType.RuntimePermission -> permissionRequest.launch(permission.name)
            }
        }
    }
}

/**
 * Shows [content] while one of [permissions] is missing, and a check mark once all are granted.
 */
@Composable
fun PermissionIndicator(permissions: Collection<PermissionDefinition>, content: @Composable () -> Unit) {
    val model: PermissionsViewModel = hiltViewModel<HiltPermissionsViewModel>()
    // The flow is rebuilt only when the model or the collection changes. Null states are skipped,
    // and the starting value is false, so content shows until the first state arrives. For
    // example, states granted true and false fold to false, while a state set with none of the
    // listed definitions folds to true.
    val isGranted by remember(model, permissions) {
        model.permissions.filterNotNull().map { uiState ->
            val states = uiState.permissions.filter { it.definition in permissions }
            Log.d("PermissionIndicator", "States: $states")
            // Folding from true means an empty set of states counts as granted, and any single
            // denied state makes the result false.
            states.map { it.granted }.fold(true, Boolean::and)
        }
    }.collectAsStateWithLifecycle(false)

    if (isGranted) {
        Icon(
            painter = painterResource(R.drawable.ic_m3_check),
            contentDescription = stringResource(R.string.misc_state_active),
            tint = MaterialTheme.colorScheme.primary,
        )
    } else {
        content()
    }
}
