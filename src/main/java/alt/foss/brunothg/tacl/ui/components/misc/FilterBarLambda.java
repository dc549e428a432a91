/*
 * Captures the filter bar's modifier, shape, label, change callback and flag words so that a
 * recomposition can call LinkKt.FilterBar again with the same arguments.
 */
package alt.foss.brunothg.tacl.ui.components.misc;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Restart lambda that recomposes the filter bar with its captured arguments. */
public final class FilterBarLambda implements Function2 {
    /**
     * Narrowed to a byte in the constructor, so only the low 8 bits of the defaults mask are kept.
     */
    public final byte $default;
    /**
     * Narrowed to a short, which keeps the low 16 bits of the changed flags.
     */
    public final short $changed;
    public final Function1 onChange;
    public final String label;
    public final Modifier modifier;
    public final Shape shape;

    public FilterBarLambda(Modifier modifier, Shape shape, String label, Function1 onChange, int changed, int defaults) {
        this.modifier = modifier;
        this.shape = shape;
        this.label = label;
        this.onChange = onChange;
        this.$changed = (short) changed;
        this.$default = (byte) defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Modifier modifier = this.modifier;
        Shape shape = this.shape;
        String label = this.label;
        Function1 onChange = this.onChange;
        // Bit 0 is set before the update, so a stored 6 becomes 7. The flags given to invoke are
        // unboxed but do not reach FilterBar.
        int updateChangedFlags = Updater.updateChangedFlags(this.$changed | 1);
        byte defaults = this.$default;
        ((Integer) changedArg).intValue();
        LinkKt.FilterBar(modifier, shape, label, onChange, (GapComposer) composerArg, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
