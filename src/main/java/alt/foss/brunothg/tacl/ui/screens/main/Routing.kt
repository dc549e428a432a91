/*
 * Builds the app's main navigation shell and its screens with Compose: a navigation suite whose
 * items switch between top-level routes of a NavHost, a list-detail screen for editing call
 * filters, a paged filter log, and a libraries screen. Each screen collects its view model's
 * uiState with the lifecycle and hands user actions back to the model as callbacks. On the filter
 * screen the current selection lives in the list-detail navigator's content key and is pushed into
 * the model whenever it changes. rememberScreenNavigation gives each destination a
 * ScreenNavigation whose back action exists only off the top level.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3AdaptiveApi::class)

package alt.foss.brunothg.tacl.ui.screens.main

import alt.foss.brunothg.tacl.R
import alt.foss.brunothg.tacl.bl.filter.CallFilter
import alt.foss.brunothg.tacl.bl.log.FilterLogEntry
import alt.foss.brunothg.tacl.bl.permission.AppPermissions
import alt.foss.brunothg.tacl.misc.LoadState
import alt.foss.brunothg.tacl.ui.components.filter.CallFilterEditor
import alt.foss.brunothg.tacl.ui.components.filter.CallFilterEditorUiState
import alt.foss.brunothg.tacl.ui.components.log.LogEntryListItem
import alt.foss.brunothg.tacl.ui.components.misc.LoadingListItem
import alt.foss.brunothg.tacl.ui.misc.Delayed
import alt.foss.brunothg.tacl.ui.misc.rememberPermissionRequestLauncher

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ListDetailPaneScaffoldRole
import androidx.compose.material3.adaptive.navigation.NavigableListDetailPaneScaffold
import androidx.compose.material3.adaptive.navigation.rememberListDetailPaneScaffoldNavigator
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteItem
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScaffold
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Shows the libraries pane under a top bar with a back arrow. Inside a preview (inspection mode) a
 * preview view model is built instead of asking Hilt, so the screen renders without dependency
 * injection; the same default appears on the log and filter screens. The back arrow does nothing
 * when navigation.onBack is null.
 */
@Composable
fun LibrariesScreen(
    navigation: ScreenNavigation,
    model: LibrariesViewModel = if (LocalInspectionMode.current) buildPreviewLibrariesViewModel() else hiltViewModel<HiltLibrariesViewModel>(),
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, so the
    // state stops updating in the background and resumes with the latest value.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // The Scaffold padding goes to the pane so its content starts below the top bar instead of
    // under it.
    Scaffold(
        topBar = { LibrariesTopBar(onNavigateBack = { navigation.onBack?.invoke() }) },
    ) { padding ->
        LibrariesPane(model = model, uiState = uiState, modifier = Modifier.padding(padding))
    }
}

@Composable
fun LibrariesTopBar(onNavigateBack: () -> Unit) {
    TopAppBar(
        title = { Text(text = stringResource(R.string.screen_libraries_title)) },
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            titleContentColor = MaterialTheme.colorScheme.primary,
        ),
    )
}

/**
 * Turns the paging flow into lazy items and renders one row per entry. With zero items a single
 * full-size message row is shown instead. Before the first page arrives itemCount is also zero, so
 * the message shows during that time as well.
 */
@Composable
fun LogListPane(
    logEntries: Flow<PagingData<FilterLogEntry>>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    val entries = logEntries.collectAsLazyPagingItems()
    LazyColumn(modifier = modifier.fillMaxSize(), contentPadding = contentPadding) {
        if (entries.itemCount == 0) {
            // fillParentMaxSize stretches the only item to the LazyColumn's viewport, which lets
            // the Box centre the message on screen.
            item { LogListPaneNoItem(modifier = Modifier.fillParentMaxSize()) }
        } else {
            // Reading entries[index] tells the paging library which position is being shown, which
            // drives loading of further pages. It returns null for positions whose page is not
            // loaded yet.
            items(count = entries.itemCount) { index ->
                LogListPaneItem(entry = entries[index])
            }
        }
    }
}

/**
 * Every row, placeholder or not, ends with a divider, so rows keep the same separation while pages
 * load.
 */
@Composable
fun LogListPaneItem(entry: FilterLogEntry?, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // A null entry is a placeholder for a page that is still loading
        if (entry != null) {
            LogEntryListItem(entry = entry)
        } else {
            LoadingListItem()
        }
        HorizontalDivider()
    }
}

@Composable
fun LogListPaneNoItem(modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(text = stringResource(R.string.screen_log_no_data_message), textAlign = TextAlign.Center)
    }
}

