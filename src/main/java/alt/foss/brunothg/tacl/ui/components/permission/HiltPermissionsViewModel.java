/*
 * Exposes the repository's permissions StateFlow to the UI; the flow is fetched once in the
 * constructor and every getPermissions call returns that same instance.
 */
package alt.foss.brunothg.tacl.ui.components.permission;

import alt.foss.brunothg.tacl.bl.permission.PermissionsRepository;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlow;

public final class HiltPermissionsViewModel extends ViewModel implements PermissionsViewModel {

    public final StateFlow permissions;

    public HiltPermissionsViewModel(PermissionsRepository repository) {
        permissions = repository.getPermissions();
    }

    @Override
    public final StateFlow getPermissions() {
        return permissions;
    }
}
