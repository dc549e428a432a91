/*
 * Wraps an action as a no-argument Kotlin function that runs it only when a flag matches the
 * variant chosen by classId. Id 0 runs the action when condition is false, and any other id runs
 * it when condition is true.
 */
package alt.foss.brunothg.tacl.ui.screens.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagCheckedActionLambda implements Function0 {
    public final byte classId;
    public final boolean condition;
    public final Function0 action;

    public FlagCheckedActionLambda(boolean condition, Function0 action, byte classId) {
        this.classId = classId;
        this.condition = condition;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches return Unit whether or not the action ran, so a caller cannot tell if it
        // fired.
        switch (classId) {
            case 0:
                if (!condition) {
                    action.invoke();
                }
                return unit;
            default:
                if (condition) {
                    action.invoke();
                }
                return unit;
        }
    }
}
