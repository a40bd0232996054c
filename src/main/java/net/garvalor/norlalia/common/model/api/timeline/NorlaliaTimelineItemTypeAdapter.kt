/*
 * Gson adapter that writes an item type as its typeName string and reads a string back through
 * fromTypeName, so unrecognized values become UNKNOWN.
 */
package net.garvalor.norlalia.common.model.api.timeline

import com.google.gson.TypeAdapter

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class NorlaliaTimelineItemTypeAdapter : TypeAdapter<NorlaliaTimelineItemType>() {
    override fun read(reader: JsonReader): NorlaliaTimelineItemType {
        reader.peek()
        val name = reader.nextString()

        return NorlaliaTimelineItemType.fromTypeName(name)
    }

    override fun write(writer: JsonWriter, value: NorlaliaTimelineItemType) {
        writer.value(value.typeName)
    }
}
