/*
 * Reads and writes TextResourceParameter as a JSON object with the fields key, value, type and
 * highlighted. key and value must be present; type and highlighted may be absent, and a bit mask
 * records which of them were read so that absent ones take the data class defaults. When both are
 * present, the primary constructor is called directly. Otherwise a reflective default-argument
 * constructor is looked up, cached, and called with the mask. An explicit JSON null is rejected
 * for every field.
 */
package hu.jalbenex.core.data.network.model.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class TextResourceParameterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TextResourceParameter>() {
    /**
     * Option indexes 0 to 3 match the branches in fromJson, so reordering this list means changing
     * those branches as well.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "type", "highlighted")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val textResourceParameterTypeAdapter: JsonAdapter<TextResourceParameterType> =
        moshi.adapter(TextResourceParameterType::class.java, emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "highlighted")

    /**
     * Holds the default-argument constructor after its first lookup, so later reads skip the
     * reflection.
     */
    @Volatile
    private var constructorRef: Constructor<TextResourceParameter>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TextResourceParameter)"

    override fun fromJson(reader: JsonReader): TextResourceParameter {
        var key: String? = null
        var value: String? = null
        var type: TextResourceParameterType? = null
        var highlighted: Boolean? = false

        // Bits still set mark parameters absent from the JSON, which fall back to their defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is skipped together with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    key = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("key", "key", reader)

                1 ->
                    value = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader)

                2 -> {
                    type =
                        textResourceParameterTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    highlighted =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("highlighted", "highlighted", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, so it means both optional fields were read.
        // Example: if only type is present, the mask is 0xfffffffb, this check fails, and the
        // reflective path then defaults highlighted to false.
        if (mask == 0xfffffff3.toInt()) {
            return TextResourceParameter(
                key ?: throw Util.missingProperty("key", "key", reader),
                value ?: throw Util.missingProperty("value__", "value", reader),
                type as TextResourceParameterType,
                highlighted!!,
            )
        }

        // The constructor's extra Int parameter takes the mask, and its trailing marker parameter
        // is passed null. An absent type is passed as null and replaced by its default, because
        // its mask bit is still set.
        val localConstructor: Constructor<TextResourceParameter> =
            this.constructorRef
                ?: TextResourceParameter::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    TextResourceParameterType::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        return localConstructor.newInstance(
            key ?: throw Util.missingProperty("key", "key", reader),
            value ?: throw Util.missingProperty("value__", "value", reader),
            type,
            highlighted,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TextResourceParameter?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including fields that still hold their default values.
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("type")
        textResourceParameterTypeAdapter.toJson(writer, value.type)
        writer.name("highlighted")
        booleanAdapter.toJson(writer, value.highlighted)
        writer.endObject()
    }
}