/**
 * Shows the filter log with a clear action in the top bar. While the log source is loading a
 * progress indicator is wrapped in Delayed with 200 ms; once loaded, the paging flow inside
 * LoadState.Loaded is handed to LogListPane.
 */
@Composable
fun LogScreen(
    navigation: ScreenNavigation,
    model: LogViewModel = if (LocalInspectionMode.current) buildPreviewLogViewModel() else hiltViewModel<HiltLogViewModel>(),
) {
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val onClearLog = { model.clearLog() }
    Scaffold(
        topBar = { LogTopBar(onClearLog = onClearLog, onNavigateBack = { navigation.onBack?.invoke() }) },
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The when picks the branch from the current LoadState, so a change from Loading to
            // Loaded recomposes from the spinner to the list.
            when (val logEntries = uiState.logEntries) {
                is LoadState.Loading -> Delayed(200.milliseconds) { CircularProgressIndicator() }
                is LoadState.Loaded -> LogListPane(logEntries = logEntries.value)
            }
        }
    }
}

/**
 * The overflow menu's open flag is remembered inside the actions slot, so it survives
 * recomposition of the bar but belongs to this bar only. Tapping the icon opens the menu and the
 * menu's dismiss request closes it.
 */
@Composable
fun LogTopBar(onClearLog: () -> Unit, onNavigateBack: () -> Unit) {
    TopAppBar(
        title = { Text(text = stringResource(R.string.screen_log_topbar_title)) },
        navigationIcon = {
            IconButton(onClick = onNavigateBack) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            val expanded = remember { mutableStateOf(false) }
            IconButton(onClick = { expanded.value = true }) {
                Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
            }
            LogTopBarDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }, onClearLog = onClearLog)
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            titleContentColor = MaterialTheme.colorScheme.primary,
        ),
    )
}

@Composable
fun LogTopBarDropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, onClearLog: () -> Unit) {
    // The item closes the menu before calling onClearLog, so the menu is gone even if clearing
    // takes time or triggers recomposition.
    DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest) {
        DropdownMenuItem(
            text = { Text(text = stringResource(R.string.screen_log_topbar_dropdown_menu_rebuild_title)) },
            onClick = {
                onDismissRequest()
                onClearLog()
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = stringResource(R.string.screen_log_topbar_dropdown_menu_rebuild_description),
                )
            },
        )
    }
}

/**
 * Hosts the NavHost inside a navigation suite with one entry per NavItem. Switching items pops
 * back to the graph's start destination while saving the popped state, avoids a second copy of a
 * destination already on top, and restores saved state for the chosen item, so each item keeps its
 * own back stack across switches.
 */
