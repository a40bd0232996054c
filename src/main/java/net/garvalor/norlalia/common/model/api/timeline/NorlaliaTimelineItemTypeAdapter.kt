package net.garvalor.norlalia.common.model.api.timeline

import mg.y_2

import tg.a_2
import tg.b_2

class NorlaliaTimelineItemTypeAdapter : y_2<NorlaliaTimelineItemType>() {
    override fun read(reader: a_2): NorlaliaTimelineItemType {
        reader.n0()
        val name = reader.h0()

        // Unrecognised names come back as UNKNOWN and are later written as "unknown".
        return NorlaliaTimelineItemType.fromTypeName(name)
    }

    override fun write(writer: b_2, value: NorlaliaTimelineItemType) {
        writer.v(value.typeName)
    }
}
