/*
 * Lists timeline item kinds with their JSON names and resolves a name back to a constant, falling
 * back to UNKNOWN.
 */
package net.garvalor.norlalia.common.model.api.timeline

enum class NorlaliaTimelineItemType(val typeName: String) {
    UNKNOWN("unknown"),
    NOTE("note"),
    WORK("work");

    companion object {
        fun fromTypeName(typeName: String) : NorlaliaTimelineItemType {
            return when(typeName) {
                NOTE.typeName -> NOTE
                WORK.typeName -> WORK
                else -> UNKNOWN
            }
        }
    }
}
