/*
 * Compose editor and list-row views for a call filter. CallFilterEditor holds no copy of the
 * filter: every control turns a user edit into a copy of the incoming state and passes it to
 * onStateChange, so the screen only changes once the caller passes the new state back in. It hands
 * the order index, the actions and the matcher to sub-editors that follow the same
 * value-plus-callback contract; OrderIndexInput also keeps its own text and menu state.
 * CallFilterListItem and FilterActionIndicator show a saved CallFilter read-only, one icon per
 * action setting, with statusColor separating a null system default from an explicit choice.
 */
package alt.foss.brunothg.tacl.ui.components.filter

import alt.foss.brunothg.tacl.R
import alt.foss.brunothg.tacl.bl.filter.BlockType
import alt.foss.brunothg.tacl.bl.filter.CallFilter
import alt.foss.brunothg.tacl.bl.filter.FilterAction
import alt.foss.brunothg.tacl.ui.components.filter.matchers.CallMatcherEditor
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenu
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

/**
 * Edits one filter through its ui-state object; each sub-editor's callback copies only the field
 * it owns into the current state, so the caller must keep passing the latest state back or edits
 * made in quick succession can overwrite each other.
 */
@Composable
fun CallFilterEditor(
    state: CallFilterEditorUiState,
    onStateChange: (CallFilterEditorUiState) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier.focusable()) {

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.filter_editor_title),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.titleLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Text(stringResource(R.string.filter_editor_enable_disable_switch_label))
            Spacer(Modifier.width(8.dp))
            // The switch shows state.enabled as given and changes only after the caller
            // re-supplies the copied state with the new value.
            Switch(state.enabled, onCheckedChange = {
                onStateChange(
                    state.copy(
                        enabled = it
                    )
                )
            })
        }

        HorizontalDivider()

        Spacer(Modifier.height(16.dp))

        // The error outline depends only on state.isNameValid, which is computed outside this
        // function; typing here never sets it directly.
        OutlinedTextField(
            value = state.name,
            isError = !state.isNameValid,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = { onStateChange(state.copy(name = it)) },
            singleLine = true,
            label = { Text("Filter Name") }
        )

        Spacer(Modifier.height(12.dp))

        OutlinedTextField(
            value = state.description,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = { onStateChange(state.copy(description = it)) },
            label = { Text("Filter Description (Optional)") }
        )

        Spacer(Modifier.height(12.dp))

        // The callback may receive null when the typed text is not an allowed number, and that
        // null is stored into state.orderIndex as is.
        OrderIndexInput(
            orderIndex = state.orderIndex,
            onOrderIndexChange = { onStateChange(state.copy(orderIndex = it)) },
            label = { Text("Order Index") },
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(Modifier.height(12.dp))

        Text(
            text = stringResource(R.string.filter_editor_action_section_title),
            modifier = Modifier.padding(vertical = 8.dp),
            style = MaterialTheme.typography.titleMedium
        )

        FilterActionEditor(
            state = state.action,
            modifier = Modifier.fillMaxWidth(),
            onStateChange = { onStateChange(state.copy(action = it)) }
        )

        Spacer(Modifier.height(12.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.filter_editor_matcher_section_title),
                modifier = Modifier.padding(vertical = 8.dp),
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(Modifier.weight(1f))
            Text(stringResource(R.string.filter_editor_matcher_invert_label))
            Spacer(Modifier.width(8.dp))
            // Sets invertMatch only; the matcher state below is left unchanged.
            Switch(state.invertMatch, onCheckedChange = {
                onStateChange(
                    state.copy(
                        invertMatch = it
                    )
                )
            })
        }

        CallMatcherEditor(
            state = state.matcher,
            modifier = Modifier.fillMaxWidth(),
            onStateChange = { onStateChange(state.copy(matcher = it)) }
        )
    }
}

/**
 * Text field for an order index with a dropdown of first/last presets. Typed text is kept locally
 * so invalid input stays visible while null is reported upward; the shown text only follows the
 * incoming value when that value is non-null.
 */
