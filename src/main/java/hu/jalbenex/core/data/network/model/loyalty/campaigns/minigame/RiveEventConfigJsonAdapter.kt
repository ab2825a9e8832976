/*
 * Reads and writes RiveEventConfig JSON objects, where riveEvent is required and riveTrigger and
 * nativeHandle are optional with Kotlin defaults. fromJson tracks which optional keys appeared in
 * a bit mask. If both appeared it calls the normal constructor; otherwise it calls Kotlin's
 * defaults constructor through reflection, passing the mask so absent fields take their declared
 * defaults. That reflected constructor is looked up once and cached.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RiveEventConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RiveEventConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("riveEvent", "riveTrigger",
      "nativeHandle")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "riveEvent")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "riveTrigger")

  @Volatile
  private var constructorRef: Constructor<RiveEventConfig>? = null

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter").append('(').append("RiveEventConfig").append(')')
  }

  public override fun fromJson(reader: JsonReader): RiveEventConfig {
    var riveEvent: String? = null
    var riveTrigger: String? = null
    var nativeHandle: String? = null
    // -1 has every bit set; bit n set means constructor parameter n was not supplied. Bit 0
    // (riveEvent) is never cleared because that parameter has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // riveEvent
          riveEvent =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("riveEvent", "riveEvent", reader)
        }
        1 -> {
          // riveTrigger
          riveTrigger = nullableStringAdapter.fromJson(reader)
          // Clears bit 1 (value 2) for riveTrigger, even when the JSON value is null, so an
          // explicit null is passed as null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // nativeHandle
          nativeHandle = nullableStringAdapter.fromJson(reader)
          // Clears bit 2 (value 4) for nativeHandle.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared (2 + 4 = 6), i.e. both optional keys were
    // present.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RiveEventConfig(
          riveEvent = riveEvent ?: throw Util.missingProperty("riveEvent", "riveEvent", reader),
          riveTrigger = riveTrigger,
          nativeHandle = nativeHandle
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RiveEventConfig> = this.constructorRef ?:
          RiveEventConfig::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: JSON with only riveEvent and riveTrigger leaves mask0 = 0xfffffffd, bit 2 still
      // set, so nativeHandle receives its default. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          riveEvent ?: throw Util.missingProperty("riveEvent", "riveEvent", reader),
          riveTrigger,
          nativeHandle,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all three keys in declaration order; a null nativeHandle or riveTrigger is handed to
   * the writer as null.
   */
  public override fun toJson(writer: JsonWriter, `value_`: RiveEventConfig?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("riveEvent")
    stringAdapter.toJson(writer, value_.riveEvent)
    writer.name("riveTrigger")
    nullableStringAdapter.toJson(writer, value_.riveTrigger)
    writer.name("nativeHandle")
    nullableStringAdapter.toJson(writer, value_.nativeHandle)
    writer.endObject()
  }
}
