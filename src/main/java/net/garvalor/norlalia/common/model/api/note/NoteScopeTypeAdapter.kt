package net.garvalor.norlalia.common.model.api.note

import com.google.gson.TypeAdapter as y_2
import com.google.gson.stream.JsonReader as a_2
import com.google.gson.stream.JsonWriter as b_2

class NoteScopeTypeAdapter : y_2<NorlaliaNoteScope>() {
    override fun read(reader: a_2): NorlaliaNoteScope {
        reader.peek()
        // Unrecognised strings become ALL through from() instead of failing.
        return NorlaliaNoteScope.from(reader.nextString())
    }

    override fun write(writer: b_2, value: NorlaliaNoteScope) {
        writer.value(value.value)
    }
}
