/*
 * Builds the settings screen as a scrolling list of rows inside a scaffold, whose top bar leads
 * back and whose libraries row navigates to Route.Settings.Libraries. The call region and log size
 * rows each collect a uiState flow from their view model. Tapping either row asks the view model
 * to show its editor, and OK writes the edited value back before asking for the dialog to close.
 * The two editor dialogs hold no state: their text and selection come from the state passed in,
 * and every change is sent up through onStateChange. The two permission rows show a warning icon
 * while their permission is not granted when the row composes.
 */
package alt.foss.brunothg.tacl.ui.screens.main.settings

import alt.foss.brunothg.tacl.R
import alt.foss.brunothg.tacl.bl.permission.AppPermissions
import alt.foss.brunothg.tacl.misc.LoadState
import alt.foss.brunothg.tacl.ui.components.misc.AppInfoSection
import alt.foss.brunothg.tacl.ui.components.misc.SimpleDialog
import alt.foss.brunothg.tacl.ui.components.settings.CallRegionEditorSelectionListItemContent
import alt.foss.brunothg.tacl.ui.components.settings.CallRegionEditorUiState
import alt.foss.brunothg.tacl.ui.misc.rememberPermissionRequestLauncher
import alt.foss.brunothg.tacl.ui.screens.main.Route
import alt.foss.brunothg.tacl.ui.screens.main.ScreenNavigation
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import java.util.Locale

