package hu.jalbenex.core.data.network.model.miletor.submetadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

/**
 * Maps GastroResponse to a JSON object with four required string keys, coffee, hotDog, restaurant
 * and sandwich, and back. Reading is a single pass over the object's keys. Each known key is
 * parsed by one shared String adapter into a local slot, and any other key is skipped along with
 * its value. The response is built only after endObject, once all four slots are filled, and
 * writing emits the keys in the same order.
 */
class GastroResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GastroResponse>() {
    /**
     * selectName maps coffee to 0, hotDog to 1, restaurant to 2, sandwich to 3, and any other key
     * to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coffee", "hotDog", "restaurant",
            "sandwich")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "coffee")

    /**
     * The capacity of 36 matches the text length: 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(GastroResponse)") }

    override fun fromJson(reader: JsonReader): GastroResponse {
        var coffee: String? = null
        var hotDog: String? = null
        var restaurant: String? = null
        var sandwich: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> coffee = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coffee",
                        "coffee", reader)
                1 -> hotDog = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hotDog",
                        "hotDog", reader)
                2 -> restaurant = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restaurant",
                        "restaurant", reader)
                3 -> sandwich = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sandwich",
                        "sandwich", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"coffee":"a","sandwich":"b"} the loop fills two slots and the first check to fail
        // is hotDog, so the error names hotDog even though restaurant is also missing.
        return GastroResponse(
                coffee = coffee ?: throw Util.missingProperty("coffee", "coffee", reader),
                hotDog = hotDog ?: throw Util.missingProperty("hotDog", "hotDog", reader),
                restaurant = restaurant ?: throw Util.missingProperty("restaurant", "restaurant", reader),
                sandwich = sandwich ?: throw Util.missingProperty("sandwich", "sandwich", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GastroResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("coffee")
        stringAdapter.toJson(writer, value.coffee)
        writer.name("hotDog")
        stringAdapter.toJson(writer, value.hotDog)
        writer.name("restaurant")
        stringAdapter.toJson(writer, value.restaurant)
        writer.name("sandwich")
        stringAdapter.toJson(writer, value.sandwich)
        writer.endObject()
    }
}
