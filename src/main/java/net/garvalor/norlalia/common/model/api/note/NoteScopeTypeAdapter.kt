package net.garvalor.norlalia.common.model.api.note

import mg.y_2
import tg.a_2
import tg.b_2

class NoteScopeTypeAdapter : y_2<NorlaliaNoteScope>() {
    override fun read(reader: a_2): NorlaliaNoteScope {
        reader.n0()
        // Unrecognised strings become ALL through from() instead of failing.
        return NorlaliaNoteScope.from(reader.h0())
    }

    override fun write(writer: b_2, value: NorlaliaNoteScope) {
        writer.v(value.value)
    }
}
