/*
 * Writes a debug log entry reporting how long service state took to load.
 */
package alt.foss.brunothg.tacl.service

import android.util.Log
import kotlin.time.Duration

fun logLoadTime(duration: Duration) {
    // The duration prints with its unit, such as 1.5s.
    Log.d("ServiceStateCache", "Service state loaded in $duration")
}
