/*
 * Wraps a log max-size settings view model in a no-argument Kotlin callback that opens or closes
 * the size dialog and returns Unit.
 */
package alt.foss.brunothg.tacl.ui.screens.main.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogMaxSizeDialogVisibilityLambda implements Function0 {
    // 0 shows the dialog, any other id hides it
    public final byte classId;
    public final LogMaxSizeSettingsViewModel model;

    /**
     * The byte passed here decides once whether every later invoke sends true or false to
     * onDialogVisibilityChange.
     */
    public LogMaxSizeDialogVisibilityLambda(LogMaxSizeSettingsViewModel model, byte classId) {
        this.classId = classId;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                this.model.onDialogVisibilityChange(true);
                return unit;
            default:
                this.model.onDialogVisibilityChange(false);
                return unit;
        }
    }
}
