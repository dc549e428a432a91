package alt.foss.brunothg.tacl.data.local.ds;

import androidx.datastore.preferences.core.Preferences;

public abstract class AppSettings {

    /**
     * These name strings are the storage keys; renaming one leaves its stored value unread.
     */
    public static final Preferences.Key SetupVersion = new Preferences.Key("setup_version");
    public static final Preferences.Key CallRegion = new Preferences.Key("call_region");
    public static final Preferences.Key LogMaxSize = new Preferences.Key("log_max_size");
}
