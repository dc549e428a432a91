/*
 * Keeps a label and a value so that a recomposition can redraw one info row. It draws a plain row
 * when kind is 0 and a link row for any other kind.
 */
package alt.foss.brunothg.tacl.ui.components.misc;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Restart lambda for the info rows; {@code kind} selects a plain row or a link row. */
public final class AppInfoRowLambda implements Function2 {
    public final String label;
    public final byte kind;
    public final String value;

    /**
     * The changed argument is not stored; invoke always sends flags built from the constant 1
     * instead.
     */
    public AppInfoRowLambda(String label, String value, int changed, byte kind) {
        this.kind = kind;
        this.label = label;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte variant = this.kind;
        Unit unit = Unit.INSTANCE;
        String value = this.value;
        String label = this.label;
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                LinkKt.InfoRow(label, value, composer, Updater.updateChangedFlags(1));
                return unit;
            default:
                LinkKt.InfoLinkRow(label, value, composer, Updater.updateChangedFlags(1));
                return unit;
        }
    }
}
