/*
 * Reads and writes LastMilestone as a JSON object in which lastTierLevel is required and
 * lastReachedTierMilestone is optional. fromJson gathers both values into nullable locals and
 * checks that lastTierLevel is present only when it builds the result. toJson writes both keys in
 * options order. The adapter holds two adapters for the same TierLevel class, one typed non-null
 * and one nullable, to mark which field may be null.
 */
package hu.jalbenex.core.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LastMilestoneJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LastMilestone>() {
    @org.jetbrains.annotations.NotNull
    private val options: JsonReader.Options = JsonReader.Options.of("lastTierLevel", "lastReachedTierMilestone")

    @org.jetbrains.annotations.NotNull
    private val tierLevelAdapter: JsonAdapter<TierLevel> = moshi.adapter(TierLevel::class.java,
        emptySet(), "lastTierLevel")

    @org.jetbrains.annotations.NotNull
    private val nullableTierLevelAdapter: JsonAdapter<TierLevel?> = moshi.adapter(TierLevel::class.java,
        emptySet(), "lastReachedTierMilestone")

    override fun toString(): String = "GeneratedJsonAdapter(LastMilestone)"

    override fun fromJson(@org.jetbrains.annotations.NotNull reader: JsonReader): LastMilestone {
        var lastTierLevel: TierLevel? = null
        var lastReachedTierMilestone: TierLevel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            // An explicit JSON null for lastTierLevel fails here through Util.unexpectedNull, as
            // soon as the value is read.
            0 -> lastTierLevel = tierLevelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastTierLevel",
                "lastTierLevel", reader)
            1 -> lastReachedTierMilestone = nullableTierLevelAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing lastTierLevel is detected only after the whole object has been consumed. For
        // example, the empty object {} reaches this point with the local still null and fails
        // through Util.missingProperty.
        return LastMilestone(
            lastTierLevel = lastTierLevel ?: throw Util.missingProperty("lastTierLevel",
                "lastTierLevel", reader),
            lastReachedTierMilestone = lastReachedTierMilestone,
        )
    }

    override fun toJson(@org.jetbrains.annotations.NotNull writer: JsonWriter, value: LastMilestone?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastTierLevel")
        tierLevelAdapter.toJson(writer, value.lastTierLevel)
        writer.name("lastReachedTierMilestone")
        // The optional milestone is passed as-is, so a null one is left to the writer's
        // serializeNulls setting.
        nullableTierLevelAdapter.toJson(writer, value.lastReachedTierMilestone)
        writer.endObject()
    }
}
