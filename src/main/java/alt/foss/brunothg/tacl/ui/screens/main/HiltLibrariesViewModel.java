/*
 * Holds a search query and a raw library load state in two mutable flows and combines them into
 * the one UI state flow the screen observes. The two on-change methods write those flows, and each
 * write makes combine rebuild the state through buildLibrariesUiState.
 */
package alt.foss.brunothg.tacl.ui.screens.main;

import alt.foss.brunothg.tacl.misc.LoadState;
import alt.foss.brunothg.tacl.service.ServiceStateFactoriesKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class HiltLibrariesViewModel extends ViewModel implements LibrariesViewModel {

    public final StateFlow uiState;

    /**
     * Starts as an empty string, and the libraries flow starts as Loading, so combine can emit as
     * soon as a collector appears, without waiting for either setter.
     */
    public final MutableStateFlow _searchQuery = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow _rawLibraries = StateFlowKt.MutableStateFlow(LoadState.Loading.INSTANCE);

    public HiltLibrariesViewModel() {
        // Combines the search query and the raw libraries into the UI state
        Function3 transform = (query, libraries, continuation) -> ServiceStateFactoriesKt.buildLibrariesUiState((String) query, (LoadState) libraries);
        // Sharing keeps the combined upstream running for 5000 ms after the last subscriber
        // leaves, and an empty LibrariesUiState is what collectors see before the first combined
        // value.
        uiState = FlowKt.stateIn(FlowKt.combine(_searchQuery, _rawLibraries, transform),
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                new LibrariesUiState());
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
