package alt.foss.brunothg.tacl.ui.screens.main;

/**
 * Common type for navigation destinations. Companion exposes V_START.
 */
public interface Route {

    Route$Companion Companion = Route$Companion.$$INSTANCE;
}