@Composable
fun OrderIndexInput(
    orderIndex: Int?,
    onOrderIndexChange: (Int?) -> Unit,
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)?,
) {
    val density = LocalDensity.current

    var expanded by remember { mutableStateOf(false) }
    // Holds the text field's measured size in pixels so the dropdown can be given the same width.
    var expandedWidth: Size by remember { mutableStateOf(Size.Zero) }

    // The presets map to the two Int extremes, which typed input can never produce, so an index
    // equal to either extreme always shows as its preset label.
    val options = listOf(
        stringResource(R.string.filter_editor_order_index_last_label) to Int.MAX_VALUE,
        stringResource(R.string.filter_editor_order_index_first_label) to Int.MIN_VALUE
    )

    // Pairs the incoming value with its display text: Int.MAX_VALUE gives the "last" label, 42
    // gives "42" to 42, and null gives "" to null.
    val option =
        options.firstOrNull { orderIndex != null && it.second == orderIndex }
            ?: ((orderIndex?.toString() ?: "") to orderIndex)

    // Keyed on the incoming value, so each new value from the parent, including a picked preset,
    // resets this error flag; a null value gives null here and the field shows an error.
    var orderIndexRaw by remember(option.second) { mutableStateOf(option.second) }
    // Replaced by option.first whenever the label for the incoming value changes; a null value,
    // which the parent applies for invalid text, keeps the typed text.
    var orderIndexString by remember { mutableStateOf(option.first) }
    // Copies the label into the field whenever it changes for a non-null value. Example: picking
    // the "first" preset makes the parent send Int.MIN_VALUE, the label changes and the field
    // shows that label instead of the earlier typed digits.
    LaunchedEffect(option.first) { if (orderIndex != null) orderIndexString = option.first }

    Column(modifier = modifier) {
        // The text shown is orderIndexString, not orderIndex, so characters that failed to parse
        // remain on screen until the user changes them.
        OutlinedTextField(
            value = orderIndexString,
            isError = orderIndexRaw == null,
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
                .onGloballyPositioned { expandedWidth = it.size.toSize() },
            onValueChange = {
                orderIndexString = it

                // Values at the extremes are reserved for the first/last presets
                val parsed = when {
                    // Only text made entirely of digit characters is parsed, so a minus sign makes
                    // the input invalid. Example: "15" gives 15; "-3" and "1a" give null.
                    it.all(Char::isDigit) -> when (val value = it.toIntOrNull()) {
                        // toIntOrNull returns null both for the empty string, which passes the
                        // digit check, and for values above Int.MAX_VALUE such as "2147483648";
                        // also rejected are 2147483646 and 2147483647.
                        null,
                        in Int.MIN_VALUE..(Int.MIN_VALUE + 1),
                        in (Int.MAX_VALUE - 1)..Int.MAX_VALUE -> null

                        else -> value
                    }

                    else -> null
                }

                orderIndexRaw = parsed
                onOrderIndexChange(parsed)
            },
            label = label,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            trailingIcon = {
                IconButton(onClick = { expanded = !expanded }) {
                    Icon(Icons.Default.ArrowDropDown, contentDescription = "Options")
                }
            }
        )

        // The width measured from the text field is converted from pixels to dp with the current
        // density, so the menu lines up with the field above it.
        DropdownMenu(
            modifier = Modifier.width(
                with(density) {
                    expandedWidth.width.toDp()
                }
            ),
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Choosing a preset only reports its value and closes the menu; the text and error
            // flag update once the parent passes the new value back in.
            options.forEach {
                DropdownMenuItem(
                    text = { Text(it.first) },
                    onClick = {
                        onOrderIndexChange(it.second)
                        expanded = false
                    }
                )
            }

        }
    }
}

/**
 * Edits the four parts of a filter action; each selector copies its own field into the state, and
 * null in any field stands for the system default choice.
 */
