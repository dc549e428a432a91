package alt.foss.brunothg.tacl.bl.filter

/**
 * How a matching call is blocked; [id] is what the database stores.
 *
 * Ignore disallows the call without rejecting it, HangUp disallows and rejects it, None lets it
 * through.
 */
enum class BlockType(@JvmField val id: String) {
    HangUp("hang_up"),
    Ignore("ignore"),
    None("none");

    companion object {
        /**
         * The block type stored under [id]; null, or an id no entry has, gives null.
         */
        @JvmStatic
        fun fromDb(id: String?): BlockType? = entries.firstOrNull { it.id == id }
    }
}
