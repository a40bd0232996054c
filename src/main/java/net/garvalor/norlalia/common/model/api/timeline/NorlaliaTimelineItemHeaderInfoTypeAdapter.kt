/*
 * Converts header types to and from their JSON names for Gson, writing typeName and reading
 * through fromTypeName, so unrecognized names become UNKNOWN.
 */
package net.garvalor.norlalia.common.model.api.timeline

import com.google.gson.TypeAdapter

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class NorlaliaTimelineItemHeaderInfoTypeAdapter : TypeAdapter<NorlaliaTimelineItemHeaderInfoType>() {
    override fun read(reader: JsonReader): NorlaliaTimelineItemHeaderInfoType {
        reader.peek()
        // nextString also accepts a number token and returns its text.
        val name = reader.nextString()

        return NorlaliaTimelineItemHeaderInfoType.fromTypeName(name)
    }

    override fun write(writer: JsonWriter, value: NorlaliaTimelineItemHeaderInfoType) {
        writer.value(value.typeName)
    }
}
