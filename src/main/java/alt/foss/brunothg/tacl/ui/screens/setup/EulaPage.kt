/*
 * Runs a multi-page setup flow in Compose. SetupScaffold collects the view model's UI state and
 * shows a spinner while the pages load. Once loaded, an empty list finishes the flow at once;
 * otherwise it shows SetupSurface, which stacks a progress bar, the pager and the back/forward
 * buttons around one shared PagerState. Each page gets a PageUiState and, while it is the active
 * page, reports readiness through onReady; that value is passed on to viewModel.onReady. The
 * state's isReady flag then gates the forward button and swiping, and forward on the last page
 * calls the start path that ends setup.
 */
package alt.foss.brunothg.tacl.ui.screens.setup

import alt.foss.brunothg.tacl.R
import alt.foss.brunothg.tacl.bl.permission.AppPermissions
import alt.foss.brunothg.tacl.misc.LoadState
import alt.foss.brunothg.tacl.ui.misc.Delayed
import alt.foss.brunothg.tacl.ui.misc.PermissionIndicator
import alt.foss.brunothg.tacl.ui.misc.rememberPermissionRequestLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.plus
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.launch

@Composable
fun CallScreeningServiceRequest() {
    // In inspection mode a plain unchecked switch is drawn, so no permission launcher or indicator
    // is built for a preview.
    val inspectionMode = LocalInspectionMode.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.setup_page_permissions_request_call_screening_service),
            modifier = Modifier
                .padding(end = 10.dp)
        )
        if (inspectionMode) {
            Switch(
                checked = false,
                onCheckedChange = {}
            )
        } else {
            // The switch is always drawn unchecked. Toggling it only fires the request launcher
            // built for the call screening role definition.
            val permission = AppPermissions.CallScreeningRole.definition
            val request = rememberPermissionRequestLauncher(permission)
            PermissionIndicator(setOf(permission)) {
                Switch(
                    checked = false,
                    onCheckedChange = { request() }
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EulaPage(
    state: PageUiState,
) {
    val inspectionMode = LocalInspectionMode.current
    // Resources are read here, during composition, because the raw license file is opened inside
    // the remember block below.
    val resources = LocalResources.current
    val scrollState = rememberScrollState()
    // Ready once the text has been scrolled to the end
    val eulaReady by remember { derivedStateOf { !scrollState.canScrollForward } }
    // This is a separate state so the license text can scroll sideways. With horizontalScroll its
    // width is unbounded, so long lines keep their layout instead of wrapping.
    val licenseScrollState = rememberScrollState()
    // The remember has no key, so the raw license resource is read into one string only once while
    // this page stays composed. The use block closes the stream afterwards. In inspection mode a
    // fixed placeholder is used instead.
    val licenseText = remember {
        if (inspectionMode) {
            "License"
        } else {
            resources.openRawResource(R.raw.license).use { inputStream ->
                inputStream.bufferedReader().readText()
            }
        }
    }

    // The effect reruns when the page becomes active or readiness flips. Only the active page
    // reports, so a neighbouring page that the pager keeps composed cannot overwrite it. Example:
    // the user reaches the end, canScrollForward turns false, eulaReady turns true, and
    // onReady(true) is sent. Content shorter than the screen is ready at once.
    LaunchedEffect(state.isActive, eulaReady) {
        if (state.isActive) {
            state.onReady(eulaReady)
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize(fraction = 1f)
    ) {
        TopAppBar(
            title = { Text(stringResource(R.string.setup_page_eula_title)) },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                titleContentColor = MaterialTheme.colorScheme.primary,
            ),
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(PaddingValues(horizontal = 16.dp) + PaddingValues(top = 16.dp))
                .fillMaxSize(fraction = 1f)
        ) {
            Text(
                text = stringResource(R.string.setup_page_eula_content),
                fontFamily = FontFamily.Monospace
            )
            HorizontalDivider(
                modifier = Modifier
                    .padding(vertical = 20.dp)
            )
            Text(
                text = licenseText,
                fontFamily = FontFamily.Monospace,
                modifier = Modifier.horizontalScroll(licenseScrollState)
            )
        }
    }
}

/**
 * The launcher background and foreground drawables are layered in a 140 dp rounded square, centred
 * in a 180 dp box. The square spans 20 to 160 dp, so the 64 dp badge at the bottom end (116 to 180
 * dp) overlaps its corner by 44 dp.
 */
@Composable
fun MainImage() {
    Box(
        modifier = Modifier.size(180.dp),
        contentAlignment = Alignment.Center
    ) {
        // Adaptive Icon Preview
        Box(
            modifier = Modifier
                .size(140.dp)
                .clip(RoundedCornerShape(32.dp))
                .background(MaterialTheme.colorScheme.primaryContainer),
            contentAlignment = Alignment.Center
        ) {
            // Background Layer
            Image(
                painter = painterResource(id = R.drawable.ic_launcher_background),
                contentDescription = stringResource(R.string.app_name),
                modifier = Modifier.fillMaxSize()
            )
            // Foreground Layer
            Image(
                painter = painterResource(id = R.drawable.ic_launcher_foreground),
                contentDescription = stringResource(R.string.app_name),
                modifier = Modifier.fillMaxSize()
            )
        }

        // Start Badge in bottom right
        Box(
            modifier = Modifier
                .size(64.dp)
                .align(Alignment.BottomEnd)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.tertiary),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_m3_rocket_launch),
                contentDescription = stringResource(R.string.misc_action_start),
                modifier = Modifier.size(32.dp),
                tint = MaterialTheme.colorScheme.onTertiary
            )
        }
    }
}

