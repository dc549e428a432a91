/*
 * Runs one of several fixed no-argument behaviours chosen by classId, using two stored functions.
 * Ids 0 and 1 both run action and then optionalAction when it is present. Any other id combines
 * the two functions' numeric results into a float.
 */
package alt.foss.brunothg.tacl.ui.screens.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogScreenActionLambda implements Function0 {
   // selects which of the merged lambda bodies runs
   public final byte classId;
   public final Function0 action;
   public final Function0 optionalAction;

   public LogScreenActionLambda(final Function0 action, final Function0 optionalAction, final byte classId) {
      super();
      this.classId = classId;
      this.action = action;
      this.optionalAction = optionalAction;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      Function0 optional;
      // A null optionalAction is allowed only for ids 0 and 1. The default branch calls it without
      // a null check.
      switch (this.classId) {
         case 0:
            this.action.invoke();
            optional = this.optionalAction;
            if (optional != null) {
               optional.invoke();
            }
            break;
         case 1:
            this.action.invoke();
            optional = this.optionalAction;
            if (optional != null) {
               optional.invoke();
            }
            break;
         default:
            // Both functions must return Numbers. For example, if action returns 3 and
            // optionalAction returns 2.0, the result is (3 + 1) / 2.0 = 2.0f.
            return (((Number)this.action.invoke()).intValue() + 1) / ((Number)this.optionalAction.invoke()).floatValue();
      }

      return unit;
   }
}
