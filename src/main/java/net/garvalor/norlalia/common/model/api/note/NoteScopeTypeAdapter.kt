/*
 * Maps NorlaliaNoteScope to and from its JSON string for Gson.
 */
package net.garvalor.norlalia.common.model.api.note

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class NoteScopeTypeAdapter : TypeAdapter<NorlaliaNoteScope>() {
    override fun read(reader: JsonReader): NorlaliaNoteScope {
        reader.peek()
        // nextString also accepts a number token as text. A JSON null or any other token throws
        // IllegalStateException.
        return NorlaliaNoteScope.from(reader.nextString())
    }

    override fun write(writer: JsonWriter, value: NorlaliaNoteScope) {
        writer.value(value.value)
    }
}
