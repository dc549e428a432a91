/*
 * Pairs a permission definition with whether it was granted when checked. It is a value holder
 * whose equality and hash use both fields.
 */
package alt.foss.brunothg.tacl.bl.permission;

public final class PermissionState {
    public final PermissionDefinition definition;
    public final boolean granted;

    public PermissionState(PermissionDefinition definition, boolean granted) {
        this.definition = definition;
        this.granted = granted;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PermissionState) {
                PermissionState state = (PermissionState) o;
                // A change in the granted flag alone makes two states unequal.
                if (definition.equals(state.definition) && granted == state.granted) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Definition hash times 31, plus Boolean.hashCode, which is 1231 for true and 1237 for
        // false.
        int result = definition.hashCode() * 31;
        return Boolean.hashCode(granted) + result;
    }

    @Override
    public final String toString() {
        return "PermissionState(definition=" + definition + ", granted=" + granted + ")";
    }
}
