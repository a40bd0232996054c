package net.garvalor.norlalia.common.model.api.timeline

import com.google.gson.TypeAdapter as y_2

import com.google.gson.stream.JsonReader as a_2
import com.google.gson.stream.JsonWriter as b_2

class NorlaliaTimelineItemHeaderInfoTypeAdapter : y_2<NorlaliaTimelineItemHeaderInfoType>() {
    override fun read(reader: a_2): NorlaliaTimelineItemHeaderInfoType {
        reader.peek()
        val name = reader.nextString()

        // Unrecognised names become UNKNOWN, so writing them back gives "unknown", not the
        // original string.
        return NorlaliaTimelineItemHeaderInfoType.fromTypeName(name)
    }

    override fun write(writer: b_2, value: NorlaliaTimelineItemHeaderInfoType) {
        // Writes the same typeName string that fromTypeName reads, so known types round-trip
        // unchanged.
        writer.value(value.typeName)
    }
}
