/*
 * Bundles three composable calls that share one ScreenNavigation behind a two-argument function,
 * chosen by a byte tag. Tag 0 draws the libraries top bar and tag 1 the settings top bar, both
 * given only the onBack callback. Any other tag draws the settings screen with the whole
 * navigation object.
 */
package alt.foss.brunothg.tacl.ui.screens.main;

import alt.foss.brunothg.tacl.ui.screens.main.settings.SettingsScreenKt;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LibrariesScreenKt$$ExternalSyntheticLambda3 implements Function2 {
    public final byte $id;
    public final ScreenNavigation $navigation;

    /**
     * This constructor ignores its int and fixes the tag at 2, so such instances always take the
     * default branch.
     */
    public LibrariesScreenKt$$ExternalSyntheticLambda3(ScreenNavigation screenNavigation, int i) {
        this.$id = 2;
        this.$navigation = screenNavigation;
    }

    public LibrariesScreenKt$$ExternalSyntheticLambda3(ScreenNavigation screenNavigation, byte b) {
        this.$id = b;
        this.$navigation = screenNavigation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.$id;
        ScreenNavigation screenNavigation = this.$navigation;
        GapComposer composer = (GapComposer) obj;
        switch (b) {
            case 0:
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of the changed flags decide skipping. With a value of 2, for
                // example, the second argument is false, so the composer may decline, and
                // skipToGroupEnd then closes the group without drawing the bar.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    RoutingKt.LibrariesTopBar(screenNavigation.onBack, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    SettingsScreenKt.SettingsTopBar(screenNavigation.onBack, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                SettingsScreenKt.SettingsScreen(screenNavigation, composer, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
