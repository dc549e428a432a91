/*
 * Each tab pairs a top-level route with its icon and label string, and no tab sets a description.
 * onNavItem navigates to the tab's route, and Settings leads into the nested settings graph.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import alt.foss.brunothg.tacl.R

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The tabs of the main scaffold, in order.
 */
enum class NavItem(
    val route: Route,
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int?,
    @StringRes val descriptionRes: Int?,
) {
    Tacl(Route.Tacl, R.drawable.ic_m3_filter_list, R.string.screen_tacl_topbar_title, null),
    Log(Route.Log, R.drawable.ic_m3_history, R.string.screen_log_topbar_title, null),
    Settings(Route.Settings, R.drawable.ic_m3_settings, R.string.title_settings, null),
}
