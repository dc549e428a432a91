package alt.foss.brunothg.tacl.bl.filter

/**
 * Represents the actions to be taken when a call matches a specific filter.
 *
 * @property block Specifies the type of block to apply to the call, or null if no blocking action should be taken.
 * @property ring Determines whether the call should ring or stay silent, or null if no change should be made.
 * @property notification Determines whether a notification should be sent for the call, or null if no notification action should be taken.
 * @property callLog Determines whether the call should appear in the call log, or null if no change should be made.
 */
data class FilterAction(
    val block: BlockType?,

    val ring: Boolean?,
    val notification: Boolean?,

    val callLog: Boolean?,
) {
    /**
     * NOTHING leaves every field null, so a matching call is not blocked and its ring,
     * notification and call-log handling stay as they were.
     */
    companion object {
        val NOTHING = FilterAction(
            block = null,
            ring = null,
            notification = null,
            callLog = null
        )
    }
}
