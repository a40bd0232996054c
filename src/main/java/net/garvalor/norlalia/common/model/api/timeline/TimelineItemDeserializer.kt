package net.garvalor.norlalia.common.model.api.timeline

import java.lang.reflect.Type
import java.util.UUID

import mg.c_2
import mg.j_2
import mg.k_2
import mg.n_2
import mg.o_2
import mg.p_2

import pg.e_2

class TimelineItemDeserializer : o_2<NorlaliaTimelineItem> {
    private val gson: j_2 = k_2().apply { this.c = c_2.LOWER_CASE_WITH_UNDERSCORES }.a()

    override fun deserialize(
            json: p_2?,
            type: Type,
            context: n_2
    ): NorlaliaTimelineItem {
        val parsed = json?.let { gson.c(e_2(json), NorlaliaTimelineItem::class.java) }
        // Primitive classes are looked up as their wrapper class before casting
        val targetClass: Class<*> = og.k_2.a[NorlaliaTimelineItem::class.java] ?: NorlaliaTimelineItem::class.java
        val item = targetClass.cast(parsed) as NorlaliaTimelineItem
        // Any id in the payload is replaced by a new random UUID, so parsing the same JSON twice
        // gives items that are not equal.
        return item.copy(id = UUID.randomUUID().toString())
    }
}
