package net.garvalor.norlalia.common.model.api.timeline

import java.lang.reflect.Type
import java.util.UUID

import com.google.gson.FieldNamingPolicy as c_2
import com.google.gson.Gson as j_2
import com.google.gson.GsonBuilder as k_2
import com.google.gson.JsonDeserializationContext as n_2
import com.google.gson.JsonDeserializer as o_2
import com.google.gson.JsonElement as p_2

class TimelineItemDeserializer : o_2<NorlaliaTimelineItem> {
    private val gson: j_2 = k_2().setFieldNamingPolicy(c_2.LOWER_CASE_WITH_UNDERSCORES).create()

    override fun deserialize(
            json: p_2?,
            type: Type,
            context: n_2
    ): NorlaliaTimelineItem {
        val parsed = json?.let { gson.fromJson(json, NorlaliaTimelineItem::class.java) }
        val item = parsed as NorlaliaTimelineItem
        // Any uuid in the payload is replaced by a new random UUID, so parsing the same JSON twice
        // gives items that are not equal.
        return item.copy(uuid = UUID.randomUUID().toString())
    }
}
