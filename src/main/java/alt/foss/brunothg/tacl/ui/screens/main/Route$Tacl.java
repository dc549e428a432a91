package alt.foss.brunothg.tacl.ui.screens.main;

import androidx.compose.material3.AppBarKt$$ExternalSyntheticLambda4;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * Stateless route object. Any Route$Tacl equals any other, and its hashCode and toString are
 * constants. Route's companion uses it as V_START.
 */
@Serializable
public final class Route$Tacl implements Route {

    public static final Route$Tacl INSTANCE = new Route$Tacl();
    /**
     * Lazy serializer. Concurrent first calls may each run the initializer, but every caller sees
     * the same published instance.
     */
    public static final Lazy $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new AppBarKt$$ExternalSyntheticLambda4((byte) 10));

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "Tacl";
    }

    @Override
    public final int hashCode() {
        return 1088168774;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Route$Tacl;
    }
}
