/*
 * Converts CustomerFraudWarningData to and from a JSON object with two optional Long fields.
 * fromJson walks the object's keys and matches each one against options. It sends each matched
 * value through the one shared nullable Long adapter and then builds the result from the two
 * collected locals. toJson writes both keys in the same fixed order through that adapter.
 */
package hu.jalbenex.core.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerFraudWarningDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomerFraudWarningData>() {

    @org.jetbrains.annotations.NotNull
    private val options: JsonReader.Options = JsonReader.Options.of("basicWarningLastShownTime",
		"strongWarningLastShownTime")

    @org.jetbrains.annotations.NotNull
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
		emptySet(), "basicWarningLastShownTime")

    override fun toString(): String = "GeneratedJsonAdapter(CustomerFraudWarningData)"

    override fun fromJson(@org.jetbrains.annotations.NotNull reader: JsonReader): CustomerFraudWarningData {
        var basicWarningLastShownTime: Long? = null
        var strongWarningLastShownTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key absent from the input leaves its local null. A key seen twice keeps its last
            // value, because each match simply reassigns the local.
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Both the unknown key and its value must be consumed so that the next hasNext
                // call starts at the following key.
                reader.skipValue()
            }
            0 -> basicWarningLastShownTime = nullableLongAdapter.fromJson(reader)
            1 -> strongWarningLastShownTime = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CustomerFraudWarningData(
            basicWarningLastShownTime = basicWarningLastShownTime,
            strongWarningLastShownTime = strongWarningLastShownTime,
        )
    }

    override fun toJson(@org.jetbrains.annotations.NotNull writer: JsonWriter, value: CustomerFraudWarningData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("basicWarningLastShownTime")
        // Null properties are still handed to the writer, and its serializeNulls setting decides
        // whether they come out as JSON null or are dropped.
        nullableLongAdapter.toJson(writer, value.basicWarningLastShownTime)
        writer.name("strongWarningLastShownTime")
        nullableLongAdapter.toJson(writer, value.strongWarningLastShownTime)
        writer.endObject()
    }
}
