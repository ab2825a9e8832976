/*
 * Lets Moshi read and write org.json JSONObject values. Reading turns the next JSON object into a
 * map, then wraps it; writing streams the object's text through unchanged.
 */
package hu.jalbenex.core.data.network.converter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer
import org.json.JSONObject

class JSONObjectAdapter {
    @Suppress("UNCHECKED_CAST")
    @FromJson
    fun fromJson(reader: JsonReader): JSONObject? {
        // Arrays, strings and other non-object values fail the safe cast, so the result is null.
        val map = reader.readJsonValue() as? Map<String, Any>
        return map?.let { JSONObject(it) }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: JSONObject?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // Writes the object's JSON text through as a raw value
            writer.value(Buffer().writeUtf8(value.toString()))
        }
    }
}
