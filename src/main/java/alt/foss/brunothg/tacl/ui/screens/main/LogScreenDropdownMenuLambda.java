/*
 * Recomposes one of two top-bar dropdown menus, chosen by classId, from the stored expanded flag
 * and the two stored callbacks.
 */
package alt.foss.brunothg.tacl.ui.screens.main;

import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LogScreenDropdownMenuLambda implements Function2 {
   // selects which of the merged lambda bodies runs
   public final byte classId;
   public final boolean $expanded;
   public final Function0 $first;
   public final Function0 $second;

   /**
    * The changed parameter is not stored.
    */
   public LogScreenDropdownMenuLambda(final boolean expanded, final Function0 first, final Function0 second, final int changed, final byte classId) {
      super();
      this.classId = classId;
      this.$expanded = expanded;
      this.$first = first;
      this.$second = second;
   }

   @Override
   public final Object invoke(final Object composerArgument, final Object changedArgument) {
      // The changed argument passed to invoke is not read. Both branches pass
      // updateChangedFlags(49) as the callee's flags.
      Unit unit = Unit.INSTANCE;
      GapComposer composer = (GapComposer)composerArgument;
      switch (this.classId) {
         case 0:
            RoutingKt.LogTopBarDropdownMenu(this.$expanded, this.$first, this.$second, composer, Updater.updateChangedFlags(49));
            break;
         default:
            RoutingKt.TaclDetailPaneTopBarDropdownMenu(this.$expanded, this.$first, this.$second, composer, Updater.updateChangedFlags(49));
      }

      return unit;
   }
}