@Composable
fun PagerNavButtons(
    state: SetupUiState,
    pagerState: PagerState,
    onStart: () -> Unit,
    modifier: Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    // These are lambdas, so each call reads the pager and state at that moment rather than a value
    // captured at composition.
    val hasPrevious = { pagerState.currentPage > 0 }
    // Moving forward depends only on the readiness flag in SetupUiState, not on the page index.
    val hasNext = { state.isReady }
    // Moves to the next page, or starts once the last page is reached
    val onNext: () -> Unit = {
        if (hasNext()) {
            // On the last index, forward starts instead of scrolling. Example: with pageCount 3
            // and currentPage 2, 2 >= 2, so onStart runs.
            if (pagerState.currentPage >= pagerState.pageCount - 1) {
                onStart()
            } else {
                // animateScrollToPage suspends, so it runs in the composition-bound scope. The
                // target is computed from the current page when the click happens.
                coroutineScope.launch {
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        }
    }
    val onPrevious: () -> Unit = {
        if (hasPrevious()) {
            coroutineScope.launch {
                pagerState.animateScrollToPage(pagerState.currentPage - 1)
            }
        }
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (hasPrevious()) {
            OutlinedIconButton(
                onClick = onPrevious
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.misc_action_back)
                )
            }
        } else {
            // This keeps a child at the start, so SpaceBetween still pushes the forward button to
            // the end when no back button is shown.
            Spacer(Modifier.width(1.dp))
        }

        FilledIconButton(
            onClick = onNext,
            enabled = hasNext()
        ) {
            // This is the same last-page test as in onNext, so the rocket icon appears exactly
            // where a click would start.
            if (pagerState.currentPage >= pagerState.pageCount - 1) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_m3_rocket_launch),
                    contentDescription = stringResource(R.string.misc_action_start)
                )
            } else {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                    contentDescription = stringResource(R.string.misc_action_next)
                )
            }
        }
    }
}

