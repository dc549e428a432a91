/*
 * Serializable navigation destinations; Settings holds two nested ones.
 */
package alt.foss.brunothg.tacl.ui.screens.main

import kotlinx.serialization.Serializable

@Serializable
sealed interface Route {

    @Serializable
    data object Tacl : Route

    @Serializable
    data object Debug : Route

    @Serializable
    data object Log : Route

    @Serializable
    data object Settings : Route {
        /**
         * The start destination within Settings; the companion's V_START is the top-level start.
         */
        val V_START = MainSettings

        @Serializable
        data object MainSettings : Route

        @Serializable
        data object Libraries : Route
    }

    companion object {
        val V_START = Tacl
    }
}
