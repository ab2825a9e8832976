/*
 * Converts PumpStation to and from a JSON object keyed by its six property names. The required
 * fields address, id and isOpen go through non-null adapters and throw on a JSON null or when
 * absent. The optional fields city, country and postcode share one nullable String adapter and
 * default to null. fromJson reads every key into a local before constructing, so the order of keys
 * in the input does not matter.
 */
package hu.jalbenex.core.domain.model.pap.garrimex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class PumpStationJsonAdapter(moshi: Moshi) : JsonAdapter<PumpStation>() {
    /**
     * The position in this list is the index selectName returns, from address at 0 through isOpen
     * at 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "address",
            "city",
            "country",
            "id",
            "postcode",
            "isOpen",
        )

    /**
     * Used for address and id. Non-null is enforced by the elvis checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "address",
        )

    /**
     * Shared by city, country and postcode, each of which accepts a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "city",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "isOpen",
        )

    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(PumpStation)") }

    override fun fromJson(reader: JsonReader): PumpStation {
        // A local that is still null after the loop means its key never appeared. This is fatal
        // only for address, id and isOpen.
        var address: String? = null
        var city: String? = null
        var country: String? = null
        var id: String? = null
        var postcode: String? = null
        var isOpen: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    address =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "address",
                                "address",
                                reader,
                            )
                // Optional fields accept null and may be left out entirely, and neither case
                // raises an error.
                1 -> city = nullableStringAdapter.fromJson(reader)
                2 -> country = nullableStringAdapter.fromJson(reader)
                3 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                4 -> postcode = nullableStringAdapter.fromJson(reader)
                5 ->
                    isOpen =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isOpen",
                                "isOpen",
                                reader,
                            )
            }
        }
        reader.endObject()
        // Example: {"address":"a","id":"7","isOpen":false} gives PumpStation("a", null, null, "7",
        // null, false). Dropping id throws missingProperty for id.
        return PumpStation(
            address
                ?: throw Util.missingProperty("address", "address", reader),
            city,
            country,
            id ?: throw Util.missingProperty("id", "id", reader),
            postcode,
            isOpen
                ?: throw Util.missingProperty("isOpen", "isOpen", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PumpStation?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order. Whether null optional values appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value_.postcode)
        writer.name("isOpen")
        booleanAdapter.toJson(writer, value_.isOpen)
        writer.endObject()
    }
}
