package alt.foss.brunothg.tacl.ui.screens.main;

import androidx.compose.material3.AppBarKt$$ExternalSyntheticLambda4;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * Stateless route for the settings group. Equality is by type only, and hashCode and toString are
 * constants.
 */
@Serializable
public final class Route$Settings implements Route {

    public static final Route$Settings INSTANCE = new Route$Settings();
    /**
     * V_START is the MainSettings singleton, kept apart from the V_START on Route's companion.
     */
    public static final Route$Settings$MainSettings V_START = Route$Settings$MainSettings.INSTANCE;
    /**
     * PUBLICATION laziness allows duplicate concurrent initialization, but only the first
     * serializer published is returned.
     */
    public static final Lazy $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new AppBarKt$$ExternalSyntheticLambda4((byte) 7));

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "Settings";
    }

    @Override
    public final int hashCode() {
        return -313961517;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Route$Settings;
    }
}
