/*
 * Sealed, serializable root for call matchers, so JSON can record each subtype.
 */
package alt.foss.brunothg.tacl.data.local.db.filter.matchers

import kotlinx.serialization.Serializable

@Serializable
sealed interface CallMatcherDto
