/*
 * Supplies two composable slots bound to one NavItem. $r8$classId 0 draws the item's icon from
 * iconRes with an optional content description, and any other id draws its text label. Both read
 * the changed flags to decide whether to run or to skip the group. Each nullable resource is
 * handled inside its own keyed replace group, so the composer can tell the present and absent
 * cases apart.
 */
package alt.foss.brunothg.tacl.ui.screens.main;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.core.os.BundleKt;
import androidx.core.view.WindowCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainScaffoldKt$$ExternalSyntheticLambda11 implements Function2 {
    public final byte $r8$classId;
    public final NavItem f$0;

    public MainScaffoldKt$$ExternalSyntheticLambda11(NavItem navItem, byte classId) {
        this.$r8$classId = classId;
        this.f$0 = navItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        byte classId = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        NavItem navItem = this.f$0;
        GapComposer composer = (GapComposer) composerArg;
        // changedArg must be a boxed Integer. A null here fails on unboxing.
        int changed = (Integer) changedArg;
        switch (classId) {
            case 0:
                // Navigation item icon
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Painter painter = BundleKt.painterResource(navItem.iconRes, composer);
                    Number descriptionRes = navItem.descriptionRes;
                    String description;
                    if (descriptionRes == null) {
                        // The empty group is still opened and closed under its own key, so a
                        // description that switches between null and set changes groups cleanly
                        // instead of misaligning stored state.
                        composer.startReplaceGroup(1265145210);
                        composer.end(false);
                        description = null;
                    } else {
                        composer.startReplaceGroup(1265145211);
                        description = WindowCompat.stringResource(descriptionRes.intValue(), composer);
                        composer.end(false);
                    }
                    // The painter always comes from iconRes, and only the content description may
                    // be null.
                    IconKt.Icon_ww6aTOc(painter, description, null, 0L, composer, 8, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // Navigation item label, only shown when a label resource is set
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // With labelRes null, nothing is drawn, but an empty group with a different
                    // key still keeps the two cases structurally distinct.
                    if (navItem.labelRes != null) {
                        composer.startReplaceGroup(-2082750002);
                        TextKt.Text_Nvy7gAk(WindowCompat.stringResource(navItem.labelRes, composer), null, 0L, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-2082682732);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
