/*
 * Wraps a single TimelineItemMapper and exposes it read-only as mapper.
 */
package timeline

class TimelineItemMapperHolder(
    val mapper: TimelineItemMapper
)
