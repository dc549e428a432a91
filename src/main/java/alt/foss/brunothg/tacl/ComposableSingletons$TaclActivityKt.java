/*
 * Holds one composable lambda, created once when the class loads and kept in a static field so
 * every use gets the same instance.
 */
package alt.foss.brunothg.tacl;

import alt.foss.brunothg.tacl.ui.TaclUiKt$$ExternalSyntheticLambda0;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$TaclActivityKt {
    public static final ComposableLambdaImpl _lambda$_2003880085;

    static {
        TaclUiKt$$ExternalSyntheticLambda0 lambda = new TaclUiKt$$ExternalSyntheticLambda0((byte) 1);
        _lambda$_2003880085 = new ComposableLambdaImpl(-2003880085, false, lambda);
    }
}
