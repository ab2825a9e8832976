/*
 * Reads and writes PunchcardStampData as a JSON object with a single map field. fromJson tracks in
 * a bit mask whether that field appeared. If it did, the normal constructor is used; if not, a
 * reflectively found synthetic constructor applies the Kotlin default map.
 */
package hu.jalbenex.core.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PunchcardStampDataJsonAdapter(moshi: Moshi) : JsonAdapter<PunchcardStampData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("alreadyAnimatedStampsForPunchcards")

  private val mutableMapOfStringIntAdapter: JsonAdapter<MutableMap<String, Int>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      Int::class.javaObjectType), emptySet(), "alreadyAnimatedStampsForPunchcards")

  @Volatile
  private var constructorRef: Constructor<PunchcardStampData>? = null

  override fun fromJson(reader: JsonReader): PunchcardStampData {
    var alreadyAnimatedStampsForPunchcards: MutableMap<String, Int>? = null
    // Bit 0 set means the map was not read; -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null here throws instead of falling back to the default map.
          alreadyAnimatedStampsForPunchcards = mutableMapOfStringIntAdapter.fromJson(
              reader) ?: throw Util.unexpectedNull("alreadyAnimatedStampsForPunchcards",
              "alreadyAnimatedStampsForPunchcards", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {} the mask stays -1, so this branch is skipped and the synthetic constructor
    // receives a null map plus mask -1, letting the class default to an empty linked map.
    return if (mask0 == 0xfffffffe.toInt()) {
      PunchcardStampData(
          alreadyAnimatedStampsForPunchcards = alreadyAnimatedStampsForPunchcards as MutableMap<String, Int>)
    } else {
      // The constructor lookup is kept in the volatile field so later calls skip reflection.
      val localConstructor: Constructor<PunchcardStampData> = this.constructorRef ?:
          PunchcardStampData::class.java.getDeclaredConstructor(MutableMap::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(alreadyAnimatedStampsForPunchcards, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PunchcardStampData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alreadyAnimatedStampsForPunchcards")
    mutableMapOfStringIntAdapter.toJson(writer, value_.alreadyAnimatedStampsForPunchcards)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PunchcardStampData)"
}
