/*
 * Describes one permission the app needs: its name, whether it is a role or a runtime permission,
 * and a stored function for building its settings entry. isGranted chooses the check by type.
 * equals, hashCode and toString cover all three fields like a value class.
 */
package alt.foss.brunothg.tacl.bl.permission;

import android.app.role.RoleManager;
import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.jvm.functions.Function0;

public final class PermissionDefinition {
    public final String name;
    public final PermissionType type;
    public final Function0 settingsIntentBuilder;

    public PermissionDefinition(String name, PermissionType type, Function0 settingsIntentBuilder) {
        this.name = name;
        this.type = type;
        this.settingsIntentBuilder = settingsIntentBuilder;
    }

    /**
     * Whether the app holds the role, or has the runtime permission.
     */
    public final boolean isGranted(Context context) {
        // For roles, the name is treated as a role name for RoleManager. Otherwise it is a
        // permission string.
        if (type == PermissionType.Role) {
            RoleManager roleManager = context.getSystemService(RoleManager.class);
            // If the RoleManager service is missing, the role counts as not granted instead of
            // throwing.
            return roleManager != null && roleManager.isRoleHeld(name);
        }
        return context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PermissionDefinition) {
                PermissionDefinition definition = (PermissionDefinition) o;
                // Builders are compared with their own equals, which for lambdas is normally
                // identity. Definitions built with different lambda instances therefore differ.
                if (name.equals(definition.name) && type == definition.type && settingsIntentBuilder.equals(definition.settingsIntentBuilder)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (31·name + type)·31 + builder. For example, hashes 1, 2 and 3
        // give (31+2)·31+3 = 1026. Enum and lambda hashes are usually identity-based, so values
        // can change between processes.
        int result = name.hashCode() * 31;
        int typeResult = (type.hashCode() + result) * 31;
        return settingsIntentBuilder.hashCode() + typeResult;
    }

    @Override
    public final String toString() {
        return "PermissionDefinition(name=" + name + ", type=" + type + ", settingsIntentBuilder=" + settingsIntentBuilder + ")";
    }
}
