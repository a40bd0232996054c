/*
 * Note visibility levels, each paired with its lowercase JSON string.
 */
package net.garvalor.norlalia.common.model.api.note

enum class NorlaliaNoteScope(val value: String) {
    ALL("all"),
    MUTUAL_FOLLOWERS("mutual_followers"),
    FOLLOWERS("followers")
    ;

    companion object {
        /**
         * Any unmatched string, including an empty one, falls back to ALL. For example,
         * "followers" gives FOLLOWERS and "public" gives ALL.
         */
        fun from(name: String): NorlaliaNoteScope {
            return if (name == MUTUAL_FOLLOWERS.value) {
                MUTUAL_FOLLOWERS
            } else if (name == FOLLOWERS.value) {
                FOLLOWERS
            } else {
                ALL
            }
        }
    }
}
