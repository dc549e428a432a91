/*
 * Builds a lookup table from BlockType ordinals to the case numbers that a switch over BlockType
 * uses. The table is filled once, when the class loads.
 */
package alt.foss.brunothg.tacl.ui.components.filter;

import alt.foss.brunothg.tacl.bl.filter.BlockType;

public abstract class FilterActionIndicatorKt$WhenMappings {
    /* Maps BlockType ordinals to the case labels of the switch over them. */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Entries not set below stay 0. Ordinal 1 gets case 1, ordinal 0 gets case 2, and ordinal
        // 2 gets case 3.
        int[] mapping = new int[BlockType.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[0] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
