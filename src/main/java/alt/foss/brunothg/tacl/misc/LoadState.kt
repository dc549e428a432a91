/*
 * Marks a value as either still loading or loaded with its result.
 */
package alt.foss.brunothg.tacl.misc

sealed interface LoadState<out T> {
    object Loading : LoadState<Nothing>
    data class Loaded<out T>(val value: T) : LoadState<T>
}
