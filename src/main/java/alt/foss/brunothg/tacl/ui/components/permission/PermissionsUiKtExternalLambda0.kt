/*
 * Wraps a permission collection and composable content so that invoking it with a Composer renders
 * PermissionIndicator with them.
 */
package alt.foss.brunothg.tacl.ui.components.permission

import alt.foss.brunothg.tacl.ui.misc.PermissionIndicator

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl

class PermissionsUiKtExternalLambda0(
	private val permissions: Collection<*>,
	private val content: ComposableLambdaImpl
) : Function2<Composer, Int, Unit> {
    override fun invoke(
		composer: Composer,
		changed: Int
	) {
        // The incoming changed value is not used; the flags passed on come from a fixed constant.
        PermissionIndicator(permissions, content, composer, Updater.updateChangedFlags(49))
    }
}
