/*
 * Converts MinigameAttributes to and from JSON, passing each field to an adapter taken from the
 * Moshi instance at construction. fromJson matches property names against a fixed options table by
 * index and collects the values in nullable locals. It builds the object only after endObject,
 * which lets it report required fields that are missing.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class MinigameAttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MinigameAttributes>() {

    /**
     * Indices here must match the when branches in fromJson (0 gameType, 1 gameTypeVariant, 2
     * riveConfig), or values land in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gameType",
        "gameTypeVariant",
        "riveConfig",
    )

    private val minigameTypeAdapter: JsonAdapter<MinigameType> =
        moshi.adapter(MinigameType::class.java, emptySet(), "gameType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "gameTypeVariant")

    private val nullableMinigameRiveConfigAdapter: JsonAdapter<MinigameRiveConfig?> =
        moshi.adapter(
            MinigameRiveConfig::class.java,
            emptySet(),
            "riveConfig",
        )

    override fun toString(): String =
        StringBuilder("GeneratedJsonAdapter(MinigameAttributes)".length)
            .append("GeneratedJsonAdapter(MinigameAttributes)")
            .toString()

    override fun fromJson(reader: JsonReader): MinigameAttributes {
        var gameType: MinigameType? = null
        var gameTypeVariant: String? = null
        var riveConfig: MinigameRiveConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index, or -1 for a name not in options; a key such
            // as "score" therefore hits -1 and is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip both its name and its value
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws unexpectedNull here, while an absent key is
                    // reported later as missingProperty.
                    gameType =
                        minigameTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "gameType",
                                "gameType",
                                reader,
                            )
                }

                1 -> {
                    gameTypeVariant =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "gameTypeVariant",
                                "gameTypeVariant",
                                reader,
                            )
                }

                // A null value and an absent key both leave riveConfig null; a repeated key
                // overwrites the earlier value.
                2 -> riveConfig = nullableMinigameRiveConfigAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For {"gameTypeVariant":"a"}, gameType is still null here, so this throws missingProperty
        // for gameType.
        return MinigameAttributes(
            gameType = gameType
                ?: throw Util.missingProperty(
                    "gameType",
                    "gameType",
                    reader,
                ),
            gameTypeVariant = gameTypeVariant
                ?: throw Util.missingProperty(
                    "gameTypeVariant",
                    "gameTypeVariant",
                    reader,
                ),
            riveConfig = riveConfig,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MinigameAttributes?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options table, though fromJson accepts them
        // in any order.
        writer.beginObject()
        writer.name("gameType")
        minigameTypeAdapter.toJson(writer, value_.gameType)
        writer.name("gameTypeVariant")
        stringAdapter.toJson(writer, value_.gameTypeVariant)
        writer.name("riveConfig")
        nullableMinigameRiveConfigAdapter.toJson(writer, value_.riveConfig)
        writer.endObject()
    }
}
