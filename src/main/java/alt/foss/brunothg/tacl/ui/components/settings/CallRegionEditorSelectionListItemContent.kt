/*
 * Renders one row of a region picker list: a null entry means auto detect, any other shows its
 * country name in the current locale plus its code. Tapping reports a copy of the editor state
 * with that region, and a check marks the row equal to the current region.
 */
package alt.foss.brunothg.tacl.ui.components.settings

import alt.foss.brunothg.tacl.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLocale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import java.util.Locale

class CallRegionEditorSelectionListItemContent(
	private val items: List<Locale?>,
	private val onChange: (CallRegionEditorUiState) -> Unit,
	private val state: CallRegionEditorUiState
) {

	@Composable
	operator fun invoke(scope: LazyItemScope, index: Int) {
		val item = items[index]
		val label = if (item == null) {
			stringResource(R.string.screen_settings_call_region_auto_detect_label)
		} else {
			// For example, a locale with country DE under an English display locale gives "Germany
			// (DE)".
			item.getDisplayCountry(LocalLocale.current.platformLocale) + " (${item.country})"
		}


		Row(
			modifier = Modifier
				.fillMaxWidth()
				.clickable { onChange(state.copy(callRegion = item?.country)) }
				.padding(12.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			Text(

				text = label,
				modifier = Modifier.weight(1f)
			)

			// A null entry equals a null call region, so auto detect is checked when no region is
			// set.
			if (item?.country == state.callRegion) {
				Icon(
					painter = painterResource(id = R.drawable.ic_m3_check),
					contentDescription = stringResource(R.string.misc_state_active),
					tint = MaterialTheme.colorScheme.primary
				)
			}
		}
	}
}
