/*
 * Holds a search query and the loaded libraries, and derives a filtered view from them.
 * filteredLibraries is worked out once, when the object is built, so each copy() with a new query
 * filters again. A blank query passes the raw state through unchanged.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import alt.foss.brunothg.tacl.misc.LoadState

import com.mikepenz.aboutlibraries.Libs

data class LibrariesUiState(
    val searchQuery: String = "",
    private val rawLibraries: LoadState<Libs> = LoadState.Loading,
) {

    // Libraries matching the search query by name or by developer name
    val filteredLibraries: LoadState<Libs> = if (searchQuery.isBlank()) {
        rawLibraries
    } else {
        // Loading stays Loading. The licenses are kept in full, and only the library list is
        // filtered. A developer with no name never matches. For example, "apache" keeps a library
        // whose developer is named "Apache".
        when (rawLibraries) {
            is LoadState.Loading -> LoadState.Loading
            is LoadState.Loaded -> LoadState.Loaded(
                Libs(
                    rawLibraries.value.libraries.filter { library ->
                        library.name.contains(searchQuery, ignoreCase = true) ||
                                library.developers.any { developer ->
                                    developer.name?.contains(searchQuery, ignoreCase = true) == true
                                }
                    },
                    rawLibraries.value.licenses
                )
            )
        }
    }

}
