package alt.foss.brunothg.tacl.misc

/**
 * Either still loading, or loaded with a value that may itself be null.
 */
sealed interface LoadState {
    object Loading : LoadState
    data class Loaded(val value: Any?) : LoadState
}
