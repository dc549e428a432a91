package alt.foss.brunothg.tacl.ui.components.settings

import java.util.Locale

/**
 * Call region editor UI state.
 * */
data class CallRegionEditorUiState(
	val callRegion: String? = null,
	val filter: String = ""
) {

	/**
	 * Regions
	 * */
	val regions: Set<String> = Locale.getISOCountries().toSet()

	/**
	 * Whether the call region is valid
	 * */
	val isValid: Boolean = runCatching { callRegion == null || callRegion in regions }.getOrNull() ?: false
}
