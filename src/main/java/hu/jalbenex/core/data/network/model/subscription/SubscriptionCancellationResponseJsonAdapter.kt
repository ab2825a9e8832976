/*
 * Converts SubscriptionCancellationResponse to and from JSON with Moshi. fromJson walks the
 * object's names and hands each known value to a delegate adapter, which is looked up once from
 * the Moshi instance at construction. It builds the response only after the object closes, so both
 * fields must have appeared. toJson writes the same two names in a fixed order. Keys that the
 * options table does not list are dropped on read.
 */
package hu.jalbenex.core.data.network.model.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import hu.jalbenex.core.domain.model.subscription.SubscriptionInstanceStatus
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class SubscriptionCancellationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionCancellationResponse>() {

    /**
     * selectName returns an index by position in this list, so 0 means status and 1 means
     * cancellationTimestamp; reordering the names requires reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "cancellationTimestamp")

    private val subscriptionInstanceStatusAdapter: JsonAdapter<SubscriptionInstanceStatus> =
        moshi.adapter(SubscriptionInstanceStatus::class.java, setOf(), "status")

    /**
     * Looked up for the primitive long type, matching the non-null Long property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, setOf(), "cancellationTimestamp")

    override fun toString(): String {
        // The capacity of 54 equals the length of the appended text, so the builder never has to
        // grow.
        return buildString(54) { append("GeneratedJsonAdapter(SubscriptionCancellationResponse)") }
    }

    override fun fromJson(reader: JsonReader): SubscriptionCancellationResponse {
        reader.beginObject()

        var status: SubscriptionInstanceStatus? = null
        var cancellationTimestamp: Long? = null

        while (reader.hasNext()) {
            // A name seen twice simply overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = subscriptionInstanceStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    cancellationTimestamp = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cancellationTimestamp", "cancellationTimestamp", reader)
                }
            }
        }
        reader.endObject()
        // A field still null here was absent from the object, and missingProperty turns that into
        // a thrown error rather than a default value.
        return SubscriptionCancellationResponse(
            status ?: throw Util.missingProperty("status", "status", reader),
            cancellationTimestamp ?: throw Util.missingProperty(
                "cancellationTimestamp", "cancellationTimestamp", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionCancellationResponse?) {
        // Writing null requires a nullSafe wrapper; this adapter on its own rejects it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("status")
        subscriptionInstanceStatusAdapter.toJson(writer, value.status)

        writer.name("cancellationTimestamp")
        longAdapter.toJson(writer, value.cancellationTimestamp)

        writer.endObject()
    }
}