@Composable
fun MainScaffold() {
    val navController = rememberNavController()
    // The current destination comes from the back stack as state, so the selected item updates on
    // every navigation, including back presses.
    val currentDestination = navController.currentBackStackEntryAsState().value?.destination
    val onNavigate: (NavItem) -> Unit = { item ->
        navController.navigate(item.route) {
            // Popping to the start destination keeps the back stack from growing with each item
            // switch; saveState keeps what was popped so restoreState can bring it back later.
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }
    // An item counts as selected when any destination in the current hierarchy has the item's
    // route class, so a screen inside a nested graph keeps its parent item highlighted.
    NavigationSuiteScaffold(
        navigationItems = {
            NavItem.entries.forEach { item ->
                TaclNavigationSuiteItem(
                    item = item,
                    selected = currentDestination?.hierarchy?.any { it.hasRoute(item.route::class) } == true,
                    onClick = { onNavigate(item) },
                )
            }
        },
    ) {
        TaclNavHost(navController = navController)
    }
}

/**
 * Shows the call filter editor for the given state with 8 dp padding, forwarding every edit to
 * onStateChange.
 */
@Composable
fun TaclDetailPane(
    state: CallFilterEditorUiState,
    onStateChange: (CallFilterEditorUiState) -> Unit,
    modifier: Modifier = Modifier,
) {
    CallFilterEditor(state, { onStateChange(it) }, modifier.padding(8.dp))
}

/**
 * Shows a save button only when there is editor state. For state whose isValid is false the button
 * is drawn at half opacity and a tap does nothing; for valid state a tap passes the state to
 * onSave.
 */
@Composable
fun TaclDetailPaneFAB(
    state: CallFilterEditorUiState?,
    onSave: (CallFilterEditorUiState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null state gives a null isValid, which is what hides the button entirely.
    val isValid = state?.isValid
    if (isValid != null) {
        FloatingActionButton(
            onClick = { if (isValid) onSave(state) },
            modifier = modifier.alpha(if (isValid) 1.0f else 0.5f),
        ) {
            Icon(imageVector = Icons.Filled.Save, contentDescription = stringResource(R.string.tacl_detail_fab_save_button_description))
        }
    }
}

@Composable
fun TaclDetailPaneNoItem(modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(text = stringResource(R.string.screen_tacl_no_selection_message), textAlign = TextAlign.Center)
    }
}

/**
 * Builds the detail pane: the filter for the current selection is looked up in the UI state and
 * shown together with the editor state, while the top bar handles back and delete and the floating
 * button saves the editor state.
 */
@Composable
fun TaclDetailPaneScaffold(
    state: TaclUiState,
    selection: CallFilterSelection,
    onSelect: (CallFilterSelection) -> Unit,
    onDelete: (CallFilterSelection) -> Unit,
    onSave: (CallFilterEditorUiState) -> Unit,
    onEditorChange: (CallFilterEditorUiState) -> Unit,
    modifier: Modifier = Modifier,
) {
    val selectedCallFilter = state.getSelectedCallFilter(selection)
    val editorState = state.editorState
    Scaffold(
        modifier = modifier,
        topBar = { TaclDetailPaneTopBar(selection = selection, onSelect = onSelect, onDelete = onDelete) },
        floatingActionButton = { TaclDetailPaneFAB(state = editorState, onSave = onSave) },
    ) { padding ->
        TaclScreenDetailContent(
            filter = selectedCallFilter,
            editorState = editorState,
            onUpdateEditorState = onEditorChange,
            contentPadding = padding,
        )
    }
}

/**
 * The back arrow appears only when something is selected and sets the selection to None through
 * onSelect. The overflow menu with delete appears only for an Edit selection, so a New selection
 * or no selection offers no delete.
 */
@Composable
fun TaclDetailPaneTopBar(
    selection: CallFilterSelection,
    onSelect: (CallFilterSelection) -> Unit,
    onDelete: (CallFilterSelection) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The menu's open flag is remembered per bar instance, so it resets when the bar leaves
    // composition.
    val showMenu = remember { mutableStateOf(false) }
    val onNavigateBack: (() -> Unit)? = if (selection !is CallFilterSelection.None) {
        { onSelect(CallFilterSelection.None) }
    } else {
        null
    }
    // Only existing entries can be deleted
    val onDeleteEntry: (() -> Unit)? = if (selection is CallFilterSelection.Edit) {
        { onDelete(selection) }
    } else {
        null
    }
    TopAppBar(
        title = { Text(text = stringResource(R.string.screen_tacl_topbar_title)) },
        modifier = modifier,
        navigationIcon = {
            if (onNavigateBack != null) {
                IconButton(onClick = onNavigateBack) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        actions = {
            if (onDeleteEntry != null) {
                IconButton(onClick = { showMenu.value = true }) {
                    Icon(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = stringResource(R.string.tacl_detail_topbar_dropdown_menu_description),
                    )
                }
                TaclDetailPaneTopBarDropdownMenu(
                    expanded = showMenu.value,
                    onDismissRequest = { showMenu.value = false },
                    onDelete = onDeleteEntry,
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            titleContentColor = MaterialTheme.colorScheme.primary,
        ),
    )
}

@Composable
fun TaclDetailPaneTopBarDropdownMenu(expanded: Boolean, onDismissRequest: () -> Unit, onDelete: () -> Unit) {
    DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest) {
        DropdownMenuItem(
            text = { Text(text = stringResource(R.string.tacl_detail_topbar_dropdown_menu_delete_entry_title)) },
            onClick = {
                onDismissRequest()
                onDelete()
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = stringResource(R.string.tacl_detail_topbar_dropdown_menu_delete_entry_description),
                )
            },
        )
    }
}

/**
 * Lists the filters or, when the list is empty, one full-size message row. Items are keyed by
 * filter id, so a row's remembered state such as its swipe state follows its filter when the list
 * changes; LazyColumn does not accept the same key twice, so ids in the list must be unique.
 */
@Composable
fun TaclListPane(
    callFilters: List<CallFilter>,
    selection: CallFilterSelection,
    onSelect: (CallFilterSelection) -> Unit,
    onDelete: (CallFilterSelection) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
) {
    LazyColumn(modifier = modifier.fillMaxSize(), contentPadding = contentPadding) {
        if (callFilters.isEmpty()) {
            item { TaclListPaneNoItem(modifier = Modifier.fillParentMaxSize()) }
        } else {
            items(callFilters, key = { it.id }) { filter ->
                TaclListPaneItem(filter = filter, selection = selection, onSelect = onSelect, onDelete = onDelete)
            }
        }
    }
}

@Composable
fun TaclListPaneFAB(onClick: () -> Unit, modifier: Modifier = Modifier) {
    FloatingActionButton(onClick = onClick, modifier = modifier) {
        Icon(imageVector = Icons.Filled.Add, contentDescription = stringResource(R.string.tacl_list_topbar_add_button_description))
    }
}

/**
 * A filter row that selects its filter for editing on tap and deletes it on swipe.
 */
@Composable
fun TaclListPaneItem(
    filter: CallFilter,
    selection: CallFilterSelection,
    onSelect: (CallFilterSelection) -> Unit,
    onDelete: (CallFilterSelection) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only an Edit selection with this filter's id highlights the row; New and None highlight
    // nothing.
    val selected = (selection as? CallFilterSelection.Edit)?.id?.let { filter.id == it } ?: false
    // Each row keeps its own swipe state; the list's key by id ties that state to the filter
    // rather than to the position.
    val dismissState = rememberSwipeToDismissBoxState()
    SwipeToDismissBox(
        state = dismissState,
        backgroundContent = {
            val color by animateColorAsState(
                if (dismissState.targetValue == SwipeToDismissBoxValue.EndToStart) MaterialTheme.colorScheme.errorContainer
                else Color.Transparent
            )
            Box(
                modifier = Modifier.fillMaxSize().background(color).padding(horizontal = 20.dp),
                contentAlignment = Alignment.CenterEnd,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_m3_delete),
                    contentDescription = stringResource(R.string.misc_action_delete),
                    tint = MaterialTheme.colorScheme.onErrorContainer,
                )
            }
        },
        modifier = modifier,
        onDismiss = { onDelete(CallFilterSelection.Edit(filter.id)) },
    ) {
        ListItem(
            headlineContent = { Text(text = filter.name) },
            modifier = Modifier.clickable { onSelect(CallFilterSelection.Edit(filter.id)) },
            colors = if (selected) {
                ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
            } else {
                ListItemDefaults.colors()
            },
        )
    }
}

@Composable
fun TaclListPaneNoItem(modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(text = stringResource(R.string.screen_tacl_no_data_message), textAlign = TextAlign.Center)
    }
}

