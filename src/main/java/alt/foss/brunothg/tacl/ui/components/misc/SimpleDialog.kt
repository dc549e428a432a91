package alt.foss.brunothg.tacl.ui.components.misc

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * A dialog with a title, a content and a row of buttons, on the theme's extraLarge surface.
 */
@Composable
fun SimpleDialog(
    onDismissRequest: () -> Unit,
    title: @Composable () -> Unit,
    buttons: List<@Composable () -> Unit>,
    text: @Composable () -> Unit,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(shape = MaterialTheme.shapes.extraLarge) {
            // Padding of 24 applies on every side of the column; title, text and buttons stack
            // from the top, aligned to the start.
            Column(modifier = Modifier.padding(24.dp)) {
                ProvideTextStyle(MaterialTheme.typography.headlineSmall) {
                    title()
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The text box has weight 1 with fill false, so it may take leftover height but is
                // not forced to fill it.
                Box(modifier = Modifier.weight(1f, fill = false)) {
                    text()
                }
                // With an empty list the row is never composed, so its 24 top padding is not added
                // either.
                if (buttons.isNotEmpty()) {
                    // The row spans the full width, and its buttons are arranged toward the end.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        buttons.forEach { it() }
                    }
                }
            }
        }
    }
}