@Composable
fun PagerProgress(
    pagerState: PagerState,
    modifier: Modifier
) {
    // The lambdas are read inside the progress lambda, so the indicator follows page changes as
    // they happen.
    val pageCount = { pagerState.pageCount }
    val currentPage = { pagerState.currentPage }
    // With zero pages the division would be 0/0f, giving NaN, so the bar is skipped.
    if (pageCount() > 0) {
        LinearProgressIndicator(
            progress = { currentPage() / pageCount().toFloat() },
            modifier = modifier,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PermissionsPage(state: PageUiState) {
    val scrollState = rememberScrollState()

    // This page reports ready as soon as it is active, whether or not the permission was granted.
    LaunchedEffect(state.isActive) {
        if (state.isActive) {
            state.onReady(true)
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxSize(fraction = 1f)
    ) {

        TopAppBar(
            title = { Text(stringResource(R.string.setup_page_permissions_title)) },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                titleContentColor = MaterialTheme.colorScheme.primary,
            ),
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(PaddingValues(horizontal = 16.dp) + PaddingValues(top = 16.dp))
                .verticalScroll(scrollState)
                .fillMaxSize(fraction = 1f)
        ) {
            Text(stringResource(R.string.setup_page_permissions_intro))
            Spacer(Modifier.padding(15.dp))
            CallScreeningServiceRequest()
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrivacyPolicyPage(state: PageUiState) {
    val scrollState = rememberScrollState()
    // Ready once the text has been scrolled to the end
    val eulaReady by remember { derivedStateOf { !scrollState.canScrollForward } }

    // Readiness follows the scroll position, as on the EULA page; this page has no second scroll
    // state or raw text.
    LaunchedEffect(state.isActive, eulaReady) {
        if (state.isActive) {
            state.onReady(eulaReady)
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxSize(fraction = 1f)
    ) {

        TopAppBar(
            title = { Text(stringResource(R.string.setup_page_privacy_policy_title)) },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                titleContentColor = MaterialTheme.colorScheme.primary,
            ),
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(PaddingValues(horizontal = 16.dp) + PaddingValues(top = 16.dp))
                .fillMaxSize(fraction = 1f)
        ) {
            Text(
                text = stringResource(R.string.setup_page_privacy_policy_content),
                fontFamily = FontFamily.Monospace
            )
        }
    }
}

@Composable
fun SetupPager(
    state: SetupUiState,
    pagerState: PagerState,
    onTransition: (SetupPage, Boolean) -> Unit,
    modifier: Modifier,
) {
    // While loading, pages falls back to an empty list. The pager only asks for indices below
    // pagerState.pageCount, which SetupScaffold takes from the same pages list. So pages[page]
    // stays in range as long as both read the same state.
    val pages = when (val pagesState = state.pages) {
        is LoadState.Loaded -> pagesState.value
        LoadState.Loading -> null
    } ?: emptyList()

    val currentPage = { pagerState.currentPage }
    HorizontalPager(
        state = pagerState,
        userScrollEnabled = state.isReady,
        modifier = modifier
    ) { page ->
        SetupScaffoldPage(
            page = pages[page],
            isActive = currentPage() == page,
            onTransition = onTransition,
        )
    }
}

/**
 * Shows [page] and reports its readiness through [onTransition].
 */
@Composable
fun SetupScaffoldPage(
    page: SetupPage,
    isActive: Boolean,
    onTransition: (SetupPage, Boolean) -> Unit,
) {
    // The remembered ready callback is rebuilt only when onTransition or the page changed;
    // otherwise the page gets the same instance.
    val onReady = remember(onTransition, page) { { ready: Boolean -> onTransition(page, ready) } }
    // A new PageUiState is built on each recomposition, but it carries the remembered onReady, so
    // the callback instance stays the same.
    page.content(PageUiState(onReady, isActive))
}

@Composable
fun SetupScaffold(
    viewModel: SetupViewModel = if (LocalInspectionMode.current) PreviewSetupViewModel() else hiltViewModel<HiltSetupViewModel>(),
    onFinished: () -> Unit = {},
) {
    // uiState updates only while the lifecycle is at least started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The count lambda reads uiState each time it is called, so the pager's page count follows the
    // loaded list. It is 0 while loading.
    val pagerState = rememberPagerState {
        when (val pagesState = uiState.pages) {
            is LoadState.Loaded -> pagesState.value.size
            is LoadState.Loading -> 0
        }
    }
    // The page argument is ignored. Only the flag reaches the view model, so readiness is one
    // value for the whole flow, set by whichever page reported last.
    val onTransition: (SetupPage, Boolean) -> Unit = { page, ready ->
        viewModel.onReady(ready)
    }
    // Marks setup done in the view model before handing control to the caller's onFinished. Both
    // the last-page forward button and an empty page list use this path.
    val onStart = {
        viewModel.onDone()
        onFinished()
    }

    when (val pagesState = uiState.pages) {
        is LoadState.Loading -> Delayed(200.milliseconds) {
            CircularProgressIndicator()
        }

        is LoadState.Loaded -> {
            val pages = pagesState.value
            // The effect is keyed on the list, so an empty list triggers onStart once per loaded
            // list rather than on every recomposition. Nothing is drawn in that case.
            LaunchedEffect(pages) {
                if (pages.isEmpty()) {
                    onStart()
                }
            }
            if (pages.isNotEmpty()) {
                SetupSurface(uiState, pagerState, onStart, onTransition)
            }
        }
    }
}

@Composable
fun SetupSurface(
    state: SetupUiState,
    pagerState: PagerState,
    onStart: () -> Unit,
    onTransition: (SetupPage, Boolean) -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(1f)
    ) {
        Column {
            PagerProgress(pagerState, Modifier.fillMaxWidth())
            // weight(1f) gives the pager all the height left between the progress bar and the
            // button row.
            SetupPager(state, pagerState, onTransition, Modifier.weight(1f))
            PagerNavButtons(
                state,
                pagerState,
                onStart,
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            )
        }
    }
}

@Composable
fun WelcomePage(state: PageUiState) {
    // The welcome page reports ready as soon as it becomes active, so forward is enabled straight
    // away.
    LaunchedEffect(state.isActive) {
        if (state.isActive) {
            state.onReady(true)
        }
    }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize(fraction = 1f)
    ) {

        MainImage()

        Spacer(Modifier.height(40.dp))

        Text(
            stringResource(R.string.setup_page_welcome_heading),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineLarge.copy(
                fontWeight = FontWeight.Bold,
            )
        )

        Text(
            stringResource(R.string.setup_page_welcome_heading_sub),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall
        )

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(R.string.setup_page_welcome_info),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
