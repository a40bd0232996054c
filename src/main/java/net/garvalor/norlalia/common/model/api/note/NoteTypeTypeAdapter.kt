package net.garvalor.norlalia.common.model.api.note

import mg.y_2
import tg.a_2
import tg.b_2

class NoteTypeTypeAdapter : y_2<NorlaliaNoteType>() {
    override fun read(reader: a_2): NorlaliaNoteType {
        reader.n0()
        // Unrecognised strings become ROOT through from() instead of failing.
        return NorlaliaNoteType.from(reader.h0())
    }

    override fun write(writer: b_2, value: NorlaliaNoteType) {
        writer.v(value.value)
    }
}
