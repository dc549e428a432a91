/*
 * The two kinds of permission, which decide how PermissionDefinition.isGranted checks a grant.
 */
package alt.foss.brunothg.tacl.bl.permission;

public enum PermissionType {
    Role,
    RuntimePermission
}
