package alt.foss.brunothg.tacl.ui.screens.main

import kotlinx.serialization.Serializable

/**
 * Common type for navigation destinations. Companion exposes V_START.
 *
 * Each route's serializer is generated for it and created lazily in PUBLICATION mode.
 */
@Serializable
sealed interface Route {

    /**
     * Stateless route object. Any Route$Tacl equals any other, and its hashCode and toString are
     * constants. Route's companion uses it as V_START.
     *
     * Lazy serializer. Concurrent first calls may each run the initializer, but every caller sees
     * the same published instance.
     */
    @Serializable
    data object Tacl : Route

    /**
     * Stateless route object. All instances are equal by type, and hashCode and toString are
     * constants, so equality never depends on identity.
     *
     * PUBLICATION mode may build the serializer more than once under contention, but every caller
     * gets the first published value.
     */
    @Serializable
    data object Debug : Route

    /**
     * Stateless route object. Any Route$Log equals any other, and its hashCode and toString never
     * change.
     *
     * The serializer is built lazily. Concurrent first calls may each run the initializer, but all
     * callers see a single published value.
     */
    @Serializable
    data object Log : Route

    /**
     * Stateless route for the settings group. Equality is by type only, and hashCode and toString are
     * constants.
     *
     * PUBLICATION laziness allows duplicate concurrent initialization, but only the first
     * serializer published is returned.
     */
    @Serializable
    data object Settings : Route {
        /**
         * V_START is the MainSettings singleton, kept apart from the V_START on Route's companion.
         */
        val V_START = MainSettings

        /**
         * Stateless route object for the main settings destination. Equality is by type, so any instance
         * matches, and hashCode and toString are fixed.
         *
         * The serializer is created on first use. Under contention the initializer may run more than
         * once, yet callers share one published value.
         */
        @Serializable
        data object MainSettings : Route

        /**
         * Stateless route object for the libraries destination under Settings. Equality is by type only,
         * and hashCode and toString are constants.
         *
         * Lazy serializer in PUBLICATION mode. Racing threads may each create one, but only the first
         * stored value is ever returned.
         */
        @Serializable
        data object Libraries : Route
    }

    companion object {
        /**
         * V_START is the Tacl singleton. Route$Settings declares its own V_START.
         */
        val V_START = Tacl
    }
}
