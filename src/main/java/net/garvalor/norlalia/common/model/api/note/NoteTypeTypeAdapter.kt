/*
 * Maps NorlaliaNoteType to and from its JSON string for Gson.
 */
package net.garvalor.norlalia.common.model.api.note

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class NoteTypeTypeAdapter : TypeAdapter<NorlaliaNoteType>() {
    override fun read(reader: JsonReader): NorlaliaNoteType {
        reader.peek()
        return NorlaliaNoteType.from(reader.nextString())
    }

    override fun write(writer: JsonWriter, value: NorlaliaNoteType) {
        // Writes the value, so GRAND becomes "grand", which from maps back to GRAND on read.
        writer.value(value.value)
    }
}
