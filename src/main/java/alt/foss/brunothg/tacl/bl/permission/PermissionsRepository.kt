package alt.foss.brunothg.tacl.bl.permission

import alt.foss.brunothg.tacl.TaclApplication
import alt.foss.brunothg.tacl.ui.components.permission.HasPermissionsUiState

import android.content.Context

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * Whether the app holds each of [definitions]. Android tells no one when a role or permission is
 * granted, so while collected the states are read again every second.
 */
class PermissionsRepository(context: Context, definitions: Set<PermissionDefinition>) {
    val permissions: StateFlow<HasPermissionsUiState?> = flow {
        while (true) {
            emit(HasPermissionsUiState(definitions.map { PermissionState(it, it.isGranted(context)) }.toSet()))
            delay(1.seconds)
        }
    }
        .distinctUntilChanged()
        .stateIn(TaclApplication.scope, SharingStarted.WhileSubscribed(), null)
}
