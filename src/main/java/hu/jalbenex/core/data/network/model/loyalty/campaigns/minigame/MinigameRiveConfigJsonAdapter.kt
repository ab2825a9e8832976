/*
 * Reads and writes MinigameRiveConfig as a JSON object whose only known key is "rounds". Each
 * element of that array goes through the adapter Moshi resolves for RiveRoundConfig. Other keys
 * are skipped, and a missing or null rounds value fails.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MinigameRiveConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MinigameRiveConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rounds")

  /**
   * Requests an adapter for List<RiveRoundConfig> through a parameterized type, so each array
   * element is decoded as a RiveRoundConfig.
   */
  private val listOfRiveRoundConfigAdapter: JsonAdapter<List<RiveRoundConfig>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      RiveRoundConfig::class.java), emptySet(), "rounds")

  /**
   * 40 equals the length of "GeneratedJsonAdapter(MinigameRiveConfig)".
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter").append('(').append("MinigameRiveConfig").append(')')
  }

  public override fun fromJson(reader: JsonReader): MinigameRiveConfig {
    var rounds: List<RiveRoundConfig>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null array fails here; an empty array is accepted.
        0 -> {
          // rounds
          rounds = listOfRiveRoundConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rounds", "rounds", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached with rounds still null only when the key never appeared.
    return MinigameRiveConfig(
        rounds = rounds ?: throw Util.missingProperty("rounds", "rounds", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: MinigameRiveConfig?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rounds")
    listOfRiveRoundConfigAdapter.toJson(writer, value_.rounds)
    writer.endObject()
  }
}
