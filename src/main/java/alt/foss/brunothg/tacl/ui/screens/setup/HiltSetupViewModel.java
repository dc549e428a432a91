/*
 * Turns the stored setup version into the setup screen's state. A version below 1 yields the setup
 * pages, and any other version yields an empty list. The list is wrapped as loaded and combined
 * with a ready flag that the screen sets through onReady. The result is shared as a StateFlow in
 * the view model scope. onDone stores version 1, so the version flow re-emits and the page list
 * becomes empty.
 */
package alt.foss.brunothg.tacl.ui.screens.setup;

import alt.foss.brunothg.tacl.data.local.ds.AppSettingsRepository;
import alt.foss.brunothg.tacl.misc.LoadState;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class HiltSetupViewModel extends ViewModel implements SetupViewModel {
    public final AppSettingsRepository appSettingsRepository;
    /**
     * Holds the ready flag. It starts false and changes only through onReady, and each change is
     * recombined into uiState.
     */
    public final MutableStateFlow _readyState;
    public final StateFlow uiState;

    public HiltSetupViewModel(AppSettingsRepository appSettingsRepository) {
        this.appSettingsRepository = appSettingsRepository;
        _readyState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        Flow settingsFlow = appSettingsRepository.getSetupVersion();
        // Every setup page belongs to setup version 1, so either every page is pending (version
        // below 1) or none is.
        Flow mappedFlow = FlowKt.map(settingsFlow, (setupVersion, continuation) ->
                (Integer) setupVersion < 1 ? PagesKt.getSetupPages() : CollectionsKt.emptyList());
        // Pages are always wrapped as loaded here, so the loading state appears only as uiState's
        // initial value until the repository first emits.
        Flow pagesFlow = FlowKt.map(mappedFlow, (pages, continuation) -> new LoadState.Loaded(pages));
        // Combines the pages with the ready flag into a SetupUiState
        Function3 combineTransform = (pages, isReady, continuation) -> new SetupUiState((LoadState) pages, (Boolean) isReady);
        // Upstream collection keeps running for 5000 ms after the last subscriber leaves, so a
        // subscriber returning within five seconds does not restart the repository flow.
        uiState = FlowKt.stateIn(FlowKt.combine(pagesFlow, _readyState, combineTransform),
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                new SetupUiState());
    }

    @Override
    public final StateFlow getUiState() {
        return uiState;
    }

    @Override
    public final void onDone() {
        Log.d("SetupViewModel", "onDone");
        // The write runs in the view model scope and is cancelled with it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> appSettingsRepository.setSetupVersion(1, continuation));
    }

    @Override
    public final void onReady(boolean isReady) {
        _readyState.setValue(Boolean.valueOf(isReady));
    }
}
