/*
 * Converts TextValueConfig to and from JSON, where textReference is required and copyKey and value
 * have Kotlin defaults. fromJson records in a bit mask which defaulted keys appeared. When both
 * appeared it calls the primary constructor; otherwise it calls the defaults-aware constructor
 * through reflection, so that omitted keys take their declared defaults. That constructor is
 * looked up once and cached in constructorRef.
 */
package hu.jalbenex.core.data.network.model.loyalty.campaigns.minigame

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class TextValueConfigJsonAdapter(moshi: Moshi) : JsonAdapter<TextValueConfig>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("textReference", "copyKey", "value")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "textReference")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "copyKey")

    /**
     * Marked volatile so that a constructor cached on one thread is seen by other threads using
     * this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<TextValueConfig>? = null

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(TextValueConfig)") }

    override fun fromJson(reader: JsonReader): TextValueConfig {
        reader.beginObject()
        var textReference: String? = null
        var copyKey: String? = null
        var value: String? = null
        // Each bit cleared marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    textReference = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("textReference", "textReference", reader)
                }
                1 -> {
                    copyKey = nullableStringAdapter.fromJson(reader)
                    // Bit 1 stands for copyKey. It is cleared even when the JSON value is null,
                    // because the key was present.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -7 is -1 with bits 1 and 2 cleared, which means both defaulted keys were present and no
        // default is needed.
        if (mask0 == -7) {
            if (textReference == null) throw Util.missingProperty("textReference", "textReference", reader)
            return TextValueConfig(
                textReference = textReference,
                copyKey = copyKey,
                value = value
            )
        }

        // The lookup asks for the three String parameters plus the Int mask and the marker type,
        // matching the arguments passed to newInstance below.
        val localConstructor: Constructor<TextValueConfig> = constructorRef
            ?: TextValueConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        if (textReference == null) {
            throw Util.missingProperty("textReference", "textReference", reader)
        }
        // Bits still set in mask0 select defaults. With only copyKey present, mask0 is -3, so bit
        // 2 remains set and value takes its default null. The trailing null fills the marker
        // parameter.
        val result = localConstructor.newInstance(textReference, copyKey, value, mask0, null)
        return result
    }

    override fun toJson(writer: JsonWriter, nullableValue: TextValueConfig?) {
        if (nullableValue == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val value: TextValueConfig = nullableValue
        writer.beginObject()
        writer.name("textReference")
        stringAdapter.toJson(writer, value.textReference)

        writer.name("copyKey")
        nullableStringAdapter.toJson(writer, value.copyKey)

        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)

        writer.endObject()
    }
}
