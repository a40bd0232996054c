package net.garvalor.norlalia.common.model.api.timeline

import java.lang.reflect.Type
import java.util.UUID

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

class TimelineItemDeserializer : JsonDeserializer<NorlaliaTimelineItem> {
    private val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    override fun deserialize(
            json: JsonElement?,
            type: Type,
            context: JsonDeserializationContext
    ): NorlaliaTimelineItem {
        val parsed = json?.let { gson.fromJson(json, NorlaliaTimelineItem::class.java) }
        val item = parsed as NorlaliaTimelineItem
        // Any uuid in the payload is replaced by a new random UUID, so parsing the same JSON twice
        // gives items that are not equal.
        return item.copy(uuid = UUID.randomUUID().toString())
    }
}
