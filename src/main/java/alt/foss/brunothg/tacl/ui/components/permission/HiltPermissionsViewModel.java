package alt.foss.brunothg.tacl.ui.components.permission;

import androidx.lifecycle.ViewModel;
import androidx.paging.CachedPageEventFlow;

import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class HiltPermissionsViewModel extends ViewModel implements PermissionsViewModel {

    public final ReadonlyStateFlow permissions;

    public HiltPermissionsViewModel(CachedPageEventFlow flow) {
        // Works only when the downstream flow is a ReadonlyStateFlow; any other type makes
        // construction throw ClassCastException.
        permissions = (ReadonlyStateFlow) flow.downstreamFlow;
    }

    @Override
    public final StateFlow getPermissions() {
        return permissions;
    }
}
