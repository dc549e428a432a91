/*
 * Hosts the app's navigation graph in a composable lambda bound to a NavHostController. Id 0 comes
 * from the one-argument constructor and acts as content: it checks the changed flags and either
 * calls TaclNavHost or skips. Id 1 comes from the two-argument constructor and always calls
 * TaclNavHost with flags from Updater.updateChangedFlags(1).
 */
package alt.foss.brunothg.tacl.ui.screens.main;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainScaffoldKt$$ExternalSyntheticLambda4 implements Function2 {
    public final byte $r8$classId;
    public final NavHostController f$0;

    public MainScaffoldKt$$ExternalSyntheticLambda4(NavHostController navHostController) {
        this.$r8$classId = 0;
        this.f$0 = navHostController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        byte classId = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        NavHostController navHostController = this.f$0;
        GapComposer composer = (GapComposer) composerArg;
        switch (classId) {
            case 0:
                {
                    int changed = (Integer) changedArg;
                    // For example, changed 2 makes shouldExecute receive 0 and false, and the
                    // composer may then skip the nav host and reuse its previous content.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        RoutingKt.TaclNavHost(navHostController, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                // changedArg is never read in this branch, so any value, including null, is
                // accepted.
                RoutingKt.TaclNavHost(navHostController, composer, Updater.updateChangedFlags(1));
                return unit;
        }
    }

    // The int argument only selects this constructor; it creates the recomposition variant
    public MainScaffoldKt$$ExternalSyntheticLambda4(NavHostController navHostController, int variant) {
        this.$r8$classId = 1;
        this.f$0 = navHostController;
    }
}
