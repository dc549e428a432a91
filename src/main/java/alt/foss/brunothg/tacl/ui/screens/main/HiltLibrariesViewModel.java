package alt.foss.brunothg.tacl.ui.screens.main;

import alt.foss.brunothg.tacl.misc.LoadState;
import alt.foss.brunothg.tacl.misc.LoadState$Loading;
import alt.foss.brunothg.tacl.service.TaclServiceStateCache$cache$1;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.coroutines.FlowUtil$createFlow$$inlined$map$1;

import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StartedWhileSubscribed;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;

public final class HiltLibrariesViewModel extends ViewModel implements LibrariesViewModel {

    public final ReadonlyStateFlow uiState;

    /**
     * The query starts empty and the libraries start as loading, so the first combined state has
     * both inputs.
     */
    public final StateFlowImpl _searchQuery = StateFlowKt.MutableStateFlow("");
    public final StateFlowImpl _rawLibraries = StateFlowKt.MutableStateFlow(LoadState$Loading.INSTANCE);

    public HiltLibrariesViewModel() {
        // Combines the search query and the raw libraries into the UI state
        TaclServiceStateCache$cache$1 transform = new TaclServiceStateCache$cache$1(3, null, (byte) 1);
        // Every change to either source flow produces a new UI state through the transform.
        // Upstream stops 5000 ms after the last subscriber leaves. With replay expiration at
        // Long.MAX_VALUE, the last state is kept rather than reset to the initial one.
        uiState = StateFlowKt.stateIn(new FlowUtil$createFlow$$inlined$map$1(_searchQuery, _rawLibraries, transform, (byte) 1),
                ViewModelKt.getViewModelScope(this), new StartedWhileSubscribed(5000L, Long.MAX_VALUE),
                new LibrariesUiState(null, 3));
    }

    @Override
    public final StateFlow getUiState() {
        return uiState;
    }

    @Override
    public final void onSearchQueryChange(String query) {
        _searchQuery.setValue(query);
    }

    @Override
    public final void onRawLibrariesChange(LoadState libraries) {
        _rawLibraries.setValue(libraries);
    }
}
