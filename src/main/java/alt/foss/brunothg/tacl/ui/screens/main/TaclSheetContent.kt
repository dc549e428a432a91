/*
 * Shows one library's details in a card styled like a dialog. TaclSheetDialog sets width, shape
 * and colours from the given ListItemColors. TaclSheetContent stacks a scrollable, focusable body
 * above a confirm button that calls onClose. The body is drawn by the content lambda, which
 * receives the library and a modifier carrying the style's license dialog padding. The caller owns
 * the ScrollState, so the scroll position lasts as long as the caller keeps that instance.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.focusable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.ui.compose.style.LibrariesStyle

//region Sheet
@Composable
private fun TaclSheetContent(
    scrollState: ScrollState,
    colors: ListItemColors,
    onClose: () -> Unit,
    content: @Composable (Library, Modifier) -> Unit,
    library: Library,
    styles: LibrariesStyle,
    confirmText: String,
) {
    Column {
        // remember keeps one interaction source across recompositions, so the focus events and the
        // indication always refer to the same source.
        val interactionSource = remember { MutableInteractionSource() }
        // In a Column with bounded height, weight(1f) gives the body only the height left over
        // after the button. A long body then scrolls instead of pushing the button out of view.
        // focusable lets keyboard focus land on the scrolling box, and the indication shows that
        // focus.
        Box(
            modifier = Modifier
                .indication(interactionSource, LocalIndication.current)
                .focusable(true, interactionSource)
                .weight(1f)
                .verticalScroll(scrollState),
        ) {
            content(
                library,
                Modifier.padding(styles.padding.licenseDialogContentPadding),
            )
        }
        // The button is aligned to the end and uses the list's trailing icon colour for its text.
        TextButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.End)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            colors = ButtonDefaults.textButtonColors(contentColor = colors.trailingIconColor),
        ) {
            Text(text = confirmText)
        }
    }
}

@Composable
fun TaclSheetDialog(
    colors: ListItemColors,
    styles: LibrariesStyle,
    scrollState: ScrollState,
    onClose: () -> Unit,
    content: @Composable (Library, Modifier) -> Unit,
    library: Library,
    confirmText: String,
) {
    // widthIn caps the width before fillMaxWidth, so the card fills narrow screens but stops at
    // 560.dp. The padding applies inside that width, leaving at most 560 − 2×16 = 528.dp for the
    // content.
    Surface(
        modifier = Modifier
            .widthIn(max = 560.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = MaterialTheme.shapes.medium,
        color = colors.containerColor,
        contentColor = colors.supportingTextColor,
    ) {
        TaclSheetContent(scrollState, colors, onClose, content, library, styles, confirmText)
    }
}
//endregion
