/*
 * Holds the typed DataStore preference keys for app settings. The string given to each key is its
 * stored name, so renaming one leaves earlier values unread.
 */
package alt.foss.brunothg.tacl.data.local.ds;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public abstract class AppSettings {

    public static final Preferences.Key<Integer> SetupVersion = PreferencesKeys.intKey("setup_version");
    public static final Preferences.Key<String> CallRegion = PreferencesKeys.stringKey("call_region");
    public static final Preferences.Key<Integer> LogMaxSize = PreferencesKeys.intKey("log_max_size");
}
