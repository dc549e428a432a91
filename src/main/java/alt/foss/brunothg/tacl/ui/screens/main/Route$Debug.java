package alt.foss.brunothg.tacl.ui.screens.main;

import androidx.compose.material3.AppBarKt$$ExternalSyntheticLambda4;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * Stateless route object. All instances are equal by type, and hashCode and toString are
 * constants, so equality never depends on identity.
 */
@Serializable
public final class Route$Debug implements Route {

    public static final Route$Debug INSTANCE = new Route$Debug();
    /**
     * PUBLICATION mode may build the serializer more than once under contention, but every caller
     * gets the first published value.
     */
    public static final Lazy $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new AppBarKt$$ExternalSyntheticLambda4((byte) 5));

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "Debug";
    }

    @Override
    public final int hashCode() {
        return -641164125;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Route$Debug;
    }
}
