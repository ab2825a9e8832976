/*
 * Converts between SubscriptionResponse and a JSON object holding one subscriptions array, using
 * Moshi's streaming reader and writer. fromJson checks each key against the options table and
 * passes the array to a list adapter for SubscriptionItem taken from the Moshi instance. It builds
 * the response only after the object is closed. toJson writes the same key back through that list
 * adapter.
 */
package hu.jalbenex.core.data.network.model.loyalty.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import hu.jalbenex.core.domain.model.subscription.SubscriptionItem

class SubscriptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subscriptions")
    private val listOfSubscriptionItemAdapter: JsonAdapter<List<SubscriptionItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SubscriptionItem::class.java),
            emptySet(), "subscriptions"
        )

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(SubscriptionResponse)") }

    override fun fromJson(reader: JsonReader): SubscriptionResponse {
        reader.beginObject()
        var subscriptions: List<SubscriptionItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once with its path. An empty array is accepted, and if the
                // key repeats, the last value wins.
                0 -> subscriptions =
                    listOfSubscriptionItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subscriptions",
                        "subscriptions",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes the unknown key and skipValue its whole value, so the next
                    // turn of the loop starts at a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is caught only here, after the whole object is consumed; {} throws
        // missingProperty.
        return SubscriptionResponse(
            subscriptions = subscriptions ?: throw Util.missingProperty(
                "subscriptions",
                "subscriptions",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        response: SubscriptionResponse?
    ) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("subscriptions")
        listOfSubscriptionItemAdapter.toJson(writer, response.subscriptions)

        writer.endObject()
    }
}