@Composable
fun SettingsScreen(navigation: ScreenNavigation) {
    // onBack is nullable and is invoked only when set, so the arrow does nothing when no back
    // target is given; the scaffold padding keeps the first rows from being drawn under the top
    // bar.
    Scaffold(
        topBar = { SettingsTopBar { navigation.onBack?.invoke() } },
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // Each row is its own lazy item in a fixed order, so a row is composed only once it
            // scrolls into view.
            item {
                AppInfoSettingsItem()
            }

            item {
                CallRegionSettingsItem()
            }

            item {
                CallScreeningSettingsItem()
            }

            item {
                LogMaxSizeSettingsItem()
            }

            item {
                // The row only reports the click; the route is chosen here, so LibrariesItem knows
                // nothing about navigation.
                LibrariesItem {
                    navigation.onGoTo(Route.Settings.Libraries)
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsTopBar(onNavigateBack: () -> Unit) {
    // Container and title colors are taken from MaterialTheme.colorScheme, so the bar follows
    // whatever color scheme the theme provides.
    TopAppBar(
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            titleContentColor = MaterialTheme.colorScheme.primary,
        ),
        title = {
            Text(text = stringResource(R.string.title_settings))
        },
        navigationIcon = {
            IconButton(
                onClick = onNavigateBack
            ) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CallRegionSettingsItem(
    modifier: Modifier = Modifier,
    // Previews get a fake view model instead of the Hilt one
    viewModel: CallRegionSettingsViewModel = if (LocalInspectionMode.current) {
        FakeCallRegionSettingsViewModel()
    } else {
        hiltViewModel<HiltCallRegionSettingsViewModel>()
    },
) {
    // The by delegate reads the collected State, so each new uiState the view model emits
    // recomposes this row; collection pauses while the lifecycle is below STARTED.
    val uiState: CallRegionSettingsUiState by viewModel.uiState.collectAsStateWithLifecycle()
    // This permission is only reported through the warning icon; tapping the row opens the editor
    // and does not request it.
    val permission = AppPermissions.ReadPhoneStatePermission.definition

    ListItem(
        modifier = modifier.clickable {
            // Opening only asks the view model; the dialog appears once an emitted state has
            // isEditorVisible set.
            viewModel.onDialogVisibilityChange(true)
        },
        headlineContent = {
            Text(text = stringResource(R.string.settings_call_region))
        },
        supportingContent = {
            Text(text = stringResource(R.string.settings_call_region_description))
        },
        trailingContent = {
            val context = LocalContext.current
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The saved region, or the auto-detect label when none is saved.
                val callRegion = (uiState.callRegion as? LoadState.Loaded)?.let {
                    it.value ?: stringResource(R.string.screen_settings_call_region_auto_detect_label)
                }
                // While the region is not Loaded the text is empty, so the auto-detect label
                // appears only once a null value has actually loaded; for example, Loaded with DE
                // shows DE.
                Text(text = callRegion ?: "")
                Spacer(modifier = Modifier.width(4.dp))

                if (!permission.isGranted(context)) {
                    // The tooltip is anchored to the left of the icon, the side away from the
                    // trailing screen edge.
                    TooltipBox(
                        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(
                            TooltipAnchorPosition.Left
                        ),
                        tooltip = {
                            PlainTooltip {
                                Text(text = stringResource(R.string.msg_missing_permissions))
                            }
                        },
                        state = rememberTooltipState(),
                    ) {
                        // The contentDescription repeats the tooltip message, so a screen reader
                        // gets it without the tooltip being opened.
                        Icon(
                            imageVector = Icons.Outlined.WarningAmber,
                            contentDescription = stringResource(R.string.msg_missing_permissions),
                            tint = MaterialTheme.colorScheme.error,
                        )
                    }
                }
            }
        },
    )

    // The dialog lives only as long as the view model reports the editor as visible. Closing it is
    // the view model's job through onDialogVisibilityChange; OK stores a valid region first, an
    // empty one for auto-detect.
    if (uiState.isEditorVisible) {
        val editorState = uiState.editorState
        // When editorState.isValid is false onSave does nothing, so OK leaves the dialog open with
        // the current filter and pick.
        CallRegionSettingsEditorDialog(
            state = editorState,
            onStateChange = viewModel::onEditorStateChange,
            onDismiss = { viewModel.onDialogVisibilityChange(false) },
            onSave = {
                if (editorState.isValid) {
                    viewModel.onCallRegionChange(editorState.callRegion ?: "")
                    viewModel.onDialogVisibilityChange(false)
                }
            }
        )

    }
}

/**
 * Stateless: it holds no text of its own, and every keystroke and pick goes back through
 * onStateChange.
 */
@Composable
fun CallRegionSettingsEditorDialog(
    state: CallRegionEditorUiState,
    onStateChange: (CallRegionEditorUiState) -> Unit,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
) {
    // The field filters the list of regions below it, auto-detect first. Cancel and outside taps
    // both go to onDismiss, so they end the edit the same way.
    SimpleDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(text = stringResource(R.string.settings_call_region))
        },
        buttons = listOf(
            {
                // String.uppercase() is locale-independent, so both labels are uppercased the same
                // way on every device language.
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(R.string.misc_cancel).uppercase())
                }
            },
            {
                TextButton(
                    onClick = onSave,
                ) {
                    Text(text = stringResource(R.string.misc_ok).uppercase())
                }
            },
        ),
        text = {
            val regions = remember(state.filter) {
                // The null entry is always first, whatever the filter. Each code becomes a
                // country-only Locale and is kept when the code or its display name in the default
                // locale contains the filter: with filter ger, DE stays through Germany under an
                // English default locale, and an empty filter keeps every region because any
                // string contains the empty string.
                listOf(null) + state.regions.map { Locale("", it) }.filter {
                    it.country.contains(state.filter, ignoreCase = true) ||
                        it.displayCountry.contains(state.filter, ignoreCase = true)
                }
            }
            Column {
                // Typing sends a copy of the whole state with only filter replaced, so the regions
                // and the current pick pass through unchanged.
                OutlinedTextField(
                    value = state.filter,
                    onValueChange = { onStateChange(state.copy(filter = it)) },
                    label = { Text(text = stringResource(R.string.settings_call_region)) },
                    singleLine = true,
                )
                LazyColumn {
                    // The item content gets the same filtered list as the index count, so index it
                    // lines up with regions, index 0 being the null entry.
                    val itemContent = CallRegionEditorSelectionListItemContent(regions, onStateChange, state)
                    items(regions.size) { itemContent(this, it) }
                }
            }
        },
    )
}

@Composable
fun LogMaxSizeSettingsItem(
    modifier: Modifier = Modifier,
    // Previews get a fake view model instead of the Hilt one
    viewModel: LogMaxSizeSettingsViewModel = if (LocalInspectionMode.current) {
        FakeLogMaxSizeSettingsViewModel()
    } else {
        hiltViewModel<HiltLogMaxSizeSettingsViewModel>()
    },
) {
    val uiState: LogMaxSizeSettingsUiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The trailing text shows the stored size as a plain number, so a Loaded value of 500 shows
    // 500; it stays empty while not Loaded or when the loaded value is null.
    ListItem(
        modifier = modifier.clickable {
            viewModel.onDialogVisibilityChange(true)
        },
        headlineContent = {
            Text(text = stringResource(R.string.settings_log_max_size))
        },
        supportingContent = {
            Text(text = stringResource(R.string.settings_log_max_size_description))
        },
        trailingContent = {
            Text(text = (uiState.logMaxSize as? LoadState.Loaded)?.value?.toString() ?: "")
        },
    )

    // Unlike the call region row, the dialog gets the whole uiState, and onStateChange forwards
    // only editorValue to the view model, so any other field changed in the dialog's copy is
    // dropped.
    if (uiState.isEditorVisible) {
        LogMaxSizeSettingsEditorDialog(
            state = uiState,
            onStateChange = { viewModel.onEditorValueChange(it.editorValue) },
            onDismiss = { viewModel.onDialogVisibilityChange(false) },
            onSave = {
                // Only a valid size is stored; an invalid one keeps the dialog open.
                if (uiState.isValid) {
                    viewModel.onLogMaxSizeChange(uiState.editorIntValue)
                    viewModel.onDialogVisibilityChange(false)
                }
            }
        )

    }
}

/**
 * Stateless like the call region editor, and it adds inline error display driven by
 * isValid.
 */
@Composable
fun LogMaxSizeSettingsEditorDialog(
    state: LogMaxSizeSettingsUiState,
    onStateChange: (LogMaxSizeSettingsUiState) -> Unit,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
) {
    SimpleDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(text = stringResource(R.string.settings_log_max_size))
        },
        buttons = listOf(
            {
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(R.string.misc_cancel).uppercase())
                }
            },
            {
                TextButton(
                    onClick = onSave,
                ) {
                    Text(text = stringResource(R.string.misc_ok).uppercase())
                }
            },
        ),
        text = {
            Column {
                // The red outline comes from the same isValid flag that shows the message below
                // and that onSave checks, so a field marked in error is one that OK will not
                // store.
                OutlinedTextField(
                    value = state.editorValue,
                    onValueChange = { onStateChange(state.copy(editorValue = it)) },
                    label = { Text(text = stringResource(R.string.settings_log_max_size)) },
                    singleLine = true,
                    suffix = { Text(text = stringResource(R.string.settings_sizeSuffix)) },
                    isError = !state.isValid,
                )

                if (!state.isValid) {
                    Text(
                        text = stringResource(R.string.settings_log_max_size_invalid),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.error,
                    )
                }

            }
        },
    )
}

