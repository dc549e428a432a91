package alt.foss.brunothg.tacl.ui.screens.setup;

import alt.foss.brunothg.tacl.data.local.ds.AppSettingsRepositoryImplSpecialMap1;

import android.util.Log;

import androidx.datastore.core.DataStoreImpl$data$1$1;
import androidx.datastore.core.DataStoreImpl$data$1$5;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.coroutines.FlowUtil$createFlow$$inlined$map$1;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.SafeFlow;
import kotlinx.coroutines.flow.StartedWhileSubscribed;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;

public final class HiltSetupViewModel extends ViewModel implements SetupViewModel {
    public final MetadataRepo appSettingsRepository;
    public final StateFlowImpl _readyState;
    public final ReadonlyStateFlow uiState;

    public HiltSetupViewModel(MetadataRepo appSettingsRepository) {
        this.appSettingsRepository = appSettingsRepository;
        // Starts false, so the state is not ready until onReady(true) arrives.
        _readyState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        AppSettingsRepositoryImplSpecialMap1 settingsFlow = (AppSettingsRepositoryImplSpecialMap1) appSettingsRepository.mEmojiCharArray;
        SafeFlow mappedFlow = new SafeFlow(settingsFlow, (byte) 8);
        SafeFlow pagesFlow = new SafeFlow(mappedFlow, (byte) 3);
        // Combines the pages with the ready flag into a SetupUiState
        DataStoreImpl$data$1$5 combineTransform = new DataStoreImpl$data$1$5(3, null, (byte) 1);
        // Upstream stays collected for 5 seconds after the last subscriber leaves, so a brief gap
        // such as a configuration change does not restart it. Long.MAX_VALUE means the last state
        // never expires. Until upstream emits, observers see SetupUiState() with loading pages and
        // isReady false.
        uiState = StateFlowKt.stateIn(new FlowUtil$createFlow$$inlined$map$1(pagesFlow, _readyState, combineTransform, (byte) 1),
                ViewModelKt.getViewModelScope(this), new StartedWhileSubscribed(5000L, Long.MAX_VALUE),
                new SetupUiState());
    }

    @Override
    public final StateFlow getUiState() {
        return uiState;
    }

    @Override
    public final void onDone() {
        Log.d("SetupViewModel", "onDone");
        // Runs in viewModelScope, so the work is cancelled once this ViewModel is cleared.
        DelayKt.launch$default(ViewModelKt.getViewModelScope(this), null, null,
                new DataStoreImpl$data$1$1((byte) 4, this, null), 3);
    }

    @Override
    public final void onReady(boolean isReady) {
        // Sets the value unconditionally; setting the same value again emits nothing.
        _readyState.updateState(null, Boolean.valueOf(isReady));
    }
}
