/*
 * Wraps eight composable calls behind one two-argument function, chosen by the byte tag stored at
 * construction. invoke casts the first argument to the composer and passes the stored modifier
 * through. Tags 0 to 6 each pick a specific composable, and any other tag falls to Box. Each
 * branch unboxes the second argument but does not use its value; the flags passed on come from
 * fixed constants.
 */
package alt.foss.brunothg.tacl.ui.misc;

import alt.foss.brunothg.tacl.ui.components.misc.LinkKt;
import alt.foss.brunothg.tacl.ui.screens.main.RoutingKt;
import alt.foss.brunothg.tacl.ui.screens.main.settings.SettingsScreenKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

public final class TodoKt$$ExternalSyntheticLambda0 implements Function2 {
    public final byte $id;
    public final Modifier $modifier;

    /**
     * The int parameter is not stored, so only the modifier and the byte tag shape later calls to
     * invoke.
     */
    public TodoKt$$ExternalSyntheticLambda0(Modifier modifier, int i, byte b) {
        this.$id = b;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch returns Unit.INSTANCE, so the caller gets no result beyond what the chosen
        // composable does to the composer.
        switch (this.$id) {
            case 0:
                ((Integer) obj2).intValue();
                // Unlike the other branches, this one passes 7 rather than 1 to
                // updateChangedFlags.
                MathKt.UiTodo(this.$modifier, (GapComposer) obj, Updater.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                LinkKt.LoadingIndicator(this.$modifier, (GapComposer) obj, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                RoutingKt.LogListPaneNoItem(this.$modifier, (GapComposer) obj, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                RoutingKt.TaclDetailPaneNoItem(this.$modifier, (GapComposer) obj, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).intValue();
                RoutingKt.TaclListPaneNoItem(this.$modifier, (GapComposer) obj, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).intValue();
                SettingsScreenKt.AppInfoSettingsItem(this.$modifier, (GapComposer) obj, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) obj2).intValue();
                SettingsScreenKt.CallScreeningSettingsItem(this.$modifier, (GapComposer) obj, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any tag outside 0 to 6, including negative bytes, lands here and renders a Box with
            // the stored modifier.
            default:
                ((Integer) obj2).intValue();
                BoxKt.Box(this.$modifier, (GapComposer) obj, Updater.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
