/*
 * Builds parts of the main screen. The detail body shows a placeholder when there is no editor
 * state and otherwise a scrolling TaclDetailPane. The rest are generic dropdown items and
 * segmented buttons made from title and value pairs. Every dropdown item reports its value and
 * then closes the menu by writing false into the shared expanded flag. A segmented button is
 * selected when its Boolean equals the current item.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import alt.foss.brunothg.tacl.bl.filter.BlockType
import alt.foss.brunothg.tacl.bl.filter.CallFilter
import alt.foss.brunothg.tacl.ui.components.filter.CallFilterEditorUiState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

//region Screen
@Composable
fun TaclScreenDetailContent(
    modifier: Modifier = Modifier,
    filter: CallFilter?,
    editorState: CallFilterEditorUiState?,
    onUpdateEditorState: (CallFilterEditorUiState) -> Unit,
    contentPadding: PaddingValues,
) {
    // A null editor state is the only case that shows the placeholder; filter is not checked for
    // this choice.
    if (editorState == null) {
        TaclDetailPaneNoItem(modifier = modifier.fillMaxSize().padding(contentPadding))
    } else {
        val scrollState = rememberScrollState()
        // contentPadding comes before verticalScroll, so it stays fixed around the viewport. The
        // bottom padding comes after it and becomes part of the scrolled content. A non-null
        // filter adds 88.dp at the end of the scroll; a null filter adds 0.dp.
        Column(
            modifier = modifier
                .padding(contentPadding)
                .verticalScroll(scrollState)
                .padding(bottom = if (filter == null) 0.dp else 88.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            TaclDetailPane(
                state = editorState,
                onStateChange = onUpdateEditorState,
            )
        }
    }
}

@Composable
fun TaclScreenMenuItems(
    menuItems: List<Pair<String, Int>>,
    expanded: MutableState<Boolean>,
    onClickItem: (Int) -> Unit,
) {
    menuItems.forEach { item ->
        val (title, id) = item
        // onClickItem runs before expanded is cleared, so if it throws, the menu stays open.
        DropdownMenuItem(
            text = {
                Text(title)
            },
            onClick = {
                onClickItem(id)
                expanded.value = false
            },
        )
    }
}

/**
 * This matches TaclScreenMenuItems, except the value is a nullable BlockType, so an entry whose
 * value is null hands null to onClickItem.
 */
@Composable
fun TaclScreenBlockTypeMenuItems(
    blockTypes: ArrayList<Pair<String, BlockType?>>,
    expanded: MutableState<Boolean>,
    onClickItem: (BlockType?) -> Unit,
) {
    blockTypes.forEach { item ->
        val (title, blockType) = item
        DropdownMenuItem(
            text = {
                Text(title)
            },
            onClick = {
                onClickItem(blockType)
                expanded.value = false
            },
        )
    }
}

@Composable
fun SingleChoiceSegmentedButtonRowScope.TaclScreenSegmentedButtons(
    items: List<Pair<String, Boolean>>,
    item: Boolean?,
    onItemChange: (Boolean) -> Unit,
) {
    items.forEachIndexed { index, option ->
        val (title, id) = option
        // If item is null, no button is selected, because neither true nor false equals null.
        // itemShape gets each index and the total count to shape the ends of the row; with two
        // items, index 0 gets the start shape and index 1 the end shape.
        SegmentedButton(
            selected = item == id,
            onClick = { onItemChange(id) },
            shape = SegmentedButtonDefaults.itemShape(index = index, count = items.size),
            label = {
                Text(title)
            },
        )
    }
}
//endregion
