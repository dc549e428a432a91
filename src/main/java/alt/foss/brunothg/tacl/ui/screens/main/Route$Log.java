package alt.foss.brunothg.tacl.ui.screens.main;

import androidx.compose.material3.AppBarKt$$ExternalSyntheticLambda4;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * Stateless route object. Any Route$Log equals any other, and its hashCode and toString never
 * change.
 */
@Serializable
public final class Route$Log implements Route {

    public static final Route$Log INSTANCE = new Route$Log();
    /**
     * The serializer is built lazily. Concurrent first calls may each run the initializer, but all
     * callers see a single published value.
     */
    public static final Lazy $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new AppBarKt$$ExternalSyntheticLambda4((byte) 6));

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "Log";
    }

    @Override
    public final int hashCode() {
        return -1073283692;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Route$Log;
    }
}
