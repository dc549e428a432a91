package alt.foss.brunothg.tacl.ui.screens.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the captured action only under a flag check. Id 0 runs it only when the flag is false, and
 * any other id only when it is true.
 */
public final class MainScaffoldKt$$ExternalSyntheticLambda10 implements Function0 {
    public final byte $r8$classId;
    public final boolean f$0;
    public final Function0 f$1;

    public MainScaffoldKt$$ExternalSyntheticLambda10(boolean condition, Function0 action, byte classId) {
        this.$r8$classId = classId;
        this.f$0 = condition;
        this.f$1 = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte classId = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        Function0 action = this.f$1;
        boolean condition = this.f$0;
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
