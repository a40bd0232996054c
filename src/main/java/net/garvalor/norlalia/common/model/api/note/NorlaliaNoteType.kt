/*
 * Note levels, each paired with its lowercase JSON string.
 */
package net.garvalor.norlalia.common.model.api.note

enum class NorlaliaNoteType(val value: String) {
    ROOT("root"),
    CHILD("child"),
    GRAND("grand");

    companion object {
        /**
         * Matches on value, not on name, so "CHILD" or any unknown string returns ROOT.
         */
        fun from(name: String): NorlaliaNoteType {
            return if (name == CHILD.value) {
                CHILD
            } else if (name == GRAND.value) {
                GRAND
            } else {
                ROOT
            }
        }
    }
}
