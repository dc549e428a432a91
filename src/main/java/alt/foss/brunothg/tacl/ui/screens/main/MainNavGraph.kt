/*
 * Builds the main navigation graph and the callbacks bound to one controller. Tacl and Log are
 * top-level destinations. Settings is a nested graph that starts at V_START and holds the main
 * settings and the libraries screens. onNavItem switches between top-level items, and onRoute
 * pushes any route.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import android.util.Log

import alt.foss.brunothg.tacl.ui.screens.main.settings.SettingsScreen

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation

internal fun mainNavGraph(
    controller: NavHostController
): NavGraphBuilder.() -> Unit = {
    composable<Route.Tacl> { TaclScreen(rememberScreenNavigation(controller, it)) }
    composable<Route.Log> { LogScreen(rememberScreenNavigation(controller, it)) }
    navigation<Route.Settings>(
        startDestination = Route.Settings.V_START,
    ) {
        composable<Route.Settings.MainSettings> { SettingsScreen(rememberScreenNavigation(controller, it)) }
        composable<Route.Settings.Libraries> { LibrariesScreen(rememberScreenNavigation(controller, it)) }
    }
}

internal fun onNavItem(controller: NavHostController): (NavItem) -> Unit = { item ->
    Log.d("MainScaffold", "onNavItem($item)")
    controller.navigate(item.route) {
        // Pops back to the graph's start destination and saves the popped stack. Together with
        // restoreState, this lets each item come back to where it was left, and switching items
        // never makes the back stack grow.
        popUpTo(controller.graph.findStartDestination().id) {
            saveState = true
        }
        launchSingleTop = true
        restoreState = true
    }
}

/**
 * This is a plain push with no single-top, so navigating to the same route twice stacks two
 * entries.
 */
internal fun onRoute(controller: NavHostController): (Route) -> Unit = { route ->
    controller.navigate(route)
}
