/*
 * Gson adapter that writes LocalDate values as ISO yyyy-MM-dd strings and reads them back, turning
 * JSON null, empty strings and non-string tokens into a null date. write and read use the same
 * shared formatter, so any date this adapter writes parses back unchanged.
 */
package net.garvalor.norlalia.common.model.api

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateTypeAdapter : TypeAdapter<LocalDate>() {
    companion object {
        private val FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, date: LocalDate?) {
        if (date == null) {
            writer.nullValue()
        } else {
            writer.value(date.format(FORMATTER))
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): LocalDate? {
        var date: LocalDate? = null

        // Each branch consumes the current token, so the reader stays in position for the next
        // field even when the result is null.
        when (reader.peek()) {
            JsonToken.NULL -> reader.nextNull()
            JsonToken.STRING -> {
                val dateStr = reader.nextString()
                // An empty string is treated as "no date" instead of going to LocalDate.parse,
                // which would throw.
                if (dateStr.isNotEmpty()) {
                    date = LocalDate.parse(dateStr, FORMATTER)
                }
            }
            else -> reader.skipValue()
        }

        return date
    }
}
