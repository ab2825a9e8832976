/*
 * Reads and writes StationMetadata as a JSON object with two required keys, filterResponse and
 * fuels. Each key is handled by a delegate adapter that Moshi supplies once at construction.
 * fromJson collects both values before building the object and skips unknown keys, and toJson
 * writes both keys in a fixed order.
 */
package hu.jalbenex.core.data.network.model.miletor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import hu.jalbenex.core.data.network.model.miletor.submetadata.CategorizedFuels
import hu.jalbenex.core.data.network.model.miletor.submetadata.FilterResponseItem

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class StationMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StationMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("filterResponse",
        "fuels")

    /**
     * Types.newParameterizedType builds the List<FilterResponseItem> type, so Moshi returns a list
     * adapter that reads each element with the item type's adapter.
     */
    private val listOfFilterResponseItemAdapter: JsonAdapter<List<FilterResponseItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            FilterResponseItem::class.java), emptySet(), "filterResponse")

    private val categorizedFuelsAdapter: JsonAdapter<CategorizedFuels> = moshi.adapter(
        CategorizedFuels::class.java,
        emptySet(), "fuels")

    /**
     * 37 is the exact length of the result: 21 for the prefix, 15 for StationMetadata and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StationMetadata").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): StationMetadata = reader.run {
        var filterResponse: List<FilterResponseItem>? = null
        var fuels: CategorizedFuels? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    filterResponse = listOfFilterResponseItemAdapter.fromJson(this)
                    // A null list is rejected, but an empty array passes and yields an empty list.
                    if (filterResponse == null) {
                        throw Util.unexpectedNull("filterResponse", "filterResponse",
                            this)
                    }
                }

                1 -> {
                    fuels = categorizedFuelsAdapter.fromJson(this)
                    if (fuels == null) {
                        throw Util.unexpectedNull("fuels", "fuels", this)
                    }
                }

                // Unknown name: skip it and its value
                -1 -> {
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Both keys are required. Input carrying only fuels throws missingProperty for
        // filterResponse, which is checked first.
        StationMetadata(
            filterResponse = filterResponse ?: throw Util.missingProperty("filterResponse",
                "filterResponse", this),
            fuels = fuels ?: throw Util.missingProperty("fuels", "fuels", this)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StationMetadata?
    ) {
        // Writing a null value_ throws, so nullable callers must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filterResponse")
        listOfFilterResponseItemAdapter.toJson(writer, value_.filterResponse)
        writer.name("fuels")
        categorizedFuelsAdapter.toJson(writer, value_.fuels)
        writer.endObject()
    }
}
