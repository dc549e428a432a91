package alt.foss.brunothg.tacl;

import android.app.Application;

import androidx.compose.ui.draw.DrawResult;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.uuid.UuidKt;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorJobImpl;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class TaclApplication extends Application implements GeneratedComponentManager {
    public static TaclApplication instance;
    public static final ContextScope scope;
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new DrawResult(this, (byte) 1));

    static {
        SupervisorJobImpl job = DelayKt.SupervisorJob$default();
        DefaultScheduler scheduler = Dispatchers.Default;
        // A supervisor job keeps one failed child coroutine from cancelling its siblings. The
        // scope's work runs on the IO scheduler.
        scope = DelayKt.CoroutineScope(UuidKt.plus(job, DefaultIoScheduler.INSTANCE));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        onCreate$alt$foss$brunothg$tacl$Hilt_TaclApplication();

        // Set only after injection and super.onCreate() finish, so it stays null until then.
        instance = this;

    }

    public final void onCreate$alt$foss$brunothg$tacl$Hilt_TaclApplication() {
        // Injection happens before super.onCreate() and at most once per application instance.
        if (!injected) {
            injected = true;
            ((TaclApplication_GeneratedInjector) componentManager.generatedComponent()).getClass();
        }
        super.onCreate();
    }
}
