/*
 * Application class that owns the app-wide dependency component and one shared background
 * coroutine scope. The component manager builds the singleton component from the supplier, which
 * wraps this application in its context module. onCreate runs injection once, then publishes the
 * instance in a static field.
 */
package alt.foss.brunothg.tacl;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class TaclApplication extends Application implements GeneratedComponentManager {
    /**
     * Null until onCreate has run, so code must not read it before the application is created.
     */
    public static TaclApplication instance;
    public static final CoroutineScope scope;
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new DaggerTaclApplication_HiltComponents_SingletonC.SingletonCImpl(new ApplicationContextModule(this)));

    static {
        // A supervisor job keeps one failing child coroutine from cancelling the other children of
        // the scope.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        // Coroutines launched in this scope run on the IO dispatcher by default.
        scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getIO()));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        hiltOnCreate();

        // Assigned only after hiltOnCreate, which also calls super.onCreate, so the instance is
        // never visible before injection and base setup finish.
        instance = this;

    }

    public final void hiltOnCreate() {
        // The guard makes repeated calls harmless: injection and its cast happen at most once per
        // instance.
        if (!injected) {
            injected = true;
            ((TaclApplication_GeneratedInjector) componentManager.generatedComponent()).getClass();
        }
        super.onCreate();
    }
}
