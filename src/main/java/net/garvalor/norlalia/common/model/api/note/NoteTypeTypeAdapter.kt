package net.garvalor.norlalia.common.model.api.note

import com.google.gson.TypeAdapter as y_2
import com.google.gson.stream.JsonReader as a_2
import com.google.gson.stream.JsonWriter as b_2

class NoteTypeTypeAdapter : y_2<NorlaliaNoteType>() {
    override fun read(reader: a_2): NorlaliaNoteType {
        reader.peek()
        // Unrecognised strings become ROOT through from() instead of failing.
        return NorlaliaNoteType.from(reader.nextString())
    }

    override fun write(writer: b_2, value: NorlaliaNoteType) {
        writer.value(value.value)
    }
}
