package alt.foss.brunothg.tacl.ui.screens.main;

import androidx.compose.material3.AppBarKt$$ExternalSyntheticLambda4;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * Stateless route object for the libraries destination under Settings. Equality is by type only,
 * and hashCode and toString are constants.
 */
@Serializable
public final class Route$Settings$Libraries implements Route {

    public static final Route$Settings$Libraries INSTANCE = new Route$Settings$Libraries();
    /**
     * Lazy serializer in PUBLICATION mode. Racing threads may each create one, but only the first
     * stored value is ever returned.
     */
    public static final Lazy $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new AppBarKt$$ExternalSyntheticLambda4((byte) 8));

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "Libraries";
    }

    @Override
    public final int hashCode() {
        return 294850078;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Route$Settings$Libraries;
    }
}
