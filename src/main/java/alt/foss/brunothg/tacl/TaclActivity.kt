/*
 * Hosts the app's Compose UI in an activity that wires Hilt injection by hand. A context-available
 * listener injects the activity, and a lazily built component manager supplies the generated
 * component. The view-model factory is also routed through that component. onCreate installs the
 * splash screen, enables edge-to-edge drawing and shows TaclApp.
 */
package alt.foss.brunothg.tacl

import alt.foss.brunothg.tacl.ui.TaclApp

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

@AndroidEntryPoint
class TaclActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    // Read and set by Hilt_TaclActivity$1, which injects the activity once.
    @JvmField
    var injected = false

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Registered in init so the listener exists before onCreate makes the context available,
        // which is when injection runs.
        addOnContextAvailableListener(`Hilt_TaclActivity$1`(this))
    }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    // View models come from the activity's component, so hiltViewModel() reaches them.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, which the splash screen library requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            TaclApp()
        }
    }
}
