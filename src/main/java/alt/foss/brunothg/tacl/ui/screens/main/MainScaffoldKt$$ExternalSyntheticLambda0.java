/*
 * Supplies a four-argument composable content function that is bound to one NavHostController and
 * draws one navigation destination's screen, selected by $r8$classId. Each branch builds a
 * screen-navigation object from the controller, the current back stack entry and the composer. It
 * then passes that object to the screen with changed flags 0.
 */
package alt.foss.brunothg.tacl.ui.screens.main;

import alt.foss.brunothg.tacl.ui.screens.main.settings.SettingsScreenKt;

import androidx.compose.runtime.GapComposer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class MainScaffoldKt$$ExternalSyntheticLambda0 implements Function4 {
    public final byte $r8$classId;
    public final NavHostController f$0;

    public MainScaffoldKt$$ExternalSyntheticLambda0(NavHostController navHostController, byte classId) {
        this.$r8$classId = classId;
        this.f$0 = navHostController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object backStackEntry, Object composerArg, Object changed) {
        byte classId = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        NavHostController navHostController = this.f$0;
        // backStackEntry and composerArg must be a NavBackStackEntry and a GapComposer, otherwise
        // these casts throw ClassCastException before any screen is drawn.
        NavBackStackEntry entry = (NavBackStackEntry) backStackEntry;
        GapComposer composer = (GapComposer) composerArg;
        // The class id selects which navigation destination is rendered
        switch (classId) {
            case 0:
                // The settings screen takes only the navigation object and the composer, while the
                // other three screens also get null for their second parameter.
                SettingsScreenKt.SettingsScreen(RoutingKt.rememberScreenNavigation(navHostController, entry, composer),
                        composer, 0);
                return unit;
            case 1:
                RoutingKt.TaclScreen(RoutingKt.rememberScreenNavigation(navHostController, entry, composer), null,
                        composer, 0);
                return unit;
            case 2:
                RoutingKt.LogScreen(RoutingKt.rememberScreenNavigation(navHostController, entry, composer), null,
                        composer, 0);
                return unit;
            // Every id other than 0, 1 or 2 lands here, so an unexpected id shows the libraries
            // screen instead of failing.
            default:
                RoutingKt.LibrariesScreen(RoutingKt.rememberScreenNavigation(navHostController, entry, composer), null,
                        composer, 0);
                return unit;
        }
    }
}
