/*
 * Supplies a fixed, already loaded libraries UI state for previews. The state flow is created once
 * from the given Libs and nothing here updates it.
 */
package alt.foss.brunothg.tacl.ui.screens.main;

import alt.foss.brunothg.tacl.misc.LoadState;
import alt.foss.brunothg.tacl.misc.LoadState$Loaded;

import com.mikepenz.aboutlibraries.Libs;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LibrariesScreenKt$buildPreviewLibrariesViewModel$1 implements LibrariesViewModel {

    public final StateFlowImpl uiState;

    public LibrariesScreenKt$buildPreviewLibrariesViewModel$1(Libs libs) {
        uiState = StateFlowKt.MutableStateFlow(new LibrariesUiState(new LoadState$Loaded(libs), 1));
    }

    @Override
    public final StateFlow getUiState() {
        return uiState;
    }

    @Override
    public final void onSearchQueryChange(String query) {
        // Both setters throw IllegalStateException, so this instance only supports reading
        // uiState.
        throw new IllegalStateException("Preview only");
    }

    @Override
    public final void onRawLibrariesChange(LoadState libraries) {
        throw new IllegalStateException("Preview only");
    }
}