@Composable
fun FilterActionEditor(
    state: FilterActionEditorUiState,
    onStateChange: (FilterActionEditorUiState) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        BlockTypeSelection(
            blockType = state.block,
            onBlockTypeChange = { onStateChange(state.copy(block = it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Block Action") }
        )

        Text(
            text = stringResource(R.string.filter_editor_action_ring_label),
            modifier = Modifier.padding(vertical = 8.dp),
            style = MaterialTheme.typography.labelLarge
        )

        ActionOptionSelection(
            selected = state.ring,
            onSelect = { onStateChange(state.copy(ring = it)) },
            modifier = Modifier.fillMaxWidth()
        )

        Text(
            text = stringResource(R.string.filter_editor_action_notification_label),
            modifier = Modifier.padding(vertical = 8.dp),
            style = MaterialTheme.typography.labelLarge
        )

        ActionOptionSelection(
            selected = state.notification,
            onSelect = { onStateChange(state.copy(notification = it)) },
            modifier = Modifier.fillMaxWidth()
        )

        Text(
            text = stringResource(R.string.filter_editor_action_call_log_label),
            modifier = Modifier.padding(vertical = 8.dp),
            style = MaterialTheme.typography.labelLarge
        )

        ActionOptionSelection(
            selected = state.callLog,
            onSelect = { onStateChange(state.copy(callLog = it)) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Read-only dropdown for a nullable block type, where null is shown with the default label.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BlockTypeSelection(
    blockType: BlockType?,
    onBlockTypeChange: (BlockType?) -> Unit,
    modifier: Modifier,
    label: (@Composable () -> Unit)?,
) {
    var expanded by remember { mutableStateOf(false) }

    // Method calls bind tighter than the plus, so only the block-type entries are sorted by label;
    // the default entry always stays at the top of the menu.
    val options = listOf<Pair<String, BlockType?>>(stringResource(R.string.misc_value_default) to null) +
        BlockType.entries.map {
            // The when has to cover every BlockType entry to produce a label, so adding an entry
            // to BlockType needs a matching branch here.
            when (it) {
                BlockType.Ignore -> stringResource(R.string.filter_editor_action_block_ignore_label)
                BlockType.HangUp -> stringResource(R.string.filter_editor_action_block_hangup_label)
                BlockType.None -> stringResource(R.string.filter_editor_action_block_none_label)
            } to it
        }.sortedBy { it.first }

    val selected = options.firstOrNull { it.second == blockType }
        ?: (stringResource(R.string.misc_value_unknown) to blockType)

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = modifier
    ) {
        // The field cannot be typed into; anchoring it as PrimaryNotEditable makes a tap on it
        // open and close the menu through onExpandedChange.
        OutlinedTextField(
            value = selected.first,
            onValueChange = {},
            readOnly = true,
            label = label,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable).fillMaxWidth()
        )

        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            options.forEach {
                DropdownMenuItem(
                    text = { Text(it.first) },
                    onClick = {
                        onBlockTypeChange(it.second)
                        expanded = false
                    }
                )
            }
        }
    }
}

/**
 * Three-way segmented choice for a nullable flag: null for the default, true for on, false for
 * off; exactly one segment is selected because the comparison covers all three values.
 */
@Composable
fun ActionOptionSelection(
    selected: Boolean?,
    onSelect: (Boolean?) -> Unit,
    modifier: Modifier
) {
    val options = listOf(
        stringResource(R.string.misc_state_default) to null,
        stringResource(R.string.misc_state_on) to true,
        stringResource(R.string.misc_state_off) to false
    )

    SingleChoiceSegmentedButtonRow(modifier = modifier) {
        // itemShape uses the index and the count of three so the first and last segments get the
        // rounded outer corners.
        options.forEachIndexed { index, option ->
            SegmentedButton(
                selected = option.second == selected,
                onClick = { onSelect(option.second) },
                shape = SegmentedButtonDefaults.itemShape(index, options.size)
            ) {
                Text(option.first)
            }
        }
    }
}

/**
 * Read-only row for a saved filter: name, an error-tinted block icon when the filter is disabled,
 * the description, then the action icons.
 */
@Composable
fun CallFilterListItem(
    filter: CallFilter,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 16.dp,
        vertical = 12.dp,
    ),
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(contentPadding)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = filter.name,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // The icon is added only for disabled filters; enabled ones get no marker and the name
            // fills the row.
            if (!filter.enabled) {
                Icon(
                    painterResource(R.drawable.ic_m3_block),
                    stringResource(R.string.misc_state_disabled),
                    modifier = Modifier.padding(start = 8.dp),
                    tint = MaterialTheme.colorScheme.error
                )
            }
        }

        // A null description is drawn as an empty string, so the line is still laid out and rows
        // keep a steady height.
        Text(
            text = filter.description ?: "",
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        FilterActionIndicator(
            action = filter.action,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp)
        )
    }
}

