/*
 * Provides the no-argument-state composable slots for several top bars and settings items. Each
 * one is chosen by classId and uses the single stored onClick. Ids 0, 1, 4, 5 and 8 draw a back
 * button only when onClick is present. Ids 2 and 9 and the default restart whole top bars or items
 * with fixed changed flags. Ids 3, 6 and 7 pass onClick to a list-pane top bar or a text button.
 */
package alt.foss.brunothg.tacl.ui.screens.main;

import alt.foss.brunothg.tacl.ui.components.misc.LinkKt;
import alt.foss.brunothg.tacl.ui.screens.main.settings.SettingsScreenKt;

import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LogScreenTopBarLambda implements Function2 {
   // selects which of the merged lambda bodies runs
   public final byte classId;
   public final Function0 $onClick;

   public LogScreenTopBarLambda(final Function0 onClick, final byte classId) {
      super();
      this.classId = classId;
      this.$onClick = onClick;
   }

   @Override
   public final Object invoke(final Object composerArgument, final Object changedArgument) {
      Unit unit = Unit.INSTANCE;
      GapComposer composer = (GapComposer)composerArgument;
      int changed;
      Function0 onClick;
      ComposableLambdaImpl content;
      switch (this.classId) {
         case 0:
            changed = (Integer) changedArgument;
            // Each composable branch here skips only when changed & 3 equals 2.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               onClick = this.$onClick;
               // The same pattern appears for ids 0, 1, 4, 5 and 8. When onClick is null, an empty
               // replace group with its own key is still opened and closed. This keeps the two
               // branches separate when onClick is added or removed.
               if (onClick != null) {
                  composer.startReplaceGroup(1752539303);
                  LinkKt.BackButton(0, composer, null, onClick);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(1752633481);
                  composer.end(false);
               }
            } else {
               composer.skipToGroupEnd();
            }
            break;
         case 1:
            changed = (Integer) changedArgument;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               onClick = this.$onClick;
               if (onClick != null) {
                  composer.startReplaceGroup(-1759169261);
                  LinkKt.BackButton(0, composer, null, onClick);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(-1759075083);
                  composer.end(false);
               }
            } else {
               composer.skipToGroupEnd();
            }
            break;
         case 2:
            // Ids 2 and 9 and the default ignore changedArgument. They pass updateChangedFlags(1)
            // so the callee recomposes its own content.
            RoutingKt.LibrariesTopBar(this.$onClick, composer, Updater.updateChangedFlags(1));
            break;
         case 3:
            changed = (Integer) changedArgument;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               // Id 3 hands onClick to the list-pane top bar whether or not it is null.
               RoutingKt.TaclListPaneTopBar(0, composer, null, this.$onClick);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         case 4:
            changed = (Integer) changedArgument;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               onClick = this.$onClick;
               if (onClick != null) {
                  composer.startReplaceGroup(1168455533);
                  LinkKt.BackButton(0, composer, null, onClick);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(1168549711);
                  composer.end(false);
               }
            } else {
               composer.skipToGroupEnd();
            }
            break;
         case 5:
            changed = (Integer) changedArgument;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               onClick = this.$onClick;
               if (onClick != null) {
                  composer.startReplaceGroup(87454160);
                  LinkKt.BackButton(0, composer, null, onClick);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(87548338);
                  composer.end(false);
               }
            } else {
               composer.skipToGroupEnd();
            }
            break;
         case 6:
            changed = (Integer) changedArgument;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               content = SettingsScreenKt.lambda$378435921;
               // Ids 6 and 7 differ only in the content lambda. The masks 805306368 and 510 are
               // forwarded to TextButton unchanged.
               MenuKt.TextButton(this.$onClick, null, false, null, null, null, content, composer, 805306368, 510);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         case 7:
            changed = (Integer) changedArgument;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               content = SettingsScreenKt._lambda$_1392398036;
               MenuKt.TextButton(this.$onClick, null, false, null, null, null, content, composer, 805306368, 510);
            } else {
               composer.skipToGroupEnd();
            }
            break;
         case 8:
            changed = (Integer) changedArgument;
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               onClick = this.$onClick;
               if (onClick != null) {
                  composer.startReplaceGroup(208206144);
                  LinkKt.BackButton(0, composer, null, onClick);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(208300322);
                  composer.end(false);
               }
            } else {
               composer.skipToGroupEnd();
            }
            break;
         case 9:
            SettingsScreenKt.SettingsTopBar(this.$onClick, composer, Updater.updateChangedFlags(1));
            break;
         default:
            SettingsScreenKt.LibrariesItem(this.$onClick, composer, Updater.updateChangedFlags(1));
      }

      return unit;
   }

   /**
    * The changed value is not stored. The result is identical to the two-argument constructor.
    */
   public LogScreenTopBarLambda(final Function0 onClick, final int changed, final byte classId) {
      super();
      this.classId = classId;
      this.$onClick = onClick;
   }
}
