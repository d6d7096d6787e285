/*
 * Converts Date values to and from JSON strings in a fixed year-month-day hour:minute:second
 * pattern read as UTC. One SimpleDateFormat serves both directions.
 */
package mnn.Android.api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import mnn.Android.extensions.logW

/**
 * The date format used is always UTC.
 */
class GsonDateAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    private val datePattern = "yyyy-MM-dd' 'HH:mm:ss"

    /**
     * SimpleDateFormat is not thread-safe, which is why both methods using this shared instance
     * are synchronized. Locale.ENGLISH keeps the output independent of the device locale.
     */
    private val dateFormat = SimpleDateFormat(datePattern, Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Uses UTC format.
     */
    @Synchronized
    override fun deserialize(
        jsonElement: JsonElement,
        type: Type,
        context: JsonDeserializationContext
    ): Date {
        val jsonValue = jsonElement.asString
        return try {
            dateFormat.parse(jsonValue)
        } catch (e: ParseException) {
            logW("GSON - deserialize Date failed - invalid format: $jsonValue")
            // Unparseable text does not abort the whole Gson parse. It becomes epoch zero, so
            // callers see a zero timestamp instead of an error.
            Date(0L)
        }
    }

    /**
     * Uses UTC format.
     */
    @Synchronized
    override fun serialize(
        date: Date,
        type: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(dateFormat.format(date))
    }
}
