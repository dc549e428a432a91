/*
 * Bundles navigation callbacks: going to a route, plus an optional back action.
 */
package alt.foss.brunothg.tacl.ui.screens.main

data class ScreenNavigation(val onGoTo: (Route) -> Unit, val onBack: (() -> Unit)?)