@Composable
fun CallScreeningSettingsItem(modifier: Modifier = Modifier) {
    val permission = AppPermissions.CallScreeningRole.definition
    val requestPermissions = rememberPermissionRequestLauncher(permission)

    // The tap calls the launcher without checking isGranted first; the icon check below does not
    // gate the request.
    ListItem(
        modifier = modifier.clickable {
            requestPermissions()
        },
        headlineContent = {
            Text(text = stringResource(R.string.settings_call_screening_role))
        },
        supportingContent = {
            Text(text = stringResource(R.string.settings_call_screening_role_description))
        },
        trailingContent = {
            val context = LocalContext.current
            if (!permission.isGranted(context)) {
                // Unlike the call region row this warning has no tooltip, so its meaning is only
                // exposed through the contentDescription.
                Icon(
                    imageVector = Icons.Outlined.WarningAmber,
                    contentDescription = stringResource(R.string.msg_missing_permissions),
                    tint = MaterialTheme.colorScheme.error,
                )
            }
        },
    )
}

@Composable
fun LibrariesItem(onOpenLibraries: () -> Unit) {
    // This row takes no modifier, so the list cannot add padding or other modifiers to it as it
    // can for the other rows.
    ListItem(
        modifier = Modifier.clickable {
            onOpenLibraries()
        },
        headlineContent = {
            Text(text = stringResource(R.string.settings_open_source_libraries))
        },
        supportingContent = {
            Text(text = stringResource(R.string.settings_open_source_libraries_description))
        },
    )
}

@Composable
fun AppInfoSettingsItem(modifier: Modifier = Modifier) {
    // Only wraps AppInfoSection and forwards the modifier, so the section can sit in the settings
    // list alongside the other rows.
    AppInfoSection(
        modifier = modifier,
    )
}