/**
 * SpaceBetween spreads the four icons evenly across the full width in a fixed order: block, ring,
 * notification, call log.
 */
@Composable
fun FilterActionIndicator(
    action: FilterAction,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        BlockActionIcon(action)
        RingActionIcon(action)
        NotificationActionIcon(action)
        CallLogActionIcon(action)
    }
}

/**
 * Only tests for null, so any explicit setting, including false or BlockType.None, gets the
 * primary color while a system default is drawn in the muted outline color.
 */
@Composable
fun statusColor(status: Any?): Color = when (status) {
    null -> MaterialTheme.colorScheme.outline
    else -> MaterialTheme.colorScheme.primary
}

/**
 * Icon and description for the block setting; both null and BlockType.None use the phone-enabled
 * icon and differ only in tint and content description.
 */
@Composable
fun BlockActionIcon(action: FilterAction) {
    val res = when (action.block) {
        null -> R.drawable.ic_m3_phone_enabled
        BlockType.Ignore -> R.drawable.ic_m3_phone_missed
        BlockType.HangUp -> R.drawable.ic_m3_phone_cancel
        BlockType.None -> R.drawable.ic_m3_phone_enabled
    }

    Icon(
        painter = painterResource(res),
        contentDescription = stringResource(
            when (action.block) {
                null -> R.string.filter_action_system_default_description
                BlockType.Ignore -> R.string.filter_action_block_ignore_description
                BlockType.HangUp -> R.string.filter_action_block_hangup_description
                BlockType.None -> R.string.filter_action_block_none_description
            }
        ),
        tint = statusColor(action.block)
    )
}

/**
 * Each of the three ring states gets its own icon; null also takes the outline tint and the
 * system-default description.
 */
@Composable
fun RingActionIcon(action: FilterAction) {
    val res = when (action.ring) {
        true -> R.drawable.ic_m3_mobile_sound
        false -> R.drawable.ic_m3_mobile_sound_off
        null -> R.drawable.ic_m3_mobile
    }

    Icon(
        painter = painterResource(res),
        contentDescription = stringResource(
            when (action.ring) {
                true -> R.string.filter_action_ring_on_description
                false -> R.string.filter_action_ring_off_description
                null -> R.string.filter_action_system_default_description
            }
        ),
        tint = statusColor(action.ring)
    )
}

@Composable
fun NotificationActionIcon(action: FilterAction) {
    val res = when (action.notification) {
        true -> R.drawable.ic_m3_notifications
        false -> R.drawable.ic_m3_notifications_off
        // Null reuses the icon for true, so the two can only be told apart by the outline tint and
        // the content description.
        null -> R.drawable.ic_m3_notifications
    }

    Icon(
        painter = painterResource(res),
        contentDescription = stringResource(
            when (action.notification) {
                true -> R.string.filter_action_notification_on_description
                false -> R.string.filter_action_notification_off_description
                null -> R.string.filter_action_system_default_description
            }
        ),
        tint = statusColor(action.notification)
    )
}

/**
 * Icon and description for the call-log setting; null uses a dashed bubble icon together with the
 * system-default description.
 */
@Composable
fun CallLogActionIcon(action: FilterAction) {
    val res = when (action.callLog) {
        true -> R.drawable.ic_m3_chat_bubble
        false -> R.drawable.ic_m3_chat_bubble_off
        null -> R.drawable.ic_m3_chat_dashed
    }

    Icon(
        painter = painterResource(res),
        contentDescription = stringResource(
            when (action.callLog) {
                true -> R.string.filter_action_call_log_on_description
                false -> R.string.filter_action_call_log_off_description
                null -> R.string.filter_action_system_default_description
            }
        ),
        tint = statusColor(action.callLog)
    )
}