/**
 * Builds the list pane with a top bar and an add button; the add button selects New, which opens
 * an empty editor in the detail pane.
 */
@Composable
fun TaclListPaneScaffold(
    state: TaclUiState,
    selection: CallFilterSelection,
    onSelect: (CallFilterSelection) -> Unit,
    onDelete: (CallFilterSelection) -> Unit,
    onShowLibraries: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = { TaclListPaneTopBar(onShowLibraries = onShowLibraries) },
        floatingActionButton = { TaclListPaneFAB(onClick = { onSelect(CallFilterSelection.New) }) },
    ) { padding ->
        // Nothing is listed while the filters load.
        (state.callFilters as? LoadState.Loaded)?.let { callFilters ->
            TaclListPane(
                callFilters = callFilters.value,
                selection = selection,
                onSelect = onSelect,
                onDelete = onDelete,
                contentPadding = padding,
            )
        }
    }
}

/**
 * The info icon opens the libraries screen. The warning icon is always shown and launches a
 * request for the call screening role.
 */
@Composable
fun TaclListPaneTopBar(modifier: Modifier = Modifier, onShowLibraries: () -> Unit) {
    val permission = AppPermissions.CallScreeningRole.definition
    val requestPermission = rememberPermissionRequestLauncher(permission)
    TopAppBar(
        title = { Text(text = stringResource(R.string.screen_tacl_topbar_title)) },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onShowLibraries) {
                Icon(imageVector = Icons.Filled.Info, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = requestPermission) {
                Icon(
                    imageVector = Icons.Filled.WarningAmber,
                    contentDescription = stringResource(R.string.tacl_list_topbar_missing_role_button_description),
                    tint = MaterialTheme.colorScheme.error,
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            titleContentColor = MaterialTheme.colorScheme.primary,
        ),
    )
}

@Composable
fun TaclNavHost(navController: NavHostController) {
    // The graph is built by mainNavGraph from the same controller, so its destinations can
    // navigate with it.
    NavHost(navController = navController, startDestination = Route.V_START, builder = mainNavGraph(navController))
}

/**
 * Wraps one NavItem as a navigation suite entry. A tap on the item already selected is ignored, so
 * reselecting does not navigate again. The label is omitted and the icon has no description when
 * the item has no matching resource.
 */
@Composable
fun TaclNavigationSuiteItem(item: NavItem, selected: Boolean, onClick: () -> Unit) {
    NavigationSuiteItem(
        selected = selected,
        onClick = { if (!selected) onClick() },
        icon = { Icon(painter = painterResource(item.iconRes), contentDescription = item.descriptionRes?.let { stringResource(it) }) },
        label = { item.labelRes?.let { Text(text = stringResource(it)) } },
    )
}

/**
 * Drives the call filter list-detail screen. The selection is whatever content key the scaffold
 * navigator currently holds. Selecting navigates the detail pane to the new key; deleting removes
 * the matching filter and then goes back if possible; saving turns the editor state into a filter,
 * saves it and goes back.
 */
@Composable
fun TaclScreen(
    navigation: ScreenNavigation,
    model: TaclViewModel = if (LocalInspectionMode.current) buildPreviewTaclViewModel() else hiltViewModel<HiltTaclViewModel>(),
) {
    // Navigator calls suspend, so callbacks launch them in a scope tied to this composition.
    val scope = rememberCoroutineScope()
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val navigator = rememberListDetailPaneScaffoldNavigator<CallFilterSelection>()
    // With no destination or no content key the selection is None, which shows the empty detail
    // message.
    val selection = navigator.currentDestination?.contentKey ?: CallFilterSelection.None

    // Keyed on the selection, the effect runs again on each change, so the model's selection
    // follows back presses as well as taps.
    LaunchedEffect(selection) {
        model.updateSelection(selection)
    }

    val onSelect: (CallFilterSelection) -> Unit = { newSelection ->
        scope.launch { navigator.navigateTo(ListDetailPaneScaffoldRole.Detail, newSelection) }
    }
    // The parameter is the selection to delete, which can come from a swiped row rather than the
    // current detail pane. If the UI state has no filter for it, as for New or None, nothing is
    // deleted and no navigation happens.
    val onDelete: (CallFilterSelection) -> Unit = { selection ->
        uiState.getSelectedCallFilter(selection)?.let { filter ->
            model.deleteCallFilter(filter)
            // Back navigation is checked first because the navigator may have nowhere to go back
            // to, for example when both panes are shown side by side.
            scope.launch { if (navigator.canNavigateBack()) navigator.navigateBack() }
        }
    }
    // Saving always navigates back, so the detail pane closes after the filter is stored.
    val onSave: (CallFilterEditorUiState) -> Unit = { editorState ->
        model.saveCallFilter(editorState.toCallFilter())
        scope.launch { navigator.navigateBack() }
    }

    NavigableListDetailPaneScaffold(
        navigator = navigator,
        listPane = {
            AnimatedPane {
                TaclListPaneScaffold(
                    state = uiState,
                    selection = selection,
                    onSelect = onSelect,
                    onDelete = onDelete,
                    onShowLibraries = { navigation.onGoTo(Route.Settings.Libraries) },
                )
            }
        },
        detailPane = {
            AnimatedPane {
                TaclDetailPaneScaffold(
                    state = uiState,
                    selection = selection,
                    onSelect = onSelect,
                    onDelete = onDelete,
                    onSave = onSave,
                    onEditorChange = { model.updateEditorState(it) },
                )
            }
        },
    )
}

/**
 * Builds one ScreenNavigation per back stack entry and keeps it until the controller or entry
 * changes. A destination is top level when its route is a NavItem route, or when it is the start
 * destination of a graph whose route is a NavItem route. Only destinations that are not top level
 * and have an earlier back stack entry get a back action.
 */
@Composable
fun rememberScreenNavigation(navController: NavHostController, entry: NavBackStackEntry): ScreenNavigation =
    remember(navController, entry) {
        val destination = entry.destination
        // Top level destinations of the navigation suite offer no back navigation
        val isTopLevel = NavItem.entries.any { item ->
            destination.hasRoute(item.route::class) ||
                (destination.parent?.hasRoute(item.route::class) == true &&
                    destination.parent?.startDestinationId == destination.id)
        }
        // Both checks run when the value is remembered, so the back action reflects the back stack
        // at that time; a top-level start screen such as the one opened by an item switch gets no
        // back arrow.
        val navigateBack: (() -> Unit)? = if (!isTopLevel && navController.previousBackStackEntry != null) {
            { navController.navigateUp() }
        } else {
            null
        }
        // Forward navigation goes straight to the given route without the pop, single-top or
        // restore options the navigation suite uses, so it pushes onto the current back stack.
        ScreenNavigation({ route: Route -> navController.navigate(route) }, navigateBack)
    }
