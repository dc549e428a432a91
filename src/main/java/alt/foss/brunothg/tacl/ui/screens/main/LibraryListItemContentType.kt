package alt.foss.brunothg.tacl.ui.screens.main

import com.mikepenz.aboutlibraries.entity.Library

//region List
private fun libraryListItemContentType(
    libraries: List<Library>,
    index: Int,
): Any {
    // Looks the item up so that an index outside the list fails
    libraries[index]
    // Every item has the same content type, so the lazy list may reuse any item's composition for
    // any other.
    return "library"
}
//endregion
