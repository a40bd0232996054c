package net.garvalor.norlalia.common.model.api.timeline

import com.google.gson.TypeAdapter as y_2

import com.google.gson.stream.JsonReader as a_2
import com.google.gson.stream.JsonWriter as b_2

class NorlaliaTimelineItemTypeAdapter : y_2<NorlaliaTimelineItemType>() {
    override fun read(reader: a_2): NorlaliaTimelineItemType {
        reader.peek()
        val name = reader.nextString()

        // Unrecognised names come back as UNKNOWN and are later written as "unknown".
        return NorlaliaTimelineItemType.fromTypeName(name)
    }

    override fun write(writer: b_2, value: NorlaliaTimelineItemType) {
        writer.value(value.typeName)
    }
}
