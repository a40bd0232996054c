/*
 * Lists header types, each tied to its JSON name, and maps a name back to its constant.
 */
package net.garvalor.norlalia.common.model.api.timeline

enum class NorlaliaTimelineItemHeaderInfoType(val typeName: String) {
    UNKNOWN("unknown"),
    USER("user"),
    MESSAGE("message");

    companion object {
        /**
         * Matching is exact and case-sensitive; any other name, "unknown" included, yields
         * UNKNOWN.
         */
        fun fromTypeName(typeName: String) : NorlaliaTimelineItemHeaderInfoType {
            return when(typeName) {
                USER.typeName -> USER
                MESSAGE.typeName -> MESSAGE
                else -> UNKNOWN
            }
        }
    }
}
