/*
 * Draws one of two dropdown menu items chosen by classId. The two differ only in their text and
 * icon content and in the id given to the click handler. Each item is enabled only when
 * optionalAction is present. Its click handler is a remembered LogScreenActionLambda that runs
 * action and then optionalAction.
 */
package alt.foss.brunothg.tacl.ui.screens.main;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.NeverEqualPolicy;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LogScreenDropdownItemLambda implements Function3 {
   // selects which of the merged lambda bodies runs
   public final byte classId;
   public final Function0 $optionalAction;
   public final Function0 $action;

   public LogScreenDropdownItemLambda(final Function0 optionalAction, final Function0 action, final byte classId) {
      super();
      this.classId = classId;
      this.$optionalAction = optionalAction;
      this.$action = action;
   }

   @Override
   public final Object invoke(final Object scope, final Object composerArgument, final Object changedArgument) {
      Unit unit = Unit.INSTANCE;
      NeverEqualPolicy empty = Composer$Companion.Empty;
      switch (this.classId) {
         case 0: {
            GapComposer composer = (GapComposer)composerArgument;
            int changed = (Integer) changedArgument;
            // The body is skipped only when the bits under mask 17 equal 16.
            if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               boolean enabled = this.$optionalAction != null;
               ComposableLambdaImpl text = RoutingKt._lambda$_845978368;
               // The non-short-circuit | makes both changed calls run on every pass. That way each
               // one compares and stores its own value, and a change to either function rebuilds
               // the handler.
               boolean invalid = composer.changed(this.$action) | composer.changed(this.$optionalAction);
               Object onClick = composer.rememberedValue();
               // A new handler is created when either captured function changed or when nothing
               // has been remembered yet. Otherwise the stored instance is reused.
               if (invalid || onClick == empty) {
                  onClick = new LogScreenActionLambda(this.$action, this.$optionalAction, (byte) 0);
                  composer.updateRememberedValue(onClick);
               }

               // The constants 3078 and 468 are forwarded unchanged as DropdownMenuItem's changed
               // and default bit masks.
               AndroidMenu_androidKt.DropdownMenuItem(
                  text, (Function0)onClick, null, RoutingKt._lambda$_7110563, enabled, null, null, composer, 3078, 468
               );
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
         default: {
            GapComposer composer = (GapComposer)composerArgument;
            int changed = (Integer) changedArgument;
            if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
               boolean enabled = this.$optionalAction != null;
               ComposableLambdaImpl text = RoutingKt.lambda$1961675423;
               boolean invalid = composer.changed(this.$action) | composer.changed(this.$optionalAction);
               Object onClick = composer.rememberedValue();
               if (invalid || onClick == empty) {
                  // The same as the first branch, except that the handler uses id 1. Id 1 behaves
                  // like id 0: action runs, then optionalAction if present.
                  onClick = new LogScreenActionLambda(this.$action, this.$optionalAction, (byte) 1);
                  composer.updateRememberedValue(onClick);
               }

               AndroidMenu_androidKt.DropdownMenuItem(
                  text, (Function0)onClick, null, RoutingKt.lambda$506839676, enabled, null, null, composer, 3078, 468
               );
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      }
   }
}
