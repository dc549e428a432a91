package alt.foss.brunothg.tacl;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once, as soon as its context is available.
public final class Hilt_TaclActivity$1 implements OnContextAvailableListener {
    public final TaclActivity this$0;

    public Hilt_TaclActivity$1(TaclActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        TaclActivity taclActivity = this$0;
        // The flag makes repeated context callbacks do nothing, so injection runs at most once per
        // activity instance.
        if (!taclActivity.injected) {
            taclActivity.injected = true;
            ((TaclActivity_GeneratedInjector) taclActivity.generatedComponent()).getClass();
        }
    }
}
