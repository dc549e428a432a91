package alt.foss.brunothg.tacl.bl.permission

import android.Manifest
import android.app.role.RoleManager
import android.content.Intent
import android.provider.Settings

/**
 * The permissions the app asks for; each definition's settings intent opens the system page where
 * the user grants it by hand.
 */
enum class AppPermissions(val definition: PermissionDefinition) {
    CallScreeningRole(
        PermissionDefinition(RoleManager.ROLE_CALL_SCREENING, PermissionType.Role) {
            Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS)
        }
    ),
    ReadPhoneStatePermission(
        PermissionDefinition(Manifest.permission.READ_PHONE_STATE, PermissionType.RuntimePermission) {
            Intent(Settings.ACTION_APPLICATION_SETTINGS)
        }
    ),
}
