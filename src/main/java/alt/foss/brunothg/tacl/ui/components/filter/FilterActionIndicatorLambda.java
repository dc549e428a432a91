/*
 * Holds a filter action and its change flags so that a recomposition can redraw one of four action
 * icons. invoke picks the icon function from kind and passes the stored action along.
 */
package alt.foss.brunothg.tacl.ui.components.filter;

import alt.foss.brunothg.tacl.bl.filter.FilterAction;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Restart lambda for the filter action icons; {@code kind} selects which icon is recomposed. */
public final class FilterActionIndicatorLambda implements Function2 {
    public final FilterAction action;
    public final int changedFlags;
    /**
     * Read only in invoke: 0, 1 and 2 each choose a fixed icon, and any other value falls through
     * to the call log icon.
     */
    public final byte kind;

    public FilterActionIndicatorLambda(FilterAction action, int changedFlags, byte kind) {
        this.kind = kind;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        byte variant = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changedFlags;
        FilterAction filterAction = this.action;
        GapComposer composer = (GapComposer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                // Bit 0 is set on the stored flags before they go through
                // Updater.updateChangedFlags, so a stored 4 is passed on as the update of 5.
                CallFilterEditorKt.NotificationActionIcon(filterAction, composer, Updater.updateChangedFlags(changed | 1));
                return unit;
            case 1:
                CallFilterEditorKt.RingActionIcon(filterAction, composer, Updater.updateChangedFlags(changed | 1));
                return unit;
            case 2:
                CallFilterEditorKt.BlockActionIcon(filterAction, composer, Updater.updateChangedFlags(changed | 1));
                return unit;
            default:
                CallFilterEditorKt.CallLogActionIcon(filterAction, composer, Updater.updateChangedFlags(changed | 1));
                return unit;
        }
    }
}
