/*
 * Listener that, on the first context callback for its TaclActivity, sets the activity's injected
 * flag and resolves the activity's generated component.
 */
package alt.foss.brunothg.tacl;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context is available.
public final class Hilt_TaclActivity$1 implements OnContextAvailableListener {
    public final TaclActivity activity;

    public Hilt_TaclActivity$1(TaclActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before the component is resolved, so later callbacks skip this block
        // even if resolving throws.
        if (!activity.injected) {
            activity.injected = true;
            ((TaclActivity_GeneratedInjector) activity.generatedComponent()).getClass();
        }
    }
}
