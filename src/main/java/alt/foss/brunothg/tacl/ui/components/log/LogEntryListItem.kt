/*
 * Renders one log entry as a list row with the phone number as headline, the entry's time below it
 * and the filter action at the end.
 */
package alt.foss.brunothg.tacl.ui.components.log

import alt.foss.brunothg.tacl.bl.log.FilterLogEntry
import alt.foss.brunothg.tacl.ui.components.filter.FilterActionIndicator

import androidx.compose.foundation.layout.width
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import java.text.DateFormat
import java.util.Date

/**
 * One screened call: the number, when it came and what was done with it.
 */
@Composable
fun LogEntryListItem(entry: FilterLogEntry, modifier: Modifier = Modifier) {
    // Keyed on the timestamp, so formatting runs again only when the entry's time changes. The
    // time is converted to epoch milliseconds for java.util.Date and formatted in the default
    // locale and time zone.
    val time = remember(entry.timestamp) {
        DateFormat.getDateTimeInstance().format(Date(entry.timestamp.toEpochMilliseconds()))
    }
    ListItem(
        modifier = modifier,
        headlineContent = { Text(text = entry.call.phoneNumber) },
        supportingContent = { Text(text = time) },
        trailingContent = { FilterActionIndicator(action = entry.action, modifier = Modifier.width(120.dp)) },
    )
}
