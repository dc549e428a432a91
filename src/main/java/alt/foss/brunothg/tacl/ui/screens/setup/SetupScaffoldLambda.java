/*
 * Restarts SetupScaffold during recomposition: it keeps the model, the navigation callback and the
 * flag bytes captured at creation, and replays them into a new call with the given composer.
 */
package alt.foss.brunothg.tacl.ui.screens.setup;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SetupScaffoldLambda implements Function2 {
    public final SetupViewModel model;
    public final Function0 onNavigate;
    public final byte changed;
    public final byte defaults;

    public SetupScaffoldLambda(SetupViewModel setupViewModel, Function0 onNavigate, int changed, int defaults) {
        this.model = setupViewModel;
        this.onNavigate = onNavigate;
        this.changed = (byte) changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GapComposer gapComposer = (GapComposer) obj;
        // ORing in 1 sets the lowest flag bit before updateChangedFlags, so changed 6 becomes 7.
        // defaults passes through unchanged.
        EulaPageKt.SetupScaffold(this.model, this.onNavigate, gapComposer, Updater.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
