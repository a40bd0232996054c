package net.garvalor.norlalia.common.model.api.timeline

import mg.y_2

import tg.a_2
import tg.b_2

class NorlaliaTimelineItemHeaderInfoTypeAdapter : y_2<NorlaliaTimelineItemHeaderInfoType>() {
    override fun read(reader: a_2): NorlaliaTimelineItemHeaderInfoType {
        reader.n0()
        val name = reader.h0()

        // Unrecognised names become UNKNOWN, so writing them back gives "unknown", not the
        // original string.
        return NorlaliaTimelineItemHeaderInfoType.fromTypeName(name)
    }

    override fun write(writer: b_2, value: NorlaliaTimelineItemHeaderInfoType) {
        // Writes the same typeName string that fromTypeName reads, so known types round-trip
        // unchanged.
        writer.v(value.typeName)
    }
}
