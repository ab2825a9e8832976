package hu.jalbenex.core.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import xc.n_2
import xc.q_2
import yc.c_2

internal class PunchcardStampDataJsonAdapter(moshi: Moshi) : JsonAdapter<PunchcardStampData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("alreadyAnimatedStampsForPunchcards")

  private val mutableMapOfStringIntAdapter: JsonAdapter<MutableMap<String, Int>> =
      moshi.adapter(q_2.d(MutableMap::class.java, String::class.java,
      Int::class.javaObjectType), emptySet(), "alreadyAnimatedStampsForPunchcards")

  @Volatile
  private var constructorRef: Constructor<PunchcardStampData>? = null

  override fun fromJson(reader: JsonReader): PunchcardStampData {
    var alreadyAnimatedStampsForPunchcards: MutableMap<String, Int>? = null
    var mask0 = -1
    reader.b()
    while (reader.g()) {
      when (reader.e0(options)) {
        0 -> {
          alreadyAnimatedStampsForPunchcards = mutableMapOfStringIntAdapter.fromJson(
              reader) ?: throw c_2.l("alreadyAnimatedStampsForPunchcards",
              "alreadyAnimatedStampsForPunchcards", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.g0()
          reader.j0()
        }
      }
    }
    reader.d()
    return if (mask0 == 0xfffffffe.toInt()) {
      PunchcardStampData(
          alreadyAnimatedStampsForPunchcards = alreadyAnimatedStampsForPunchcards as MutableMap<String, Int>)
    } else {
      val localConstructor: Constructor<PunchcardStampData> = this.constructorRef ?:
          PunchcardStampData::class.java.getDeclaredConstructor(MutableMap::class.java,
          Int::class.javaPrimitiveType, c_2.c).also { this.constructorRef = it }
      localConstructor.newInstance(alreadyAnimatedStampsForPunchcards, mask0, null)
    }
  }

  override fun toJson(writer: n_2, value_: PunchcardStampData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.j("alreadyAnimatedStampsForPunchcards")
    mutableMapOfStringIntAdapter.toJson(writer, value_.alreadyAnimatedStampsForPunchcards)
    writer.f()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PunchcardStampData)"
}
