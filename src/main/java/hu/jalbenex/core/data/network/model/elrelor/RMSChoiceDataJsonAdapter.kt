/*
 * Converts RMSChoiceData to and from a JSON object. It delegates each value type to an adapter
 * that is built once from the Moshi instance. fromJson gathers the five keys into locals and uses
 * a bit mask to record whether maxAnswerCount was present. It then calls the plain constructor,
 * or, when that key is absent, a cached defaults constructor found by reflection. The key order in
 * options must stay aligned with the index branches in fromJson.
 */
package hu.jalbenex.core.data.network.model.elrelor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RMSChoiceDataJsonAdapter(moshi: Moshi) : JsonAdapter<RMSChoiceData>() {
    /**
     * Filled on the first decode that lacks maxAnswerCount and then reused. If two threads make
     * that first decode at the same time, each may look the constructor up once.
     */
    @Volatile private var constructorRef: Constructor<RMSChoiceData>? = null
    /**
     * selectName returns a key's position in this list, so 0 is maxAnswerCount and 4 is
     * additionalInputPlaceholder.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "maxAnswerCount",
                    "options",
                    "thankYouTextKey",
                    "title",
                    "additionalInputPlaceholder"
            )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            kotlin.Int::class.java,
            emptySet(),
            "maxAnswerCount"
        )
    private val listOfRMSChoiceOptionAdapter: JsonAdapter<List<RMSChoiceOption>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RMSChoiceOption::class.java
            ),
            emptySet(), "options")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "thankYouTextKey"
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(
                String::class.java,
                emptySet(),
                "additionalInputPlaceholder"
            )

    override fun toString(): String {
        // Capacity 35 is the exact result length: a 21-character prefix, the 13-character class
        // name and the closing parenthesis.
        return buildString(35) {
        append("GeneratedJsonAdapter(").append("RMSChoiceData").append(')')
    }
    }

    override fun fromJson(reader: JsonReader): RMSChoiceData {


        // The 0 is only a placeholder, and the mask tells the defaults constructor to ignore it
        // when the key never arrives. The other locals stay null, so a missing required key can be
        // detected at the end.
        var maxAnswerCount: Int? = 0
        var options_: List<RMSChoiceOption>? = null
        var thankYouTextKey: String? = null
        var title: String? = null
        var additionalInputPlaceholder: String? = null
        // All bits set means the defaulted parameter is unset, and bit 0 stands for
        // maxAnswerCount.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws here, while an absent key falls back to the default.
                    // Clearing bit 0 turns -1 into 0xfffffffe.
                    maxAnswerCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAnswerCount", "maxAnswerCount", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> options_ = listOfRMSChoiceOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_", "options", reader)
                2 -> thankYouTextKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thankYouTextKey", "thankYouTextKey", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> additionalInputPlaceholder = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // With maxAnswerCount 3 in the input, mask0 is 0xfffffffe and the direct constructor runs.
        // Without that key, mask0 stays -1 and the reflective branch runs.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly

            return RMSChoiceData(
                maxAnswerCount = maxAnswerCount!!,
                options = options_ ?: throw Util.missingProperty("options_", "options", reader),
                thankYouTextKey = thankYouTextKey ?: throw Util.missingProperty("thankYouTextKey", "thankYouTextKey", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                additionalInputPlaceholder = additionalInputPlaceholder
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor

            @Suppress("LocalVariableName")
            val localConstructor: Constructor<RMSChoiceData> = this.constructorRef ?:
            RMSChoiceData::class.java.getDeclaredConstructor(
                kotlin.Int::class.javaPrimitiveType,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments must match the types passed to getDeclaredConstructor. The trailing
            // null fills the marker parameter. A missing options, thankYouTextKey or title still
            // throws.
            return localConstructor.newInstance(
                    /* 0: maxAnswerCount */ maxAnswerCount,
                    /* 1: options */ options_ ?: throw Util.missingProperty("options_", "options", reader),
                    /* 2: thankYouTextKey */ thankYouTextKey ?: throw Util.missingProperty("thankYouTextKey", "thankYouTextKey", reader),
                    /* 3: title */ title ?: throw Util.missingProperty("title", "title", reader),
                    /* 4: additionalInputPlaceholder */ additionalInputPlaceholder,
                    /* 5: mask0 */ mask0,
                    /* 6: DefaultConstructorMarker */ null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RMSChoiceData?) {
        // Null is rejected rather than written, so callers that need null output wrap this adapter
        // with nullSafe.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("maxAnswerCount")
        intAdapter.toJson(writer, value_.maxAnswerCount)
        writer.name("options")
        listOfRMSChoiceOptionAdapter.toJson(writer, value_.options)
        writer.name("thankYouTextKey")
        stringAdapter.toJson(writer, value_.thankYouTextKey)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("additionalInputPlaceholder")
        nullableStringAdapter.toJson(writer, value_.additionalInputPlaceholder)
        writer.endObject()
    }
}
