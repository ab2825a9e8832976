/*
 * Converts RiveRoundConfig to and from JSON objects that have four required keys. The constructor
 * gets one delegate adapter per property from the supplied Moshi, and both directions reuse them.
 * fromJson collects values by key in any order, then checks that each was seen before building the
 * object. toJson writes the four keys in a fixed order. List elements are parsed by whatever
 * adapters Moshi supplies for the element types.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RiveRoundConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RiveRoundConfig>() {
    /**
     * The order of these names sets the indices that selectName returns below, so reordering them
     * requires renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("events", "states", "textValues", "startTrigger")

    private val listOfRiveEventConfigAdapter: JsonAdapter<List<RiveEventConfig>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RiveEventConfig::class.java),
            emptySet(),
            "events"
        )

    private val listOfRiveStateConfigAdapter: JsonAdapter<List<RiveStateConfig>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RiveStateConfig::class.java),
            emptySet(),
            "states"
        )

    private val listOfTextValueConfigAdapter: JsonAdapter<List<TextValueConfig>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TextValueConfig::class.java),
            emptySet(),
            "textValues"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "startTrigger")

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(RiveRoundConfig)") }

    /**
     * A key given twice keeps its last value. An explicit JSON null on any key fails at once with
     * unexpectedNull, whereas an absent key is only detected after the object closes.
     */
    override fun fromJson(reader: JsonReader): RiveRoundConfig {
        reader.beginObject()
        var events: List<RiveEventConfig>? = null
        var states: List<RiveStateConfig>? = null
        var textValues: List<TextValueConfig>? = null
        var startTrigger: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    events = listOfRiveEventConfigAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("events", "events", reader)
                }
                1 -> {
                    states = listOfRiveStateConfigAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("states", "states", reader)
                }
                2 -> {
                    textValues = listOfTextValueConfigAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("textValues", "textValues", reader)
                }
                3 -> {
                    startTrigger = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startTrigger", "startTrigger", reader)
                }
                -1 -> {
                    // Unknown keys, such as a "version" field, are skipped together with their
                    // value so that the reader is positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"events":[],"states":[],"textValues":[]} reaches here with startTrigger still
        // null and fails with missingProperty; empty lists are accepted.
        if (events == null) throw Util.missingProperty("events", "events", reader)
        if (states == null) throw Util.missingProperty("states", "states", reader)
        if (textValues == null) throw Util.missingProperty("textValues", "textValues", reader)
        if (startTrigger == null) throw Util.missingProperty("startTrigger", "startTrigger", reader)

        return RiveRoundConfig(events, states, textValues, startTrigger)
    }

    override fun toJson(writer: JsonWriter, value: RiveRoundConfig?) {
        // Null cannot be written directly; callers that need a JSON null must use the nullSafe
        // wrapper of this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        listOfRiveEventConfigAdapter.toJson(writer, value.events)
        writer.name("states")
        listOfRiveStateConfigAdapter.toJson(writer, value.states)
        writer.name("textValues")
        listOfTextValueConfigAdapter.toJson(writer, value.textValues)
        writer.name("startTrigger")
        stringAdapter.toJson(writer, value.startTrigger)
        writer.endObject()
    }
}
