/*
 * A searchable list of the app's libraries with a licence dialog. LibrariesPane loads the bundled
 * data into the view model on first show, then renders the filteredLibraries of the uiState it is
 * given. Each search edit goes to the model, and the filtered list comes back only through that
 * state. Tapping a row stores its uniqueId, and the dialog shows only while that id is found in
 * the current filtered list. A preview model supplies a fixed loaded state.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import alt.foss.brunothg.tacl.R
import alt.foss.brunothg.tacl.misc.LoadState
import alt.foss.brunothg.tacl.ui.components.misc.FilterBar
import alt.foss.brunothg.tacl.ui.misc.Delayed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.ui.compose.LibraryDefaults
import com.mikepenz.aboutlibraries.ui.compose.style.defaultVariantColors
import com.mikepenz.aboutlibraries.ui.compose.style.librariesStyle

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The libraries the app is built with, from res/raw/aboutlibraries.json, with a search field and a
 * licence dialog for each.
 */
@Composable
fun LibrariesPane(model: LibrariesViewModel, uiState: LibrariesUiState, modifier: Modifier = Modifier) {
    val resources = LocalResources.current
    // The data file is read once for each view model that has not got it yet.
    LaunchedEffect(model) {
        // Reads the model's current state rather than the uiState parameter, so a model that
        // already has data skips the read. The effect restarts only when a different model is
        // passed.
        if (model.uiState.value.filteredLibraries is LoadState.Loading) {
            // The raw file is read whole into one string, with the reader closed by use.
            // Libs.Builder then parses it before the loaded result is handed to the model.
            val json = resources.openRawResource(R.raw.aboutlibraries).bufferedReader().use { it.readText() }
            model.onRawLibrariesChange(LoadState.Loaded(Libs.Builder().withJson(json).build()))
        }
    }
    // Holds the uniqueId of the library whose dialog is open, or null. Because it is saveable, an
    // open dialog reopens after recreation.
    var openLibrary by rememberSaveable { mutableStateOf<String?>(null) }

    Column(modifier = modifier) {
        FilterBar(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            label = stringResource(R.string.screen_libraries_search_label),
            onChange = model::onSearchQueryChange,
        )
        // While loading, the spinner appears only if loading lasts longer than 200 ms.
        when (val libraries = uiState.filteredLibraries) {
            is LoadState.Loading -> Delayed(200.milliseconds) { CircularProgressIndicator() }
            is LoadState.Loaded -> LazyColumn {
                // Keys are the libraries' uniqueIds, which must be distinct because a lazy list
                // rejects duplicate keys. The shared content type lets any row's composition be
                // reused for another.
                items(
                    libraries.value.libraries,
                    key = { it.uniqueId },
                    contentType = { "library" },
                ) { library ->
                    ListItem(
                        headlineContent = { Text(text = library.name) },
                        supportingContent = { Text(text = library.developers.mapNotNull { it.name }.joinToString()) },
                        trailingContent = { Text(text = library.licenses.joinToString { it.name }) },
                        modifier = Modifier.clickable { openLibrary = library.uniqueId },
                    )
                }
            }
        }
    }

    // The open library is looked up in the filtered list. A search that hides it therefore closes
    // the dialog while openLibrary keeps its id, and clearing the search shows the dialog again.
    val library = (uiState.filteredLibraries as? LoadState.Loaded)?.value?.libraries?.firstOrNull { it.uniqueId == openLibrary }
    if (library != null) {
        // The dialog's surface takes the container colour and its text the supporting colour.
        val colors = ListItemDefaults.colors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            supportingColor = MaterialTheme.colorScheme.onSurface,
            trailingIconColor = MaterialTheme.colorScheme.primary,
        )
        // Dismissing and closing both clear the id, which removes the dialog on the next
        // composition.
        Dialog(onDismissRequest = { openLibrary = null }) {
            TaclSheetDialog(
                colors = colors,
                styles = LibraryDefaults.librariesStyle(colors = LibraryDefaults.defaultVariantColors()),
                scrollState = rememberScrollState(),
                onClose = { openLibrary = null },
                content = { shown, contentModifier -> LicenseDialogBody(shown, colors, contentModifier) },
                library = library,
                confirmText = stringResource(R.string.misc_ok),
            )
        }
    }
}

/**
 * The licence texts of [library], or their names where the data file has no text.
 */
@Composable
fun LicenseDialogBody(library: Library, colors: ListItemColors, modifier: Modifier = Modifier) {
    // Licences are separated by a blank line. A licence with no text in the data file shows its
    // name instead.
    Text(
        text = library.licenses.joinToString("\n\n") { it.licenseContent ?: it.name },
        color = colors.supportingTextColor,
        modifier = modifier,
    )
}

/**
 * Previews get a fixed, loaded state; searching or loading in them throws.
 */
fun buildPreviewLibrariesViewModel(libs: Libs = Libs(emptyList(), emptySet())): LibrariesViewModel =
    object : LibrariesViewModel {
        // A new flow is made on each call, holding the given libs as raw libraries; nothing ever
        // updates it.
        override fun getUiState(): StateFlow<LibrariesUiState> = MutableStateFlow(LibrariesUiState(rawLibraries = LoadState.Loaded(libs)))

        override fun onSearchQueryChange(query: String) = throw IllegalStateException("Preview only")

        override fun onRawLibrariesChange(libraries: LoadState<*>) = throw IllegalStateException("Preview only")
    }
