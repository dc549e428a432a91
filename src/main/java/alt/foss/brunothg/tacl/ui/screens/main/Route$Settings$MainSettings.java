package alt.foss.brunothg.tacl.ui.screens.main;

import androidx.compose.material3.AppBarKt$$ExternalSyntheticLambda4;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

/**
 * Stateless route object for the main settings destination. Equality is by type, so any instance
 * matches, and hashCode and toString are fixed.
 */
@Serializable
public final class Route$Settings$MainSettings implements Route {

    public static final Route$Settings$MainSettings INSTANCE = new Route$Settings$MainSettings();
    /**
     * The serializer is created on first use. Under contention the initializer may run more than
     * once, yet callers share one published value.
     */
    public static final Lazy $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new AppBarKt$$ExternalSyntheticLambda4((byte) 9));

    public final KSerializer serializer() {
        return (KSerializer) $cachedSerializer$delegate.getValue();
    }

    @Override
    public final String toString() {
        return "MainSettings";
    }

    @Override
    public final int hashCode() {
        return -1693935785;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Route$Settings$MainSettings;
    }
}
